package com.pk.im.entity;

/** A notice shown across the chat (frame type tips, or a type this app does not know). */
public class TipsMessageBean extends TUIMessageBean {
}
