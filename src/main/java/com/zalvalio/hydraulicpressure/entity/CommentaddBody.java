package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/comment/add (no caller sets a field). */
public class CommentaddBody {
}
