package com.zalvalio.hydraulicpressure.entity;

/** One cell of a picture grid; state 0 = picture, 1 = empty cell, 2 = video. */
public class PicBean {
    private String path;
    private int state;
    public PicBean(int state) {
        this.state = state;
    }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
