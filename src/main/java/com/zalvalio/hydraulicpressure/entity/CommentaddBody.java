package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/comment/add: a comment on a video (ShareFragment.sendComment). */
public class CommentaddBody {
    private final String tiktokCode;
    private final String comMsg;

    public CommentaddBody(String tiktokCode, String comMsg) {
        this.tiktokCode = tiktokCode;
        this.comMsg = comMsg;
    }
}
