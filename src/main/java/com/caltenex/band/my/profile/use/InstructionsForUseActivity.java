/*
 * Shows two looping-free instruction videos, one for push messages and one for Bluetooth, each in
 * its own inline ExoPlayer with a play overlay, a mute toggle and double-tap-to-fullscreen. Player
 * type 1 selects the push-message player, fields and views, and any other value selects the
 * Bluetooth ones, so every helper branches on that integer. A double tap packs the tapped player's
 * paused flag, sound flag and position into a VideoPlayState, pauses the inline player and
 * launches VideoPlayActivity. The result comes back as JSON and is applied to the same player.
 * Scrolling a player fully out of view and leaving the screen both pause the players, and resuming
 * the screen restarts those that were playing.
 */
package com.caltenex.band.my.profile.use;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;

import b8.VideoPlayState;

import com.band.iowofit.R;
import com.caltenex.band.my.databinding.ActivityInstructionsForUseBinding;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.gson.Gson;
import com.moyoung.dafit.module.common.baseui.BaseVBActivity;

import ed.AppLog;

import xc.ModelJsonHelper;

public class InstructionsForUseActivity extends BaseVBActivity<ActivityInstructionsForUseBinding> {

    /**
     * Created in initData and released in onDestroy; every handler assumes initData has already
     * run.
     */
    protected ExoPlayer pushMessagePlayer;
    protected ExoPlayer bluetoothPlayer;
    /**
     * Sound flags mirror the volume last set through setPlayerVolume; both start false to match
     * the volume of 0 set at init.
     */
    private boolean pushMessageSoundOn = false;
    private boolean bluetoothSoundOn = false;
    /**
     * Snapshot taken in onPause so onResume restarts only the players that were running when the
     * screen lost focus.
     */
    private boolean pushMessageWasPlaying;
    private boolean bluetoothWasPlaying;
    /**
     * Registered in a field initializer because a result launcher must be registered before the
     * activity reaches the started state.
     */
    private final ActivityResultLauncher<Intent> videoPlayLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onVideoPlayResult);

    @Override
    protected ActivityInstructionsForUseBinding createViewBinding() {

        return ActivityInstructionsForUseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(){

        super.initData();
        initPushMessagePlayer();
        initBluetoothPlayer();
        initGestureListeners();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, InstructionsForUseActivity.class);
    }

    /**
     * Each detector is bound to one player type, so a double tap on either touch overlay opens
     * only that player's video.
     */
    private GestureDetector createDoubleTapDetector(int playerType) {
        return new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                openVideoPlayer(playerType);
                return true;
            }
        });
    }

    /**
     * Builds an android.resource URI from the package name and the raw resource id, usable by both
     * MediaItem and the fullscreen screen.
     */
    private String getVideoUri(int playerType) {
        if (playerType==1){
            return "android.resource://" + getPackageName() + "/" + R.raw.video_push_message;
        }
        else {
            return "android.resource://" + getPackageName() + "/" + R.raw.video_bluetooth;
        }
    }

    private void openVideoPlayer(int playerType) {
        AppLog.d("Use ==>  doubleClick-type : " + playerType);
        VideoPlayState videoPlayState = new VideoPlayState();
        videoPlayState.setType(playerType);
        videoPlayState.setUri(getVideoUri(playerType));
        // The state is read before pausePlayer below, because after pausing isPlaying is false and
        // every launch would report the video as paused.
        if (playerType == 1) {
            videoPlayState.setPaused(!pushMessagePlayer.isPlaying());
            videoPlayState.setSoundOn(pushMessageSoundOn);
            videoPlayState.setPosition(pushMessagePlayer.getCurrentPosition());
        } else {
            videoPlayState.setPaused(!bluetoothPlayer.isPlaying());
            videoPlayState.setSoundOn(bluetoothSoundOn);
            videoPlayState.setPosition(bluetoothPlayer.getCurrentPosition());
        }
        pausePlayer(playerType);
        // The inline player is left paused while the fullscreen screen runs; onVideoPlayResult
        // later continues from the returned position.
        String videoPlayStateJson = ModelJsonHelper.toJson(videoPlayState);
        videoPlayLauncher.launch(VideoPlayActivity.createIntent(this, videoPlayStateJson));
    }

    // 设置可见性
    private void setViewVisible(ImageView imageView, boolean visible) {
        imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // 更新音量图标
    private void updateVolumeIcon(ImageView imageView, boolean soundOn) {
        imageView.setImageResource(soundOn ? R.drawable.ic_user_sound_open : R.drawable.ic_user_sound_close);
    }

    // 设置播放器音量
    private void setPlayerVolume(int playerType, boolean soundOn) {
        // Muting only sets the volume to 0, so playback position and state are untouched.
        float volume = soundOn ? 1.0f : 0.0f;
        if (playerType == 1) {
            AppLog.d("Use ==>  PushMessage-音量 : " + soundOn);
            pushMessagePlayer.setVolume(volume);
            // The flag is updated together with the volume and the icon, so the toggle handlers
            // flip the current value correctly on the next click.
            pushMessageSoundOn = soundOn;
            updateVolumeIcon(binding.ivPushMessageVolume, soundOn);
        } else {
            AppLog.d("Use ==>  Bluetooth-音量 : " + soundOn);
            bluetoothPlayer.setVolume(volume);
            bluetoothSoundOn = soundOn;
            updateVolumeIcon(binding.ivBluetoothVolume, soundOn);
        }
    }

    private void onPushMessageVideoClick(View v) {
        // After play() has run, playWhenReady stays true,
        // so seeking to 0 restarts playback without another play().
        if (pushMessagePlayer.getPlaybackState() == Player.STATE_ENDED) {
            AppLog.d("Use ==>  PushMessage-重新播放...");
            pushMessagePlayer.seekTo(0);
            setViewVisible(binding.ivPushMessagePlay, false);
        } else {
            startPlayer(1);
        }
    }

    private void onPushMessageVolumeClick(View v) {
        setPlayerVolume(1, !pushMessageSoundOn);
    }

    private void onBluetoothVideoClick(View v) {
        // Same restart rule as the push-message handler: an ended player is sought to 0 and
        // resumes because playWhenReady is still true.
        if (bluetoothPlayer.getPlaybackState() == Player.STATE_ENDED) {
            AppLog.d("Use ==>  Bluetooth-重新播放...");
            bluetoothPlayer.seekTo(0);
            setViewVisible(binding.ivBluetoothPlay, false);
        } else {
            startPlayer(2);
        }
    }

    private void onBluetoothVolumeClick(View v) {
        setPlayerVolume(2, !bluetoothSoundOn);
    }
    private void onBackClick(View v) {
        finish();
    }

    private void onScrollChanged(Rect scrollBounds, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // getLocalVisibleRect writes into scrollBounds and returns false only when no part of the
        // view is visible, so a player pauses once it is fully scrolled away and keeps playing
        // while partly visible.
        if (!binding.pushMessagePlayerView.getLocalVisibleRect(scrollBounds)) {
            pausePlayer(1);
        }
        if (!binding.bluetoothPlayerView.getLocalVisibleRect(scrollBounds)) {
            pausePlayer(2);
        }
    }

    private static boolean onPushMessageTouch(GestureDetector detector, View v, MotionEvent event) {
        // Returning true consumes the initial down event, which the view needs in order to keep
        // receiving the rest of the gesture, so the detector sees both taps.
        detector.onTouchEvent(event);
        return true;
    }

    private static boolean onBluetoothTouch(GestureDetector detector, View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }

    private void onVideoPlayResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // The result extra is parsed back into a VideoPlayState with Gson and applied to
                // the player named by its type.
                String intentJson = data.getStringExtra("video_play");
                VideoPlayState playState = new Gson().fromJson(intentJson, VideoPlayState.class);
                restorePlayerState(playState);
            }
        }
    }
    /**
     * Acts only when the player is actually playing, so calling it on an already paused or ended
     * player leaves the overlay icon as it is.
     */
    private void pausePlayer(int playerType) {
        if (playerType == 1) {
            if (pushMessagePlayer.isPlaying()) {
                AppLog.d("Use ==>  PushMessage-暂停");
                pushMessagePlayer.pause();
                setViewVisible(binding.ivPushMessagePlay, true);
            }
        } else {
            if (bluetoothPlayer.isPlaying()) {
                AppLog.d("Use ==>  Bluetooth-暂停");
                bluetoothPlayer.pause();
                setViewVisible(binding.ivBluetoothPlay, true);
            }
        }
    }

    private void startPlayer(int playerType) {
        if (playerType == 1) {
            AppLog.d("Use ==>  PushMessage-播放");
            pushMessagePlayer.play();
            setViewVisible(binding.ivPushMessagePlay, false);
        } else {
            AppLog.d("Use ==>  Bluetooth-播放");
            bluetoothPlayer.play();
            setViewVisible(binding.ivBluetoothPlay, false);
        }
    }

    private void restorePlayerState(VideoPlayState model) {
        // Order matters: seek first, then restore volume, flag and icon, then pause or play, so
        // playback resumes from the returned position.
        AppLog.d("Use ==>  updatePlayer-model : " + model.toString());
        if (model.getType() == 1) {
            pushMessagePlayer.seekTo(model.getPosition());
        } else {
            bluetoothPlayer.seekTo(model.getPosition());
        }
        setPlayerVolume(model.getType(), model.isSoundOn());
        // For a state that is paused, pausePlayer changes nothing if the inline player is already
        // paused, which it is after openVideoPlayer.
        if (model.isPaused()) {
            pausePlayer(model.getType());
        } else {
            startPlayer(model.getType());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The playing flags are read before pausing; reading them after pausePlayer would always
        // give false and onResume would never restart anything.
        pushMessageWasPlaying = pushMessagePlayer.isPlaying();
        bluetoothWasPlaying = bluetoothPlayer.isPlaying();
        pausePlayer(1);
        pausePlayer(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only players recorded as playing are restarted; a player paused by scrolling or by the
        // user stays paused.
        if (pushMessageWasPlaying) {
            startPlayer(1);
        }
        if (bluetoothWasPlaying) {
            startPlayer(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks cover a destroy that happens before initData has created the players. release
        // frees each player's resources.
        if (pushMessagePlayer != null) {
            pushMessagePlayer.release();
        }

        if (bluetoothPlayer != null) {
            bluetoothPlayer.release();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGestureListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        // This Rect serves as the output buffer for getLocalVisibleRect in onScrollChanged, so its
        // hit-rect contents are overwritten on the first scroll.
        Rect scrollBounds = new Rect();
        binding.scrollView.getHitRect(scrollBounds);
        // The cast picks the NestedScrollView listener type so the lambda receives the scroll view
        // and both scroll offsets.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollChanged(scrollBounds, v, scrollX, scrollY, oldScrollX, oldScrollY));
        // 设置双击手势
        GestureDetector pushMessageDetector = createDoubleTapDetector(1);
        // Taps go to a separate touch overlay rather than the player view, and that overlay's
        // listener forwards each event to the push-message detector.
        binding.pushMessageTouchView.setOnTouchListener((v, event) -> onPushMessageTouch(pushMessageDetector, v, event));
        GestureDetector bluetoothDetector = createDoubleTapDetector(2);
        binding.bluetoothTouchView.setOnTouchListener((v, event) -> onBluetoothTouch(bluetoothDetector, v, event));
    }

    /**
     * 初始化 pushMessagePlayer
     */
    private void initPushMessagePlayer() {
        pushMessagePlayer = new ExoPlayer.Builder(this).build();
        // playWhenReady is false so prepare loads the video without starting it; the first start
        // comes from the play overlay or a restored state.
        pushMessagePlayer.setPlayWhenReady(false);
        pushMessagePlayer.addMediaItem(MediaItem.fromUri(Uri.parse(getVideoUri(1))));
        pushMessagePlayer.prepare();
        // Volume 0 matches pushMessageSoundOn being false, so the icon and the audio agree until
        // the first toggle.
        pushMessagePlayer.setVolume(0);
        // Fixed-height mode keeps the layout height and derives the video width from its aspect
        // ratio.
        binding.pushMessagePlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        binding.pushMessagePlayerView.setPlayer(pushMessagePlayer);
        binding.ivPushMessagePlay.setOnClickListener(this::onPushMessageVideoClick);
        pushMessagePlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Only the ended state is handled: the play overlay reappears so the next click
                // takes the restart branch in onPushMessageVideoClick.
                if (playbackState == Player.STATE_ENDED) {
                    AppLog.d("Use ==>  PushMessage-播放结束...");
                    setViewVisible(binding.ivPushMessagePlay, true);
                }
            }
        });
        // 设置音量开关按钮
        binding.ivPushMessageVolume.setOnClickListener(this::onPushMessageVolumeClick);
    }
    /**
     * 初始化 bluetoothPlayer
     */
    private void initBluetoothPlayer() {
        bluetoothPlayer = new ExoPlayer.Builder(this).build();
        // Set up the same way as the push-message player: prepared without autoplay, muted to
        // match bluetoothSoundOn, and fixed-height resizing.
        bluetoothPlayer.setPlayWhenReady(false);
        bluetoothPlayer.addMediaItem(MediaItem.fromUri(Uri.parse(getVideoUri(2))));
        bluetoothPlayer.prepare();
        bluetoothPlayer.setVolume(0);
        binding.bluetoothPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        binding.bluetoothPlayerView.setPlayer(bluetoothPlayer);
        binding.ivBluetoothPlay.setOnClickListener(this::onBluetoothVideoClick);
        bluetoothPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // On end the play overlay is shown again, and onBluetoothVideoClick then seeks to
                // 0 to replay.
                if (playbackState == Player.STATE_ENDED) {
                    AppLog.d("Use ==>  Bluetooth-播放结束...");
                    setViewVisible(binding.ivBluetoothPlay, true);
                }
            }
        });
        // 设置音量开关按钮
        binding.ivBluetoothVolume.setOnClickListener(this::onBluetoothVolumeClick);
    }

}
