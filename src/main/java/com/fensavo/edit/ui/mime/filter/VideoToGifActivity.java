/*
 * Previews a local video, lets the user pick a span in seconds on a range bar, and exports that
 * span as a GIF through FFmpeg. initView reads the path and key from the intent, creates the
 * progress dialog, starts the player and sizes the range bar to the video length. After confirming
 * with the save button, startFfmpeg pauses playback, shows the dialog and runs the conversion
 * inside an emitter. The emitter passes the output path, or an empty string on failure, to a
 * subscriber that toasts, inserts the image and closes the screen.
 */
package com.fensavo.edit.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.d.ToastUtil;
import com.viterbi.common.d.FileUtil;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.fensavo.edit.R;
import com.fensavo.edit.databinding.VbvActivityToGifBinding;
import com.fensavo.edit.utils.VTBStringUtils;
import com.fensavo.edit.utils.VTBTimeUtils;
import com.fensavo.edit.utils.VideoPlayer;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 视频转gif
 */

public class VideoToGifActivity extends WrapperBaseActivity<VbvActivityToGifBinding, BasePresenter> {

    /**
     * builder and dialog are created as a pair in initView, and startFfmpeg updates the shown
     * dialog through builder, so both must exist before save is pressed.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * Source video path from the "videoPath" extra, shared by the player, the duration lookup, the
     * metadata retriever and the FFmpeg command.
     */
    private String input;
    private int mode = 1;
    private VideoPlayer mVideoPlayer;
    private boolean isVideoPlaying;
    private String mKey;

    /**
     * Creates a fresh VideoPlayer on input and binds its player to playerView; the progress
     * listener is left empty, so nothing on screen tracks playback position.
     */
    private void initVideo() {
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(false);
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());

        mVideoPlayer.initMediaSource(this, input);
        mVideoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onProgressUpdate(long currentPosition, long bufferedPosition, long duration) {
            }

            @Override
            public void onFirstTimeUpdate(long duration, long currentPosition) {
            }
        });
        // Built-in controls are hidden, so playback changes only through iv_play and playPause.
        binding.playerView.setUseController(false);
    }


    /**
     * Reads the player state before toggling: when playing it pauses and shows the play icon; when
     * paused it seeks to the current position, resumes and shows the pause icon.
     */
    private void playPause() {
        // Holds the state the player is being switched to, the opposite of its state at entry.
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_play);
        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_pause);
        }
    }


    /**
     * Both extras must use the same keys that initView reads back, "videoPath" and "key".
     */
    public static void startActivity(Context context, String videoPath, String key) {
        Intent intent = new Intent(context, VideoToGifActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    /**
     * Playback is paused and the dialog shown before the conversion starts, so the preview does
     * not run during export.
     */
    private void startFfmpeg() {
        mVideoPlayer.play(false);
        builder.setTitle(getString(R.string.vbv_title_to_gif));
        dialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String destPath;
                try {
                    // Joins the folder from FileUtil.getFolderPath, the GIF title and a timestamp,
                    // so repeated exports get separate file names.
                    destPath = FileUtil.getFolderPath(mContext, getString(R.string.file_name)) + File.separator + getString(R.string.vbv_title_to_gif) + VTBTimeUtils.currentDateParserLong() + ".gif";
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(input);
                    // Width and height arrive as decimal strings and go straight into the -s size
                    // argument; for example, 1280 and 720 produce 1280x720.
                    String heights = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String widths = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    retriever.release();
                    // Keep the source resolution for the gif
                    String str_cmd = "ffmpeg -i %s -ss %s -t %s -s " + widths + "x" + heights + " -f gif %s";
                    // The %s slots are filled in order with the input path, the left thumb of
                    // sbRange3 (the start), the span's length (right minus left), and destPath.
                    String[] cmd = VTBStringUtils.getFFmpegCmd(str_cmd, input, binding.sbRange3.getLeftSeekBar().getProgress(), binding.sbRange3.getRightSeekBar().getProgress() - binding.sbRange3.getLeftSeekBar().getProgress(), destPath);
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // onEnd keeps the result code, and destPath is emitted only when it is 0 and
                    // no exception is thrown during the call.
                    int[] code = {0};
                    ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            com.viterbi.common.d.LogUtil.log("--------------------", progress + "onProgress" + max);
                            // Progress callbacks are posted to the UI thread because the dialog's
                            // view can only be changed there.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            com.viterbi.common.d.LogUtil.log("--------------------", "onEnd");
                            code[0] = result;
                        }

                        @Override
                        public void onMsg(@NonNull String message) {
                        }
                    });
                    emitter.onNext(code[0] == 0 ? destPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // An empty string is the failure signal that the subscriber checks with
                    // StringUtils.isEmpty.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // The dialog is dismissed on both outcomes before the path is inspected.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(path)) {
                            ToastUtil.show(getString(R.string.vbv_toast_warn_success_save));
                            com.viterbi.common.d.LogUtil.log("------------------",path);
                            try {
                                File f = new File(path);
                                // Registers the GIF with the MediaStore image collection; a
                                // FileNotFoundException is only printed, and finish still runs
                                // afterwards.
                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                                        f.getAbsolutePath(), f.getName(), null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            finish();
                        } else {
                            // The failure message is built by formatting the error template with
                            // the GIF title.
                            ToastUtil.show(String.format(getString(R.string.vbv_toast_warn_error_04),getString(R.string.vbv_title_to_gif)));
                        }
                    }
                });

    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_to_gif));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);

        // mKey is stored from the "key" extra but is not read anywhere else in this class.
        input = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        initVideo();

        // The duration comes back in milliseconds, and integer division truncates it; for example,
        // 12,900 ms gives a range of 0 to 12 seconds.
        int duration = VTBStringUtils.getLocalVideoDuration(input) / 1000;

        binding.sbRange3.setRange(0, duration);
        binding.sbRange3.setProgress(0, duration);
        // Pattern "0" makes the thumb indicators show whole numbers that match the integer second
        // range.
        binding.sbRange3.setIndicatorTextDecimalFormat("0");

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();

        if (id == R.id.iv_play) {
            playPause();
        } else if (id == R.id.iv_title_right) {
            // The export runs only from the confirm callback; cancelling leaves the player and the
            // files untouched.
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbv_toast_warn_01), new com.viterbi.common.widget.dialog.ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    startFfmpeg();
                }

                @Override
                public void cancel() {

                }
            });

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_to_gif);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before initView created the player.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so it never closes this screen; all other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
