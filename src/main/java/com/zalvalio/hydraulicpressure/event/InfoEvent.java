package com.zalvalio.hydraulicpressure.event;

/**
 * Carries the Douyin user info (JSON) to the login screen.
 */
public class InfoEvent {

    private String info;

    public InfoEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
