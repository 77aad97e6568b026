package com.zalvalio.hydraulicpressure.entity;

/** A notice row's message JSON; text is a string holding a NoticeNextEntity JSON. */
public class NoticeEntity {
    private Object text;
    public Object getText() { return text; }
    public void setText(Object text) { this.text = text; }
}
