/*
 * Connects the picture selector's compression hook to LubanUtil, passing the source URIs and
 * result callback through unchanged.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.net.Uri

import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.zalvalio.hydraulicpressure.utils.LubanUtil

import java.util.ArrayList

internal class LubanCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context?,
                                 source: ArrayList<Uri>?,
                                 call: OnKeyValueResultCallbackListener?) {
        // The non-null assertion throws if the selector supplies no context.
        LubanUtil.luban(context!!, source, call)
    }
}
