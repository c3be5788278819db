/*
 * Screen that records microphone audio while the user holds the circular progress control, which
 * calls onRecordStart and onRecordComplete. Start sets up a MediaRecorder writing to a timestamped
 * file in the app storage "audio" folder. It also begins a Handler loop that reads the amplitude
 * and drives the wave animation. Completion stops both, releases the recorder and returns the file
 * path as the "audio" extra. recorder and outputPath are the state shared between these steps, and
 * a null path yields RESULT_CANCELED.
 */
package com.prinonia.common.mvp.audiorecord;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.common.R;
import com.prinonia.common.widget.CircleRecordProgressView;

import app.base.Marker;
import app.base.channel.LogUtils;
import app.base.channel.StorageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import jaygoo.widget.wlv.WaveLineView;

public class AudioRecordActivity extends BaseActivity implements Marker, CircleRecordProgressView.ProgressListener {
    @BindView(R.id.recorder)
    public WaveLineView waveLineView;
    @BindView(R.id.audio_progress)
    public CircleRecordProgressView progressView;
    public MediaRecorder recorder;
    private static final String AUDIO_DIR = "audio";
    public String outputPath;
    // Polls the recorder amplitude every 100 ms while recording and feeds it to the wave view
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            if (recorder != null) {
                // getMaxAmplitude gives the peak since the previous call, so each 100 ms tick sees
                // a fresh peak; the division only turns the int into a double. For example, a peak
                // of 1000 gives 20 * log10(1000) = 60 dB, while a peak of 0 or 1 leaves db at 0
                // and avoids the log of zero.
                double ratio = recorder.getMaxAmplitude() / 1.0;
                double db = 0;
                if (ratio > 1) {
                    db = 20 * Math.log10(ratio);
                }
                if (null != waveLineView) {
                    waveLineView.setVolume((int) (db));
                }

                LogUtils.logInfo("AudioRecordActivity", "分贝值：" + db);
                // The loop ends on its own once recorder is null, because that branch does not
                // reschedule.
                handler.sendEmptyMessageDelayed(0, 100);
            }
            return true;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.comm_activity_audio_record;
    }

    @Override
    public void initView() {
        progressView.setMaxLength(30 * 1000L);
        progressView.setLongPressTime(1000L);
        progressView.setProgressChangeListener(this);
    }

    @Override
    public void onRecordStart() {
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        // MediaRecorder needs source, then format, then encoder, all before setOutputFile and
        // prepare; any other order throws IllegalStateException.
        this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        this.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        File dir = new File(StorageUtils.getStorageDir(this, true), AUDIO_DIR);
        if (!dir.exists())
            dir.mkdir();
        // Names have one-second resolution, so two recordings begun in the same second share one
        // file.
        File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".mp3");
        outputPath = file.getAbsolutePath();

        this.recorder.setOutputFile(outputPath);
        try {
            this.recorder.prepare();
            this.recorder.start();
            waveLineView.startAnim();
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            LogUtils.logInfo("AudioRecordActivity", "record start error");
            e.printStackTrace();
            // Releasing the recorder and clearing recorder and outputPath here makes a later
            // onRecordComplete skip the stop step and return RESULT_CANCELED.
            this.recorder.release();
            this.recorder = null;
            outputPath = null;
        }

    }

    @Override
    public void onRecordComplete() {
        if (null != recorder) {
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            try {
                waveLineView.stopAnim();
                handler.removeMessages(0);
                // stop can throw if called too soon after start; the exception is logged and a
                // cancelled result is sent below.
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
                outputPath = null;
            } finally {
                // reset and release run even when stop fails, so the native recorder is freed on
                // every path.
                recorder.reset();
                recorder.release();
                recorder = null;
            }

        }
        Intent data = new Intent();
        // outputPath is whatever the last onRecordStart set, or null if none ran or recording failed.
        data.putExtra("audio", outputPath);
        setResult(outputPath != null ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onDestroy() {
        handler.removeMessages(0);
        // Frees a recorder still held when the screen goes away without a completed recording.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRecordCancel() {

    }
}
