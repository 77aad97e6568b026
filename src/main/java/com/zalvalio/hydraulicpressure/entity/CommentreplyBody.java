package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/comment/reply: a reply to comment parentCode (its comCode) on a video (ShareFragment.sendComment). */
public class CommentreplyBody {
    private final String tiktokCode;
    private final String comMsg;
    private final String parentCode;

    public CommentreplyBody(String tiktokCode, String comMsg, String parentCode) {
        this.tiktokCode = tiktokCode;
        this.comMsg = comMsg;
        this.parentCode = parentCode;
    }
}
