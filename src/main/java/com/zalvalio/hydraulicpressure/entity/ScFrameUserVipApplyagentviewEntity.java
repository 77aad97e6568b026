/*
 * Agent application view reply whose static nested bean declares no fields.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/frame/scFrameUserVipApply/agent/view. */
public class ScFrameUserVipApplyagentviewEntity {
    public static class DataDTO {
    }
}
