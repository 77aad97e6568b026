package com.zalvalio.hydraulicpressure.activity

import com.zalvalio.hydraulicpressure.entity.SelectEntity
import com.zalvalio.hydraulicpressure.popup.SelectPopup

/**
 * The music picked in ReportVideoNextAct1 (its code is the music URL) becomes the sound of the original video,
 * written to the same output as a filter, so it replaces any filter result.
 */
class MusicSelectClick(private val act: ReportVideoNextAct1) : SelectPopup.OnSelectClick {
    override fun sure(list: ArrayList<SelectEntity>) {
        val music = list.firstOrNull { it.isSelect } ?: return
        act.finish = false
        act.runFFmpegRxJava(
            "ffmpeg -y -i " + act.videoPath + " -i " + music.code + " -map 0:v -map 1:a -c:v copy -shortest " + act.outputPath
        )
    }
}
