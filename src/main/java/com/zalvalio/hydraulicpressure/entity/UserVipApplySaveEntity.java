/*
 * Application save reply whose static nested bean declares no fields.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/frame/scFrameUserVipApply/save. */
public class UserVipApplySaveEntity {
    public static class DataBean {
    }
}
