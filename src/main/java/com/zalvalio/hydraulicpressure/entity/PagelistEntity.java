package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/frame/scFrameUserRelation/page/list. */
public class PagelistEntity {
    public static class DataDTO {
    }
}
