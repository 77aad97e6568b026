package com.pk.im.entity;

import java.io.Serializable;

/** The two sides of a one-to-one chat: the signed-in user (from) and the peer (to), by user code. */
public class ChatInfoBean implements Serializable {
    private String from;
    private String to;
    private String fromname;
    private String fromphoto;
    private String toname;
    private String tophoto;
    /** The signed-in user's role (1 user, 2 master, 3 sharer); a user may send orders into the chat. */
    private int identityid;
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public String getFromname() { return fromname; }
    public void setFromname(String fromname) { this.fromname = fromname; }
    public String getFromphoto() { return fromphoto; }
    public void setFromphoto(String fromphoto) { this.fromphoto = fromphoto; }
    public String getToname() { return toname; }
    public void setToname(String toname) { this.toname = toname; }
    public String getTophoto() { return tophoto; }
    public void setTophoto(String tophoto) { this.tophoto = tophoto; }
    public int getIdentityid() { return identityid; }
    public void setIdentityid(int identityid) { this.identityid = identityid; }
}
