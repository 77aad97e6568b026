/*
 * Request body for applying as a master or an agent. It collects identity, card photos, contact,
 * skill and certificate details, area, address and remarks as strings. It implements Serializable,
 * so a filled-in body can be written out and read back as one object. Most of its field names
 * match those of the application view bean.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;

/** Body of api/frame/scFrameUserVipApply/save (applyType "1" master, "2" agent). */
public class UserVipApplySaveBody implements Serializable {
    /**
     * applyType chooses which kind of application is sent; compare it with equals, since it is a
     * string.
     */
    private String applyType;
    private String realName;
    /**
     * The ID number is a string, so leading zeros are kept and no format check happens here.
     */
    private String idCardNumber;
    private String idCardFrontPhoto;
    private String idCardBackPhoto;
    private String userMobile;
    private String specialSkill;
    private String skillCertificate;
    private String certName;
    private String certNo;
    private String areaCode;
    private String addrAddr;
    private String addrDes;
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding or
     * removing any field changes it and stops older serialized copies from loading.
     */
    private String remarks;
    public String getApplyType() { return applyType; }
    public void setApplyType(String applyType) { this.applyType = applyType; }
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
    public String getSpecialSkill() { return specialSkill; }
    public void setSpecialSkill(String specialSkill) { this.specialSkill = specialSkill; }
    public String getSkillCertificate() { return skillCertificate; }
    public void setSkillCertificate(String skillCertificate) { this.skillCertificate = skillCertificate; }
    public String getCertName() { return certName; }
    public void setCertName(String certName) { this.certName = certName; }
    public String getCertNo() { return certNo; }
    public void setCertNo(String certNo) { this.certNo = certNo; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getAddrAddr() { return addrAddr; }
    public void setAddrAddr(String addrAddr) { this.addrAddr = addrAddr; }
    public String getAddrDes() { return addrDes; }
    public void setAddrDes(String addrDes) { this.addrDes = addrDes; }
    public String getRemarks() { return remarks; }
    public void setRemarks(String remarks) { this.remarks = remarks; }
}
