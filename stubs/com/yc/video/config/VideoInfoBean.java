/* Stands in for the YC video player's VideoInfoBean (com.yc.video.config), not served by Maven Central (the cover is for the pages' adapter). */
package com.yc.video.config;

public class VideoInfoBean {

    private final String title, cover, videoUrl;

    public VideoInfoBean(String title, String cover, String videoUrl) {
        this.title = title;
        this.cover = cover;
        this.videoUrl = videoUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
