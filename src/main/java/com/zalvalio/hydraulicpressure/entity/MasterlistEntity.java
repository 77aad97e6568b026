/*
 * Bean tree for one page of reviews, where DataDTO carries the ListDTO rows and an int total, and
 * each row holds the reviewer, the text, a picture and four star scores.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;
import java.util.List;

/** Data of api/yeya/orderreview/master/list (reviews of a master). */
public class MasterlistEntity {
    /**
     * total is kept apart from list, so it need not equal list.size(); an unset total reads 0 and
     * an unset list reads null.
     */
    public static class DataDTO {
        private List<ListDTO> list;
        private int total;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class ListDTO {
            private String userName;
            private String userHeader;
            /**
             * createTime is held as text and is not parsed here, so any date ordering or
             * formatting is left to the caller.
             */
            private String createTime;
            private String reMsg;
            private String rePic;
            /**
             * Every star score is a String, not a number, so a rating widget or an average must
             * parse it first and handle null.
             */
            private String starFull;
            private String starAttitude;
            private String starResponse;
            private String starSpeciality;
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getUserHeader() { return userHeader; }
            public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
            public String getReMsg() { return reMsg; }
            public void setReMsg(String reMsg) { this.reMsg = reMsg; }
            public String getRePic() { return rePic; }
            public void setRePic(String rePic) { this.rePic = rePic; }
            public String getStarFull() { return starFull; }
            public void setStarFull(String starFull) { this.starFull = starFull; }
            public String getStarAttitude() { return starAttitude; }
            public void setStarAttitude(String starAttitude) { this.starAttitude = starAttitude; }
            public String getStarResponse() { return starResponse; }
            public void setStarResponse(String starResponse) { this.starResponse = starResponse; }
            public String getStarSpeciality() { return starSpeciality; }
            public void setStarSpeciality(String starSpeciality) { this.starSpeciality = starSpeciality; }
        }
    }
}
