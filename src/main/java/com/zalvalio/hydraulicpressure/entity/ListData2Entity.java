/*
 * Only a nested DataBean type, which declares no fields.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/frame/scFrameUserVip/listData2. */
public class ListData2Entity {
    public static class DataBean {
    }
}
