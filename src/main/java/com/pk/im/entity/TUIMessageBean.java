package com.pk.im.entity;

import com.google.gson.Gson;

/**
 * One chat message: the socket frame it came in (or went out) as, and whether the signed-in user sent it. The frame
 * type picks the kind: text, image, video, audio, tips, share, job (text.message holds the order as JSON).
 */
public class TUIMessageBean {
    private transient SocketBody body;
    private transient boolean self;

    /** The message for a frame, or null for frames that are not chat messages (heartbeats). */
    public static TUIMessageBean create(SocketBody body, String myCode) {
        String type = body.getType() == null ? "" : body.getType();
        TUIMessageBean bean;
        switch (type) {
            case "text": bean = new TextMessageBean(); break;
            case "image": bean = new ImageMessageBean(); break;
            case "video": bean = new VideoMessageBean(); break;
            case "audio": bean = new SoundMessageBean(); break;
            case "share": bean = fromJson(body, ShareMessageBean.class); break;
            case "job": bean = fromJson(body, JobMessageBean.class); break;
            case "heart": return null;
            default: bean = new TipsMessageBean();
        }
        bean.body = body;
        bean.self = myCode != null && myCode.equals(body.getFrom());
        return bean;
    }

    private static <T extends TUIMessageBean> T fromJson(SocketBody body, Class<T> cls) {
        try {
            T bean = new Gson().fromJson(body.getText().getMessage(), cls);
            if (bean != null) return bean;
        } catch (Exception ignored) {
        }
        try {
            return cls.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public SocketBody getBody() { return body; }
    public boolean isSelf() { return self; }
    public String getPhoto() { return body.getPhoto(); }

    /** text.message: the text, the file URL, or the JSON of a job/share. */
    public String getContent() {
        return body.getText() == null || body.getText().getMessage() == null ? "" : body.getText().getMessage();
    }
}
