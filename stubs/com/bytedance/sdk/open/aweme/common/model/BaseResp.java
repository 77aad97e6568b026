/* Stands in for the Douyin open SDK's BaseResp (com.bytedance.sdk.open.aweme.common.model), not served by Maven Central. */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {

    public static final int ERR_OK = 0;
    public static final int ERR_CANCEL = -2;

    public int errorCode;
    public String errorMsg;

    public boolean isSuccess() {
        return errorCode == ERR_OK;
    }
}
