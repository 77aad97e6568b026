package com.zalvalio.hydraulicpressure.utils

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

object LubanUtil {

    /**
     * Compresses the picked pictures with Luban; [call] gets each source with its compressed path,
     * or null when it stays as it was.
     */
    fun luban(context: Context, source: List<Uri>?, call: OnKeyValueResultCallbackListener?) {
        Luban.with(context).load(source).setCompressListener(object : OnNewCompressListener {
            override fun onStart() {}

            override fun onSuccess(source: String?, compressFile: File?) {
                call?.onCallback(source, compressFile?.absolutePath)
            }

            override fun onError(source: String?, e: Throwable?) {
                call?.onCallback(source, null)
            }
        }).launch()
    }
}
