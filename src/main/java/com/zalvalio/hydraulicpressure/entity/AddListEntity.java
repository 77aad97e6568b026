/*
 * Models one page of a video list. DataDTO holds the rows and a total count, and each ListDTO row
 * describes one video with its text, media references, counts, author and creation time. The outer
 * class declares no fields, so callers work with DataDTO directly.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;
import java.util.List;

/** Data of the video lists (tiktokinfo/addList, like/list, fav/list, collect/list). */
public class AddListEntity {
    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * total is an int held apart from list.size(), and it reads 0 when unset. Nothing in this
         * class keeps the two equal.
         */
        private int total;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class ListDTO {
            private String tiktokCode;
            private String tiktokDes;
            private String tiktokLabel;
            private String tiktokVideo;
            private String tiktokVideoImg;
            /**
             * Like and collect counts are ints, so an absent value reads as 0 rather than null,
             * unlike the String fields around them.
             */
            private int tiktokLike;
            private int tiktokCollect;
            private String userName;
            private String userHeader;
            private String createTime;
            /**
             * isCheck defaults to false. Its accessors follow the JavaBean boolean pattern,
             * isCheck() and setCheck(), so bean-style tools see a property named check while the
             * field itself is named isCheck.
             */
            private boolean isCheck;
            public String getTiktokCode() { return tiktokCode; }
            public void setTiktokCode(String tiktokCode) { this.tiktokCode = tiktokCode; }
            public String getTiktokDes() { return tiktokDes; }
            public void setTiktokDes(String tiktokDes) { this.tiktokDes = tiktokDes; }
            public String getTiktokLabel() { return tiktokLabel; }
            public void setTiktokLabel(String tiktokLabel) { this.tiktokLabel = tiktokLabel; }
            public String getTiktokVideo() { return tiktokVideo; }
            public void setTiktokVideo(String tiktokVideo) { this.tiktokVideo = tiktokVideo; }
            public String getTiktokVideoImg() { return tiktokVideoImg; }
            public void setTiktokVideoImg(String tiktokVideoImg) { this.tiktokVideoImg = tiktokVideoImg; }
            public int getTiktokLike() { return tiktokLike; }
            public void setTiktokLike(int tiktokLike) { this.tiktokLike = tiktokLike; }
            public int getTiktokCollect() { return tiktokCollect; }
            public void setTiktokCollect(int tiktokCollect) { this.tiktokCollect = tiktokCollect; }
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getUserHeader() { return userHeader; }
            public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
            public boolean isCheck() { return isCheck; }
            public void setCheck(boolean isCheck) { this.isCheck = isCheck; }
        }
    }
}
