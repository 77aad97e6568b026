/*
 * Bean tree where DataDTO holds a list of ListDTO tracks, each with a name, a music URL and an
 * image URL as Strings.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.util.List;

/** Data of api/yeya/music/list. */
public class MusicEntity {
    public static class DataDTO {
        /**
         * There is no total field here, unlike the paged types, so a caller can learn no count
         * beyond list.size().
         */
        private List<ListDTO> list;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public static class ListDTO {
            private String musicName;
            private String musicUrl;
            private String imgUrl;
            public String getMusicName() { return musicName; }
            public void setMusicName(String musicName) { this.musicName = musicName; }
            public String getMusicUrl() { return musicUrl; }
            public void setMusicUrl(String musicUrl) { this.musicUrl = musicUrl; }
            public String getImgUrl() { return imgUrl; }
            public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
        }
    }
}
