/* Stands in for the Douyin open SDK's ShareToContact (com.bytedance.sdk.open.douyin), not served by Maven Central: the code only builds a request. */
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;

public final class ShareToContact {

    private ShareToContact() {
    }

    public static class Request extends BaseReq {
    }
}
