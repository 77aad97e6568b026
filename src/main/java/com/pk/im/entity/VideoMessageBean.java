package com.pk.im.entity;

/** A video message; the content is its URL. */
public class VideoMessageBean extends TUIMessageBean {
}
