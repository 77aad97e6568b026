package com.pk.im.entity;

/** A text message; may hold [face] tokens. */
public class TextMessageBean extends TUIMessageBean {
}
