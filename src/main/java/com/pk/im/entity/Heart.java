package com.pk.im.entity;

/** The heartbeat frame: a SocketBody of type "heart". */
public class Heart extends SocketBody {
}
