package com.zalvalio.hydraulicpressure.utils

import com.zalvalio.hydraulicpressure.MyApplication
import java.io.File
import java.io.RandomAccessFile

/**
 * Cuts a file into numbered pieces ("0_name.ext", "1_name.ext", ...) in one cache folder for the
 * sliced upload.
 */
class FileCutUtils {

    private val littlefilelist = ArrayList<File>()

    /** Splits [file] into pieces of [size] bytes, the last one shorter; returns their count. */
    fun getSplitFile(file: File, size: Long): Int {
        val dir = File(getFileCathePath()).apply { mkdirs() }
        littlefilelist.clear()
        val count = ((file.length() + size - 1) / size).toInt()
        RandomAccessFile(file, "r").use { raf ->
            val buf = ByteArray(size.toInt())
            for (i in 0 until count) {
                val len = minOf(size, file.length() - i * size).toInt()
                raf.readFully(buf, 0, len)
                val piece = File(dir, i.toString() + "_" + file.name)
                piece.outputStream().use { it.write(buf, 0, len) }
                littlefilelist.add(piece)
            }
        }
        return count
    }

    /** The pieces of the last split, in order. */
    fun getLittlefilelist(): ArrayList<File> = littlefilelist

    /** Deletes every piece in the cache folder. */
    fun deleteLittlelist() {
        File(getFileCathePath()).listFiles()?.forEach { it.delete() }
        littlefilelist.clear()
    }

    companion object {
        @JvmStatic
        fun getFileCathePath(): String = File(MyApplication.getInstance().cacheDir, "littlefile").path
    }
}
