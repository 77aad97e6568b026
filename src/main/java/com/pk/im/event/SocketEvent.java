package com.pk.im.event;

/** One text frame received on the chat socket. */
public class SocketEvent {

    private final String message;

    public SocketEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
