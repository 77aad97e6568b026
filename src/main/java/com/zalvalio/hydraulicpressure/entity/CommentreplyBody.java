package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/comment/reply (no caller sets a field). */
public class CommentreplyBody {
}
