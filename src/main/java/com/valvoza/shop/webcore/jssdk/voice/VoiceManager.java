/*
 * Records microphone audio to AAC ADTS files and plays recordings back through one shared
 * instance, reporting progress through RecordCallback and PlayCallback. Recording can pause: each
 * start or resume writes a new timestamped segment file, and stopRecording concatenates the
 * segments into one file and then deletes them. A single state field covers both recording and
 * playback. A Handler re-posts MSG_UPDATE every second to report elapsed recording time or play
 * position, a CountDownTimer stops recording after sixty seconds, and a background thread polls
 * the recorder's amplitude every 100 ms. Starting either recording or playback first stops and
 * releases any existing recorder and player.
 */
package com.valvoza.shop.webcore.jssdk.voice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 语音管理者
 */
public class VoiceManager {
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory() + "/shopSdk/";
    /**
     * 上下文
     */
    private Context context;
    /**
     * 全局单例对象
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile VoiceManager instance;
    private MediaRecorder recorder;
    private RecordCallback recordListener;
    private PlayCallback playListener;

    /**
     * Matches the AAC_ADTS output format set in prepareRecorder; used for both segment files and
     * the merged file.
     */
    private final String fileExtension = ".aac";

    private String recordPath;
    private String playPath;

    /**
     * The only message the handler reacts to; it both drives progress reports and re-arms itself.
     */
    public final int MSG_UPDATE = 100;

    public final int STATE_IDLE = 200;          //空闲状态
    public final int STATE_RECORD_STOPPED = 210;     //录音停止
    public final int STATE_RECORDING = 220;     //录音中
    public final int STATE_RECORD_PAUSED = 230; //录音暂停

    public final int STATE_PLAY_STOPPED = 310;       //播放停止
    public final int STATE_PLAYING = 320;       //播放中
    public final int STATE_PLAY_PAUSED = 330;   //播放暂停
    /**
     * One field for both modes: STATE_RECORD_PAUSED makes startRecording resume, and
     * STATE_PLAY_PAUSED makes startPlaying resume the same player.
     */
    private int state = STATE_IDLE;

    /**
     * Sum of the whole-second counts added on each recording tick; it is reset only by a fresh
     * recording and is passed to Duration.fromSeconds, where it is read as seconds.
     */
    private long elapsedMs;
    /**
     * Set only by a fresh startRecording; segments, the merged file and clearRecordCache all use
     * it.
     */
    private String outputDir = "";
    /**
     * One file per stretch of recording between a start or resume and a pause or stop; cleared on
     * a fresh start or after a successful merge.
     */
    private final ArrayList<File> segments = new ArrayList<>();
    /**
     * Created without a looper argument, so it posts to the thread that built this manager;
     * AmplitudeThread uses it to deliver onAmplitude there.
     */
    private final Handler mainHandler = new Handler();
    private MediaPlayer player;
    private SeekBar seekBar;
    /**
     * Formatted timestamp of the last recording tick; each tick measures the whole seconds elapsed
     * since it.
     */
    private String startTime;

    /**
     * 最大录音, 1分钟
     */
    private final CountDownTimer maxTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            maxTimer.cancel();
            if (state == STATE_RECORDING) {
                stopRecording(true);
            }
        }

    };
    /**
     * Ends playback at the end of the file: marks it stopped, ends the update ticks, rewinds the
     * seek bar and reports the played path.
     */
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            state = STATE_PLAY_STOPPED;
            handler.removeMessages(MSG_UPDATE);
            player.stop();
            player.release();
            if (seekBar != null) {
                seekBar.setProgress(0);
            }
            if (playListener != null) {
                playListener.onPlayFinished(playPath);
            }
        }
    };


    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @SuppressLint("DefaultLocale")
        @Override
        public void handleMessage(Message msg) {
            try {
                int msgWhat = msg.what;
                if (msgWhat == MSG_UPDATE) {
                    if (state == STATE_RECORDING) {
                        // Example: with startTime at 10:00:00 and the tick running at 10:00:01,
                        // totalSeconds is 1, so elapsedMs grows by 1 and startTime moves to
                        // 10:00:01, so the next tick counts only the new interval.
                        Duration duration = Duration.fromDateString(startTime);
                        elapsedMs += duration.totalSeconds;
                        startTime = Duration.formatDate(duration.endMillis);
                        Duration duration2 = Duration.fromSeconds(elapsedMs);
                        // Days are left out of the text; only hours, minutes and seconds appear.
                        String time = String.format("%02d:%02d:%02d", duration2.hours, duration2.minutes, duration2.seconds);
                        if (recordListener != null) {
                            recordListener.onTimeUpdate(elapsedMs, time);
                        }
                        handler.sendEmptyMessageDelayed(MSG_UPDATE, 1000);
                    } else if (state == STATE_PLAYING) {
                        // Position in milliseconds, the same unit as the seek bar maximum set in
                        // startPlayback.
                        int played = player.getCurrentPosition();
                        if (seekBar != null) {
                            seekBar.setProgress(played);
                        }
                        // Milliseconds are truncated to whole seconds, e.g. 61500 becomes 61 and
                        // shows as 00:01:01.
                        Duration duration = Duration.fromSeconds((played / 1000));
                        String time = String.format("%02d:%02d:%02d", duration.hours, duration.minutes, duration.seconds);
                        if (playListener != null) {
                            playListener.onPlayProgress((played / 1000), time);
                        }
                        handler.sendEmptyMessageDelayed(MSG_UPDATE, 1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private VoiceManager(Context context) {
        this.context = context;
    }

    /**
     * 单例
     *
     * @param context 上下文
     * @return 语音管理者
     */
    public static VoiceManager getInstance(Context context) {
        // Double-checked locking on the volatile field; the context passed on the first call is
        // kept, and contexts from later calls are ignored.
        if (instance == null) {
            synchronized (VoiceManager.class) {
                if (instance == null) {
                    instance = new VoiceManager(context);
                }
            }
        }
        return instance;
    }


    public void setRecordListener(RecordCallback recordListener) {
        this.recordListener = recordListener;
    }

    public interface RecordCallback {
        /**
         * 录制时间
         *
         * @param recordMillSecond 录制秒数
         * @param time             录制的时间
         */
        void onTimeUpdate(long recordMillSecond, String time);

        /**
         * 声音大小实时更新
         *
         * @param amplitude 音量分贝值
         */
        void onAmplitude(int amplitude);

        /**
         * 错误
         *
         * @param what 错误类型
         * @param msg  错误信息
         */
        void onRecordError(int what, String msg);

        /**
         * 开始
         *
         * @param fresh 是否是新的录音
         */
        void onRecordStarted(boolean fresh);

        /**
         * 暂停
         */
        void onRecordPaused();

        /**
         * @param byTimeout    是否是超时
         * @param recordMillSecond 录制秒数
         * @param time         录制的时间
         * @param recordPath   录制的文件地址
         */
        void onRecordFinished(boolean byTimeout, long recordMillSecond, String time, String recordPath);

    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 开始录音
     *
     * @param path 路径
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void startRecording(String path) {
        // Error code 1 means external storage is not mounted; nothing else changes.
        if (!isSdCardMounted()) {
            if (recordListener != null) {
                recordListener.onRecordError(1, "SD卡不存在");
            }
        } else {
            // A resume ignores path, so the new segment goes into the directory chosen by the
            // fresh start.
            if (state == STATE_RECORD_PAUSED) {
                beginRecording(false);
            } else {
                outputDir = path;
                beginRecording(true);
            }
        }
    }

    /**
     * 开始录音
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void beginRecording(boolean fresh) {
        // A fresh start discards the earlier count and any segments not yet merged.
        if (fresh) {
            elapsedMs = 0;
            deleteFiles(segments);
        }
        // Releases any recorder and player before creating a new recorder; stopRecorder also ends
        // the amplitude thread.
        stopRecorder(recorder, true);
        recorder = null;
        stopPlayer(player, true);
        player = null;
        recorder = new MediaRecorder();
        // With start true, prepareRecorder is already recording when it returns; null means setup
        // or start failed.
        File seg = prepareRecorder(recorder, true);
        if (seg != null) {
            if (recordListener != null) {
                recordListener.onRecordStarted(fresh);
            }
            state = STATE_RECORDING;
            // The first tick runs at once and measures about zero seconds from this timestamp.
            startTime = Duration.formatDate(System.currentTimeMillis());
            segments.add(seg);
            maxTimer.start();
            handler.removeMessages(MSG_UPDATE);
            handler.sendEmptyMessage(MSG_UPDATE);
        } else if (recordListener != null) {
            recordListener.onRecordError(0, "录音失败");
        }
    }

    /**
     * 停止
     */
    public void stopRecording(boolean byTimeout) {
        try {
            // Stopping the ticks first means no further seconds are added to elapsedMs after the
            // stop.
            handler.removeMessages(MSG_UPDATE);
            state = STATE_RECORD_STOPPED;
            stopRecorder(recorder, true);
            recorder = null;
            // Zero means no tick ever measured a whole second; this is reported as too short, and
            // the segments stay on disk.
            if (elapsedMs == 0) {
                if (recordListener != null) {
                    recordListener.onRecordError(0, "录音时间太短");
                }
                return;
            }
            File f = mergeSegments(segments);
            // If the merge fails or is empty, this reports an error and returns, and the segments
            // are kept.
            if (f == null || f.length() <= 0) {
                if (recordListener != null) {
                    recordListener.onRecordError(0, "录音失败");
                }
                return;
            }
            // recordPath changes only when the merge produced a non-empty file.
            recordPath = f.getAbsolutePath();
            // Segments are deleted only after the merged copy exists.
            deleteFiles(segments);
            long millis = elapsedMs;
            Duration duration = Duration.fromSeconds(millis);
            String time = String.format("%02d:%02d:%02d", duration.hours, duration.minutes, duration.seconds);
            if (recordListener != null) {
                recordListener.onRecordFinished(byTimeout, millis, time, recordPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The return value of delete is ignored; the list is emptied either way.
     */
    private void deleteFiles(ArrayList<File> list) {
        for (File file : list) {
            file.delete();
        }
        list.clear();
    }

    /**
     * 暂停
     */
    public void pauseRecording() {
        // Only acts while recording; releasing the recorder closes the current segment, and a
        // resume starts a new one.
        if (state == STATE_RECORDING) {
            state = STATE_RECORD_PAUSED;
            stopRecorder(recorder, true);
            recorder = null;
            if (recordListener != null) {
                recordListener.onRecordPaused();
            }
        }
    }

    public boolean isRecording() {
        return state == STATE_RECORDING;
    }

    /**
     * 初始化录音机并开始录音
     *
     * @param recorder 录制器
     * @return 文件
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private File prepareRecorder(MediaRecorder recorder, boolean start) {
        if (recorder == null) {
            // Null is the same failure signal as a setup exception.
            return null;
        }
        File outFile = null;

        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 创建时间戳文件名
            outFile = new File(outputDir, Duration.timestampForFile() + fileExtension);

            recorder.setOutputFile(outFile.getAbsolutePath());
            recorder.prepare();

            // The amplitude thread is created only when none is running; stopRecorder clears it so
            // the next recorder gets a new one.
            if (start) {
                recorder.start();
                if (amplitudeThread == null) {
                    amplitudeThread = new AmplitudeThread();
                    amplitudeThread.start();
                }
            }
        } catch (Exception e) {
            // Any failure from setup, prepare or start gives a null result, and beginRecording
            // treats that as a failed recording.
            e.printStackTrace();
            outFile = null;
        }

        return outFile;
    }

    /**
     * 合并
     *
     * @param segments 录音分段文件
     * @return 合并后的文件
     */
    private File mergeSegments(ArrayList<File> segments) {
        // ensureDir creates outputDir if needed so the FileOutputStream can be opened.
        File targetDir = ensureDir(outputDir);
        File target = new File(targetDir, Duration.timestampForFile() + fileExtension);
        FileOutputStream out = null;
        try {
            // If opening fails, out stays null, segments are read but nothing is written, and the
            // returned file has length 0, which stopRecording reports as a failure.
            out = new FileOutputStream(target);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // ADTS 每一帧都带自己的头部，后一个文件整段接上，不去掉字节。
        for (int i = 0; i < segments.size(); i++) {
            File file = segments.get(i);
            FileInputStream input;
            try {
                input = new FileInputStream(file);
                // For a file stream, available is the remaining byte count, so the first read
                // usually fills the whole segment and the next read returns -1 and ends the loop;
                // an empty segment gives a zero buffer, and its read returns 0.
                int available = input.available();
                byte[] buffer = new byte[available];
                // Every segment is written whole: its first frame keeps its own ADTS header.
                if (i == 0) {
                    // copy all
                    while ((input.read(buffer)) > 0) {
                        if (out != null) {
                            out.write(buffer, 0, available);
                        }
                    }
                } else {
                    // keep every frame whole
                    while ((input.read(buffer)) > 0) {
                        if (out != null) {
                            out.write(buffer, 0, available);
                        }
                    }
                }
                if (out != null) {
                    out.flush();
                }
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned even if some segments failed to copy; stopRecording only checks for null or
        // length 0.
        return target;
    }

    /**
     * The result of mkdirs is ignored; the File is returned whether or not the directory could be
     * created.
     */
    public static File ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 播放回调
     */
    public interface PlayCallback {
        /**
         * 播放时长
         *
         * @param durationSeconds 播放时长
         * @param formatted       播放时长
         */
        void onDurationReady(long durationSeconds, String formatted);

        /**
         * 播放进度
         *
         * @param positionSeconds 播放进度
         * @param formatted       播放进度
         */
        void onPlayProgress(long positionSeconds, String formatted);

        /**
         * 播放完成
         *
         * @param path 文件路径
         */
        void onPlayFinished(String path);

        /**
         * 播放暂停
         */
        void onPlayPaused();

        /**
         * 播放异常
         *
         * @param what 状态
         * @param msg  状态信息
         */
        void onPlayError(int what, String msg);
    }

    /**
     * 设置播放回调
     *
     * @param playListener 回调对象
     */
    public void setPlayListener(PlayCallback playListener) {
        this.playListener = playListener;
    }

    /**
     * 开始播放
     *
     * @param path 录音文件路径
     */
    public void startPlaying(String path) {
        // Error code 2 means an empty path.
        if (TextUtils.isEmpty(path)) {
            if (playListener != null) {
                playListener.onPlayError(2, "文件不存在");
            }
        } else {
            // A resume ignores path and continues the paused player from its position.
            if (state == STATE_PLAY_PAUSED) {
                state = STATE_PLAYING;
                startPlayer(player);
                handler.removeMessages(MSG_UPDATE);
                handler.sendEmptyMessage(MSG_UPDATE);
            } else {
                playPath = path;
                startPlayback(true);
            }
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        // Stops the ticks before releasing, so no tick reads a released player.
        handler.removeMessages(MSG_UPDATE);
        state = STATE_PLAY_STOPPED;
        stopPlayer(player, true);
        player = null;
    }

    /**
     * 暂停播放
     */
    public void pausePlaying() {
        // Only acts while playing; the player is kept so startPlaying can resume it.
        if (state == STATE_PLAYING) {
            state = STATE_PLAY_PAUSED;
            pausePlayer(player);
            if (playListener != null) {
                playListener.onPlayPaused();
            }
        }
    }

    /**
     * 开始播放
     */
    private void startPlayback(boolean fresh) {
        try {
            // Any active recorder is released without merging, and its segments stay in the list.
            stopRecorder(recorder, true);
            recorder = null;
            stopPlayer(player, true);
            player = null;
            player = new MediaPlayer();
            player.setOnCompletionListener(completionListener);
            boolean prepared = preparePlayer(player, playPath);
            if (prepared) {
                state = STATE_PLAYING;
                // getDuration returns milliseconds, truncated here to whole seconds for the
                // callback.
                int durationMs = player.getDuration();
                long seconds = durationMs / 1000;
                Duration duration = Duration.fromSeconds(seconds);
                String formatted = String.format("%02d:%02d:%02d", duration.hours, duration.minutes, duration.seconds);
                if (playListener != null) {
                    playListener.onDurationReady(seconds, formatted);
                    playListener.onPlayProgress(0, "00:00:00");
                }
                if (seekBar != null) {
                    // The maximum is at least 1, so a zero-length file still gives a usable seek
                    // bar.
                    seekBar.setMax(Math.max(1, player.getDuration()));
                }
                // startPlaying always passes true; the other branch seeks to the seek bar's
                // current progress in milliseconds.
                if (fresh) {
                    if (seekBar != null) {
                        seekBar.setProgress(0);
                    }
                    seekPlayer(player, 0);
                } else {
                    if (seekBar != null) {
                        seekPlayer(player, seekBar.getProgress());
                    }
                }
                // Ticks start only when the player actually started.
                boolean started = startPlayer(player);
                if (started) {
                    handler.removeMessages(MSG_UPDATE);
                    handler.sendEmptyMessage(MSG_UPDATE);
                }
                Log.e("VoiceManager", "startPlay: voice duration " + player.getDuration());
            } else {
                if (playListener != null) {
                    // Error code 0 means the file could not be prepared, and 1 means an exception
                    // occurred during setup.
                    playListener.onPlayError(0, "抱歉，播放器不支持该类型的音频文件");
                }
            }
        } catch (Exception e) {
            Log.e("播放出错了", e.getMessage());
            if (playListener != null) {
                playListener.onPlayError(1, "播放出错了");
            }
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /**
     * 清空缓存
     */
    public void clearRecordCache() {
        // Deletes every file under outputDir; deleteRecursive removes only files, so the
        // directories themselves remain.
        deleteRecursive(ensureDir(outputDir));
        recordPath = null;
        playPath = null;
    }


    public String getRecordPath() {
        return recordPath;
    }


    /**
     * 初始化播放器
     */
    private boolean preparePlayer(MediaPlayer player, String filePath) {
        // True only when both setDataSource and prepare succeed.
        boolean prepered = false;
        try {
            player.setDataSource(filePath);
            player.prepare();
            prepered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return prepered;
    }

    /**
     * 开始播放
     */
    private boolean startPlayer(MediaPlayer mPlayer) {
        boolean started = false;
        if (mPlayer != null) {
            try {
                mPlayer.start();
                started = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return started;
    }

    /**
     * seekPlayer
     */
    private boolean seekPlayer(MediaPlayer mPlayer, int progress) {
        boolean result = false;
        // Progress is in milliseconds; negative values are ignored and return false.
        if (mPlayer != null && progress >= 0) {
            try {
                mPlayer.seekTo(progress);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 暂停播放
     */
    private boolean pausePlayer(MediaPlayer mPlayer) {
        boolean result = false;
        if (mPlayer != null) {
            try {
                mPlayer.pause();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 停止播放
     */
    private boolean stopPlayer(MediaPlayer mPlayer, boolean shouldRelease) {
        // True when stop, and release if asked, completed without throwing.
        boolean result = false;
        if (mPlayer != null) {
            try {
                mPlayer.stop();
                if (shouldRelease) {
                    mPlayer.release();
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 停止录音
     *
     * @param mediaRecorder 录制器
     * @param shouldRelease 是否释放
     */
    private boolean stopRecorder(MediaRecorder mediaRecorder, boolean shouldRelease) {
        // True only when a recorder was stopped; the amplitude thread is ended on both the normal
        // and the exception path, and a recorder whose stop throws is still released.
        boolean stopped = false;
        try {
            if (mediaRecorder != null) {
                mediaRecorder.stop();
                if (shouldRelease) {
                    mediaRecorder.release();
                }
                stopped = true;
            }
            if (amplitudeThread != null) {
                //线程实例不为空终止他
                amplitudeThread.stopRunning();
                amplitudeThread = null;
            }
        } catch (Exception e) {
            if (shouldRelease && mediaRecorder != null) {
                mediaRecorder.release();
            }
            if (amplitudeThread != null) {
                amplitudeThread.stopRunning();
                amplitudeThread = null;
            }
        }
        return stopped;
    }

    /**
     * 递归删除
     *
     * @param fileOrDirectory 文件或者目录
     */
    private void deleteRecursive(File fileOrDirectory) {
        // 判断是否是目录
        if (fileOrDirectory.isDirectory()) {
            // 遍历目录下的每个文件
            for (File file : fileOrDirectory.listFiles()) {
                deleteRecursive(file);
            }
        } else if (fileOrDirectory.exists()) {
            // 删除文件
            fileOrDirectory.delete();
        }
    }

    /**
     * Shared by prepareRecorder, which starts it, and stopRecorder, which stops it and clears the
     * field.
     */
    private AmplitudeThread amplitudeThread;

    /**
     * 单独线程
     */
    public class AmplitudeThread extends Thread {
        /**
         * Volatile so that stopRunning, called from another thread, is seen by the polling loop.
         */
        private volatile boolean running = true;

        private AmplitudeThread() {
        }

        public void stopRunning() {
            running = false;
        }

        @Override
        public void run() {
            int delay = 100;
            while (running) {
                try {
                    sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Reads the outer recorder field on every pass, so once stopRecorder sets it to
                // null the loop ends even before running is cleared.
                if (recorder == null) {
                    break;
                }
                if (running) {
                    try {
                        // The integer division happens before conversion: a maximum amplitude of
                        // 3000 gives 20, and 20 × log10(20) truncates to 26 dB; readings under 150
                        // give 0 and are not reported, and 150 to 299 give 1, which reports 0 dB.
                        double v = recorder.getMaxAmplitude() / 150;
                        double db = 0;
                        if (v != 0) {
                            final RecordCallback listener = recordListener;
                            if (listener != null) {
                                if (v > 1) {
                                    db = (int) (20 * Math.log10(v));
                                }
                                double finalDb = db;
                                // Posting to mainHandler makes onAmplitude run on the manager's
                                // thread instead of this background thread.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onAmplitude((int) finalDb);
                                    }
                                });
                            }
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

}
