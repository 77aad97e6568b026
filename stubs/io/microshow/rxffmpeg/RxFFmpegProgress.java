/* Stands in for RxFFmpeg's (io.microshow.rxffmpeg) progress item, not served by Maven Central. */
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {

    /** Percent done, 0..100 (-1 while the input's duration is unknown). */
    public final int progress;
    /** Microseconds of output written. */
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
