/* Stands in for the Douyin open SDK's Authorization (com.bytedance.sdk.open.aweme.authorize.model), not served by Maven Central. */
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public final class Authorization {

    private Authorization() {
    }

    public static class Request extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;
    }
}
