/* Stands in for the Douyin open SDK's BaseReq (com.bytedance.sdk.open.aweme.common.model), not served by Maven Central. */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public String callerLocalEntry;
}
