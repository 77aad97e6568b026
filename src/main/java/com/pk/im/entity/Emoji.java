package com.pk.im.entity;

/** One emoji of the face panel; filter is its text token. */
public class Emoji {
    private String filter;
    public String getFilter() { return filter; }
    public void setFilter(String filter) { this.filter = filter; }
}
