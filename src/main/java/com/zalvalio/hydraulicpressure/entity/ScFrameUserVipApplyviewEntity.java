/*
 * Holds the stored state of a user's master or agent application in one nested bean: its status,
 * identity details, card photos, contact and account data, area and address, creation time, and
 * skill and certificate data. Every value is a string, so the status must be compared by content,
 * and dates or numbers must be parsed by the reader.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;

/** Data of api/frame/scFrameUserVipApply/view (applyStatus "3" passed, "5" failed). */
public class ScFrameUserVipApplyviewEntity {
    public static class DataBean {
        /**
         * Compare applyStatus with equals, since == on strings checks identity; a missing status
         * is null, so writing "3".equals(status) avoids a NullPointerException.
         */
        private String applyStatus;
        private String realName;
        private String idCardNumber;
        /**
         * The two card photo fields are plain strings; nothing here checks that either one is set.
         */
        private String idCardFrontPhoto;
        private String idCardBackPhoto;
        private String userMobile;
        private String userName;
        private String userHeader;
        /**
         * areaCode and areaNames are stored side by side and neither is derived from the other
         * here, so changing one does not update the other.
         */
        private String areaCode;
        private String areaNames;
        private String addrAddr;
        private String addrDes;
        /**
         * createTime is kept as received text; parse it before comparing or sorting.
         */
        private String createTime;
        private String specialSkill;
        /**
         * The skill and certificate fields share their names with those in UserVipApplySaveBody,
         * so a form can be refilled field by field from this bean.
         */
        private String certName;
        private String certNo;
        private String skillCertificate;
        public String getApplyStatus() { return applyStatus; }
        public void setApplyStatus(String applyStatus) { this.applyStatus = applyStatus; }
        public String getRealName() { return realName; }
        public void setRealName(String realName) { this.realName = realName; }
        public String getIdCardNumber() { return idCardNumber; }
        public void setIdCardNumber(String idCardNumber) { this.idCardNumber = idCardNumber; }
        public String getIdCardFrontPhoto() { return idCardFrontPhoto; }
        public void setIdCardFrontPhoto(String idCardFrontPhoto) { this.idCardFrontPhoto = idCardFrontPhoto; }
        public String getIdCardBackPhoto() { return idCardBackPhoto; }
        public void setIdCardBackPhoto(String idCardBackPhoto) { this.idCardBackPhoto = idCardBackPhoto; }
        public String getUserMobile() { return userMobile; }
        public void setUserMobile(String userMobile) { this.userMobile = userMobile; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getUserHeader() { return userHeader; }
        public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
        public String getAreaCode() { return areaCode; }
        public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
        public String getAreaNames() { return areaNames; }
        public void setAreaNames(String areaNames) { this.areaNames = areaNames; }
        public String getAddrAddr() { return addrAddr; }
        public void setAddrAddr(String addrAddr) { this.addrAddr = addrAddr; }
        public String getAddrDes() { return addrDes; }
        public void setAddrDes(String addrDes) { this.addrDes = addrDes; }
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
        public String getSpecialSkill() { return specialSkill; }
        public void setSpecialSkill(String specialSkill) { this.specialSkill = specialSkill; }
        public String getCertName() { return certName; }
        public void setCertName(String certName) { this.certName = certName; }
        public String getCertNo() { return certNo; }
        public void setCertNo(String certNo) { this.certNo = certNo; }
        public String getSkillCertificate() { return skillCertificate; }
        public void setSkillCertificate(String skillCertificate) { this.skillCertificate = skillCertificate; }
    }
}
