package com.pk.im.entity;

/** A voice message (frame type audio); the content is its URL. */
public class SoundMessageBean extends TUIMessageBean {
}
