package com.pk.im.entity;

/** An image message; the content is its URL. */
public class ImageMessageBean extends TUIMessageBean {
}
