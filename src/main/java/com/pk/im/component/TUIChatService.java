/*
 * Keeps one process-wide registry that turns a message bean class into an integer view type, and
 * that view type into the holder class that renders it. init() fills both maps through
 * addDefaultMessageType, which pre-increments a shared counter, so the seven default beans get
 * types 1 to 7 in registration order. getViewType and getMessageViewHolderClass only read the
 * maps, so init must run before any lookup; until then every bean reports type 0.
 */
package com.pk.im.component;

import com.pk.im.entity.ImageMessageBean;
import com.pk.im.entity.JobMessageBean;
import com.pk.im.entity.ShareMessageBean;
import com.pk.im.entity.SoundMessageBean;
import com.pk.im.entity.TUIMessageBean;
import com.pk.im.entity.TextMessageBean;
import com.pk.im.entity.TipsMessageBean;
import com.pk.im.entity.VideoMessageBean;
import com.pk.im.viewholder.ImageMessageHolder;
import com.pk.im.viewholder.JobMessageHolder;
import com.pk.im.viewholder.MessageBaseHolder;
import com.pk.im.viewholder.ShareMessageHolder;
import com.pk.im.viewholder.SoundMessageHolder;
import com.pk.im.viewholder.TextMessageHolder;
import com.pk.im.viewholder.TipsMessageHolder;
import com.pk.im.viewholder.VideoMessageHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天类服务
 * 聊天类型，注册ViewHolder
 */
public class TUIChatService {
    /**
     * Created lazily by getInstance; the second null check inside the lock stops two threads that
     * both passed the first check from each building an instance.
     */
    private static TUIChatService instance;

    private final Map<Integer, Class<? extends MessageBaseHolder>> messageViewHolderMap = new HashMap<>();
    private final Map<Class<? extends TUIMessageBean>, Integer> messageViewTypeMap = new HashMap<>();
    /**
     * Last number handed out; it starts at 0 so the first registered type is 1, which leaves 0
     * free as the unknown-type result.
     */
    private int viewType = 0;

    public static TUIChatService getInstance() {
        if (instance == null) {
            synchronized (TUIChatService.class) {
                if (instance == null) {
                    instance = new TUIChatService();
                }
            }
        }
        return instance;
    }

    public void init() {
        initDefaultMessageType();
        initMessageType();
    }

    private void initDefaultMessageType() {
        addDefaultMessageType(ImageMessageBean.class, ImageMessageHolder.class);
        addDefaultMessageType(VideoMessageBean.class, VideoMessageHolder.class);
        addDefaultMessageType(TextMessageBean.class, TextMessageHolder.class);
        addDefaultMessageType(TipsMessageBean.class, TipsMessageHolder.class);
        addDefaultMessageType(SoundMessageBean.class, SoundMessageHolder.class);
        addDefaultMessageType(ShareMessageBean.class, ShareMessageHolder.class);
        addDefaultMessageType(JobMessageBean.class, JobMessageHolder.class);
    }

    /**
     * Both maps are written with the same counter value, so ImageMessageBean gets type 1 and
     * messageViewHolderMap.get(1) yields ImageMessageHolder.
     */
    private void addDefaultMessageType(Class<? extends TUIMessageBean> beanClazz, Class<? extends MessageBaseHolder> holderClazz) {
        messageViewTypeMap.put(beanClazz, ++viewType);
        messageViewHolderMap.put(viewType, holderClazz);
    }

    /**
     * Developers can add custom holders here
     */
    private void initMessageType() {
    }

    public int getViewType(Class<? extends TUIMessageBean> messageBeanClass) {
        Integer type = messageViewTypeMap.get(messageBeanClass);
        if (type != null) {
            return type;
        }
        // Unregistered classes fall back to 0, which no registration uses, so passing that 0 to
        // getMessageViewHolderClass returns null.
        return 0;
    }

    public Class<? extends MessageBaseHolder> getMessageViewHolderClass(int viewType) {
        return messageViewHolderMap.get(viewType);
    }
}
