/*
 * Full-screen player. It reads a VideoPlayState from JSON in the intent and starts ExoPlayer at
 * that URI, position, volume and play state. On finish it returns the updated state as JSON in the
 * result. Playback pauses with the activity and resumes only if it was set to play.
 */
package com.caltenex.band.my.profile.use;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import b8.VideoPlayState;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.Gson;

import xc.ModelJsonHelper;

public class VideoPlayActivity extends AppCompatActivity {

    /**
     * The same key names the extra in both the request intent and the result intent.
     */
    private static final String KEY_VIDEO_PLAY = "video_play";

    private VideoPlayState state;
    private ExoPlayer player;
    /**
     * Set in onPause and read in onResume.
     */
    private boolean playOnResume;

    public static Intent createIntent(Context context, String videoPlayStateJson) {
        return new Intent(context, VideoPlayActivity.class).putExtra(KEY_VIDEO_PLAY, videoPlayStateJson);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = new Gson().fromJson(getIntent().getStringExtra(KEY_VIDEO_PLAY), VideoPlayState.class);
        player = new ExoPlayer.Builder(this).build();
        // The position is a start time in milliseconds, so playback continues where the inline
        // video stopped.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(state.getUri())), state.getPosition());
        // Sound is all or nothing: volume 1 when sound is on, 0 when muted.
        player.setVolume(state.isSoundOn() ? 1.0f : 0.0f);
        player.setPlayWhenReady(!state.isPaused());
        player.prepare();
        StyledPlayerView playerView = new StyledPlayerView(this);
        playerView.setPlayer(player);
        setContentView(playerView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved before pause(), because pause clears playWhenReady. onResume then restarts only a
        // video that was playing or about to play.
        playOnResume = player.getPlayWhenReady();
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playOnResume) {
            player.play();
        }
    }

    @Override
    public void finish() {
        // isPlaying is also false while the player buffers, so a video that is still loading comes
        // back as paused.
        state.setPaused(!player.isPlaying());
        state.setPosition(player.getCurrentPosition());
        setResult(RESULT_OK, new Intent().putExtra(KEY_VIDEO_PLAY, ModelJsonHelper.toJson(state)));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
