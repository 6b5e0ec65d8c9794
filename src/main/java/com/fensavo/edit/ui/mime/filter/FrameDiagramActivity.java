/*
 * Plays a chosen local video, lets the user pick a whole second on a single-thumb range seek bar,
 * and uses FFmpeg to extract the frame at that second as a JPEG, which is then added to the device
 * image store. startActivity passes the video path through Intent extras, and initView reads them,
 * builds the progress dialog, starts playback through initVideo and sets the seek bar to cover the
 * video. Picking another video from the album repeats the player setup and resets the bar. The
 * save button asks for confirmation, then startFfmpeg runs the command on an IO thread and reports
 * the outcome on the main thread, sharing path, builder and dialog with the rest of the screen.
 */
package com.fensavo.edit.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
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
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jaygoo.widget.RangeSeekBar;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.d.ToastUtil;
import com.viterbi.common.d.FileUtil;
import com.viterbi.common.d.PermissionUtil;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.fensavo.edit.R;
import com.fensavo.edit.databinding.VbvActivityFrameDiagramBinding;
import com.fensavo.edit.utils.GlideEngine;
import com.fensavo.edit.utils.VTBStringUtils;
import com.fensavo.edit.utils.VTBTimeUtils;
import com.fensavo.edit.utils.VideoPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class FrameDiagramActivity extends WrapperBaseActivity<VbvActivityFrameDiagramBinding, BasePresenter> {
    /**
     * Kept alongside dialog because startFfmpeg sets the title and progress through the builder
     * while the dialog it created is showing.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * Source video path, read by startFfmpeg on a background thread and replaced when a new video
     * is picked from the album.
     */
    private String path;
    private String mKey;
    private int mode = 1;
    private VideoPlayer mVideoPlayer;
    /**
     * Holds the state playPause is switching to, not a value read back from the player.
     */
    private boolean isVideoPlaying;

    private void initVideo() {
        // initVideo also runs after a new video is picked. A player that is currently playing is
        // stopped, and the old player, playing or not, is released before the new one replaces it.
        if (mVideoPlayer != null){
            if(mVideoPlayer.isPlaying()){
                mVideoPlayer.play(false);
            }
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        // The player view is bound to the new underlying player before the media source is loaded
        // into it.
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, path);
        mVideoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onFirstTimeUpdate(long duration, long currentPosition) {

            }

            @Override
            public void onProgressUpdate(long currentPosition, long bufferedPosition, long duration) {
            }
        });
        // With the built-in controller hidden, ivPlay through playPause is the only play and pause
        // control on screen.
        binding.playerView.setUseController(false);
    }

    /**
     * Toggles playback and swaps the icon. When playing, play(false) pauses and the play icon
     * shows. Otherwise the player seeks to its current position, starts and shows the pause icon.
     */
    private void playPause() {
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            // Inside this branch !isPlaying() is false, so this pauses.
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_play);
        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_pause);
        }
    }

    /**
     * The extra names "videoPath" and "key" must match those read in initView.
     */
    public static void startActivity(Context context, String videoPath, String key) {
        Intent intent = new Intent(context, FrameDiagramActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);
        // Only onStopTrackingTouch moves the player and relabels. onRangeChanged just logs, so
        // dragging does not seek frame by frame.
        binding.sbSingle.setOnRangeChangedListener(new com.jaygoo.widget.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float value, float value2, boolean isFromUser) {
                com.viterbi.common.d.LogUtil.logValue("----------------",rangeSeekBar.getLeftSeekBar().getProgress());
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
                com.viterbi.common.d.LogUtil.logValue("------------------",rangeSeekBar.getLeftSeekBar().getProgress());
                // The label shows the rounded second, so a thumb at 4.6 reads as second 5, the
                // same second startFfmpeg extracts.
                binding.textView18.setText("抽取第"+Math.round(rangeSeekBar.getLeftSeekBar().getProgress())+"秒");
                // seekTo takes milliseconds. A thumb at 4.4 s seeks to 4000, the rounded second.
                mVideoPlayer.seekTo(Math.round(rangeSeekBar.getLeftSeekBar().getProgress()) * 1000L);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

            }
        });
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_to_bitmap));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);
        path = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        builder = new FFmepgProgressDialog.Builder(mContext);
        // One dialog is created here and reused for every extraction.
        dialog = builder.create();
        initVideo();


        binding.tv01.setText(path);
        // The bar runs from second 1 to the duration divided by 1000, matching the times-1000
        // conversion used when seeking and extracting.
        binding.sbSingle.setRange(1,VTBStringUtils.getLocalVideoDuration(path)/1000);
        binding.sbSingle.setProgress(1);
    }

    @Override
    public void onClickCallback(View view) {
        // Dispatches on the clicked view id: play toggle, save via the toolbar right image, or
        // picking another video.
        int id = view.getId();
        if (id == R.id.iv_play){
            playPause();
        }else
        if (id == R.id.iv_title_right) {
            // Extraction starts only on confirm. Cancel leaves the screen unchanged.
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbv_toast_warn_01),new com.viterbi.common.widget.dialog.ConfirmDialog.OnConfirmListener(){
                @Override
                public void onConfirm() {
                    startFfmpeg();
                }

                @Override
                public void cancel() {

                }
            });
        }else if (id == R.id.con_01){
            // The album opens only when every requested permission is granted. A denial does
            // nothing further.
            PermissionUtil.requestPermissions(this,true, false, new PermissionUtil.OnPermissionListener() {
                @Override
                public void onResult(boolean allGranted) {
                    if (allGranted) {
                        // The picker allows one video between 3 and 3600 seconds long.
                        com.huantansheng.easyphotos.EasyPhotos.createAlbum(mContext,
                                false,
                                false,
                                GlideEngine.getInstance())
                                .setCount(1)
                                .setVideo(true)
                                .onlyVideo()
                                .setVideoMaxSecond(3600)
                                .setVideoMinSecond(3)
                                .start(new com.huantansheng.easyphotos.c.SelectCallback() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                        // setCount(1) limits the result to one entry, so only
                                        // index 0 is read.
                                        String path = resultPhotos.get(0).path;
                                        com.viterbi.common.d.LogUtil.log("---------------",path);
                                        // The local variable shadows the field, so the field is
                                        // assigned through the outer instance.
                                        FrameDiagramActivity.this.path = path;
                                        binding.tv01.setText(FrameDiagramActivity.this.path);
                                        // initVideo stops and releases the previous player before
                                        // loading the new path.
                                        initVideo();
                                        // The range and label are reset to second 1 so a thumb
                                        // position from the old video cannot outlast it.
                                        binding.sbSingle.setRange(1,VTBStringUtils.getLocalVideoDuration(FrameDiagramActivity.this.path)/1000);
                                        binding.sbSingle.setProgress(1);
                                        binding.textView18.setText("抽取第"+1+"秒");
                                    }
                                });
                    }
                }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_frame_diagram);
        // statusBarDarkFont(false) keeps light status bar icons over the screen's background.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

    }

    // Extracts a single JPEG frame at the selected second and saves it to the gallery
    private void startFfmpeg() {
        // Playback is paused so the player does not keep running behind the progress dialog.
        mVideoPlayer.play(false);
        builder.setTitle(getString(R.string.vbv_title_to_bitmap));

        // The dialog is shown on the main thread before the work is subscribed, and accept
        // dismisses it on either outcome.
        dialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                try {
                    // A current-time value from VTBTimeUtils is placed in the output name so
                    // repeated saves produce different file names.
                    String outFile = FileUtil.getFolderPath(mContext,getString(R.string.file_name))
                            + File.separator + getString(R.string.vbv_title_to_bitmap) + VTBTimeUtils.currentDateParserLong() + ".jpg";
                    // -vframes 1 writes one frame and -ss placed after -i seeks in the decoded
                    // output. -f mjpeg writes JPEG data and -an drops audio.
                    String cmd = "ffmpeg -i %s -vframes 1 -ss %s -f mjpeg -an %s";
                    // The thumb is rounded to whole seconds and converted to milliseconds: a thumb
                    // at 12.5 becomes 13, then 13000, which formatTime2 turns into the -ss time.
                    int millis = Math.round(binding.sbSingle.getLeftSeekBar().getProgress()) * 1000;
                    String[] ffmpegCmd = VTBStringUtils.getFFmpegCmd(cmd, path, VTBStringUtils.formatTime2(millis), outFile);
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // A one-element array lets the anonymous listener store the exit result, since
                    // a captured local cannot be reassigned.
                    int[] code = {0};
                    ffmpegHandler.executeSync(ffmpegCmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            com.viterbi.common.d.LogUtil.log("--------------------",progress+"onProgress"+max);
                            // Progress is posted to the UI thread because the builder updates the
                            // visible dialog.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });

                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            com.viterbi.common.d.LogUtil.log("--------------------","onEnd");
                            code[0] = result;
                        }
                    });
                    // The output path is emitted once executeSync returns and onEnd gave result 0.
                    // A failed run, like an exception thrown in this block, emits an empty string.
                    e.onNext(code[0] == 0 ? outFile : "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    e.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        dialog.dismiss();
                        // A non-empty string is the saved file path, and an empty one marks
                        // failure.
                        if (!StringUtils.isEmpty(s)){
                            ToastUtil.show(getString(R.string.vbv_toast_warn_success_save));
                            com.viterbi.common.d.LogUtil.log("------------------",s);
                            try {
                                File file = new File(s);
                                // insertImage adds the JPEG to the image store. A
                                // FileNotFoundException is only printed, and the screen still
                                // finishes after the success toast.
                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null);

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            finish();
                        }else {
                            // On failure the screen stays open, so the user can move the thumb and
                            // try again.
                            ToastUtil.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_to_bitmap)));
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed here and never reaches super, while other keys follow
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if initVideo created one.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
}
