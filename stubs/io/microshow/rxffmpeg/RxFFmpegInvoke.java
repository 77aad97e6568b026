/*
 * Stands in for RxFFmpeg's (io.microshow.rxffmpeg) RxFFmpegInvoke, not served by Maven Central. The command runs
 * in the machine's ffmpeg (/usr/bin/ffmpeg, a leading "ffmpeg" argument dropped) on an io thread; its progress
 * (time= against Duration: on stderr) is emitted, a zero exit completes and any other exit errors, all on the
 * main thread. Cancelling the subscription stops the process.
 */
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {

    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static RxFFmpegInvoke instance;

    private RxFFmpegInvoke() {
    }

    public static synchronized RxFFmpegInvoke getInstance() {
        if (instance == null) instance = new RxFFmpegInvoke();
        return instance;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        Handler main = new Handler(Looper.getMainLooper());
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            try {
                run(command, emitter);
            } catch (Exception e) {
                emitter.tryOnError(e); // after a cancel it is dropped, not thrown
            }
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post));
    }

    private static void run(String[] command, FlowableEmitter<RxFFmpegProgress> emitter) throws Exception {
        List<String> args = new ArrayList<>(Arrays.asList(command));
        if (!args.isEmpty() && "ffmpeg".equals(args.get(0))) args.remove(0);
        args.add(0, FFMPEG);
        Process process = new ProcessBuilder(args).redirectErrorStream(true).redirectInput(new File("/dev/null")).start();
        emitter.setCancellable(process::destroy);
        long duration = 0;
        String line, last = "";
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            while ((line = out.readLine()) != null) {
                if (!line.trim().isEmpty()) last = line.trim();
                Matcher d = DURATION.matcher(line), t = TIME.matcher(line);
                if (duration == 0 && d.find()) duration = micros(d);
                if (t.find()) {
                    long time = micros(t);
                    emitter.onNext(new RxFFmpegProgress(duration > 0 ? (int) Math.min(100, time * 100 / duration) : -1, time));
                }
            }
        }
        int code = process.waitFor();
        if (code == 0) emitter.onComplete();
        else emitter.tryOnError(new RuntimeException("ffmpeg exit " + code + ": " + last));
    }

    private static long micros(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Double.parseDouble(m.group(3))) * 1_000_000);
    }
}
