/*
 * Models one page of shared videos. DataDTO pairs the entries with a total count. Each ListDTO
 * holds a video with its cover, text, label and distance, its like, collect, share and comment
 * counts, the current user's like, collect and follow flags, and the poster's code, name and
 * avatar. The counts are ints that read 0 when absent, while the flags and the distance are
 * strings.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;
import java.util.List;

/** Data of api/yeya/tiktokinfo/list (shared videos). */
public class TiktokinfolistEntity {
    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * total is stored apart from list, so the two are never checked against each other; an
         * absent total reads as 0.
         */
        private int total;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class ListDTO {
            private String tiktokCode;
            private String tiktokVideo;
            private String tiktokVideoImg;
            private String tiktokDes;
            private String tiktokLabel;
            /**
             * distance is text, so "2.3" must be parsed before sorting by it.
             */
            private String distance;
            /**
             * The counts are primitive ints, so a missing count reads as 0, and a local change
             * such as a new like must adjust the count by hand, for example from 7 to 8.
             */
            private int tiktokLike;
            private int tiktokCollect;
            private int tiktokShare;
            private int tiktokComment;
            /**
             * isLike, isCollect and isConcern are strings, not booleans, so compare them by
             * content with equals; each is null when absent.
             */
            private String isLike;
            private String isCollect;
            private String isConcern;
            /**
             * The poster fields sit flat on the entry rather than in a nested object, so each
             * video carries its own copy of the name and avatar.
             */
            private String userCode;
            private String userName;
            private String userHeader;
            public String getTiktokCode() { return tiktokCode; }
            public void setTiktokCode(String tiktokCode) { this.tiktokCode = tiktokCode; }
            public String getTiktokVideo() { return tiktokVideo; }
            public void setTiktokVideo(String tiktokVideo) { this.tiktokVideo = tiktokVideo; }
            public String getTiktokVideoImg() { return tiktokVideoImg; }
            public void setTiktokVideoImg(String tiktokVideoImg) { this.tiktokVideoImg = tiktokVideoImg; }
            public String getTiktokDes() { return tiktokDes; }
            public void setTiktokDes(String tiktokDes) { this.tiktokDes = tiktokDes; }
            public String getTiktokLabel() { return tiktokLabel; }
            public void setTiktokLabel(String tiktokLabel) { this.tiktokLabel = tiktokLabel; }
            public String getDistance() { return distance; }
            public void setDistance(String distance) { this.distance = distance; }
            public int getTiktokLike() { return tiktokLike; }
            public void setTiktokLike(int tiktokLike) { this.tiktokLike = tiktokLike; }
            public int getTiktokCollect() { return tiktokCollect; }
            public void setTiktokCollect(int tiktokCollect) { this.tiktokCollect = tiktokCollect; }
            public int getTiktokShare() { return tiktokShare; }
            public void setTiktokShare(int tiktokShare) { this.tiktokShare = tiktokShare; }
            public int getTiktokComment() { return tiktokComment; }
            public void setTiktokComment(int tiktokComment) { this.tiktokComment = tiktokComment; }
            public String getIsLike() { return isLike; }
            public void setIsLike(String isLike) { this.isLike = isLike; }
            public String getIsCollect() { return isCollect; }
            public void setIsCollect(String isCollect) { this.isCollect = isCollect; }
            public String getIsConcern() { return isConcern; }
            public void setIsConcern(String isConcern) { this.isConcern = isConcern; }
            public String getUserCode() { return userCode; }
            public void setUserCode(String userCode) { this.userCode = userCode; }
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getUserHeader() { return userHeader; }
            public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
        }
    }
}
