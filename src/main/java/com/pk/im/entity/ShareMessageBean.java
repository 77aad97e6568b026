package com.pk.im.entity;

/** A shared post; the frame's text.message is JSON with its title, pic and url (the video). */
public class ShareMessageBean extends TUIMessageBean {
    private String title;
    private String pic;
    private String url;
    public String getTitle() { return title; }
    public String getPic() { return pic; }
    public String getUrl() { return url; }
}
