/*
 * Robolectric tests of the instructions screen and its two inline videos. They cover play, replay
 * after the end, lifecycle pause and resume, the sound toggle, pausing when scrolled out of view,
 * release on destroy, and a double tap that opens full-screen playback and hands the position
 * back. ExoPlayer runs on its own thread, so the tests poll with waitFor.
 */
package com.caltenex.band.my.profile.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import b8.VideoPlayState;

import com.band.iowofit.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InstructionsForUseActivityTest {

    /**
     * There is one controller per test, so setup, pause, resume and destroy all act on the same
     * instance.
     */
    private final ActivityController<InstructionsForUseActivity> controller =
            Robolectric.buildActivity(InstructionsForUseActivity.class);
    private InstructionsForUseActivity activity;

    /** ExoPlayer's thread is real: run the main looper's clock until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 20 ms looper time plus 5 ms real sleep: about 6 s of looper time
        // and 1.5 s of real time before the assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    private View click(int video, int id) {
        // Looked up inside one video section, because both sections share child ids.
        View view = activity.findViewById(video).findViewById(id);
        view.performClick();
        return view;
    }

    private Player startReady() throws InterruptedException {
        activity = controller.setup().get();
        waitFor(() -> activity.pushMessagePlayer.getPlaybackState() == Player.STATE_READY
                && activity.bluetoothPlayer.getPlaybackState() == Player.STATE_READY);
        assertEquals(0f, activity.bluetoothPlayer.getVolume(), 0f);
        return activity.pushMessagePlayer;
    }

    @Test
    public void videosPlayReplayToggleSoundAndPauseWhenScrolledAway() throws InterruptedException {
        Player push = startReady();
        Player bluetooth = activity.bluetoothPlayer;
        // The play icon also works as an overlay that hides while its video plays.
        View overlay = click(R.id.bluetooth_video, R.id.iv_play);
        assertTrue(bluetooth.isPlaying());
        assertEquals(View.GONE, overlay.getVisibility());
        waitFor(() -> bluetooth.getPlaybackState() == Player.STATE_ENDED);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Playing again after the end restarts from the beginning, so the position is below 500
        // ms.
        click(R.id.bluetooth_video, R.id.iv_play);
        waitFor(bluetooth::isPlaying);
        assertTrue(bluetooth.getCurrentPosition() < 500);
        // Activity pause stops the video, and resume restarts it because it was playing.
        controller.pause();
        assertFalse(bluetooth.isPlaying());
        controller.resume();
        assertTrue(bluetooth.isPlaying());

        // The push video starts muted. The first click turns sound on and shows the open icon; the
        // second mutes it again.
        for (float volume : new float[]{1f, 0f}) {
            ImageView icon = (ImageView) click(R.id.push_message_video, R.id.iv_volume);
            assertEquals(volume, push.getVolume(), 0f);
            assertEquals(volume == 1f ? R.drawable.ic_user_sound_open : R.drawable.ic_user_sound_close,
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        View pushOverlay = click(R.id.push_message_video, R.id.iv_play);
        assertTrue(push.isPlaying());
        activity.findViewById(R.id.scroll_view).scrollTo(0, 10_000); // the push video out of sight
        // Scrolling away pauses the video and brings its play overlay back.
        assertFalse(push.isPlaying());
        assertEquals(View.VISIBLE, pushOverlay.getVisibility());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        // Destroy releases both players, which leaves them idle.
        controller.destroy();
        assertEquals(Player.STATE_IDLE, push.getPlaybackState());
        assertEquals(Player.STATE_IDLE, bluetooth.getPlaybackState());
    }

    @Test
    public void doubleTapPlaysFullScreenAndRestoresOnReturn() throws InterruptedException {
        Player push = startReady();
        // Sound is turned on before playing, so the state sent to full screen has soundOn true.
        click(R.id.push_message_video, R.id.iv_volume);
        click(R.id.push_message_video, R.id.iv_play);
        // Waiting past 200 ms gives a position that must survive the round trip.
        waitFor(() -> push.getCurrentPosition() > 200);
        View touch = activity.findViewById(R.id.push_message_video).findViewById(R.id.touch_view);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) { // down, up, down, up: a double tap
            // i % 2 gives DOWN, then UP, alternately, 50 ms apart at the same point: two taps,
            // which count as a double tap.
            touch.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, i % 2, 10, 10, 0));
        }
        // The inline video pauses while full screen takes over, and full screen is started for a
        // result.
        assertFalse(push.isPlaying());
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        VideoPlayState sent = new Gson().fromJson(intent.getStringExtra("video_play"), VideoPlayState.class);
        assertEquals("android.resource://com.band.iowofit/2131886137", sent.getUri());
        // Not paused, because the inline video was playing at the double tap.
        assertFalse(sent.isPaused());
        assertTrue(sent.isSoundOn());
        assertEquals(push.getCurrentPosition(), sent.getPosition());

        ActivityController<VideoPlayActivity> fullScreen = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity full = fullScreen.get();
        // The full-screen activity's content view is the player view itself.
        Player player = ((StyledPlayerView) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0)).getPlayer();
        // Positions are compared within 50 ms, because the players keep running.
        assertEquals(sent.getPosition(), player.getCurrentPosition(), 50);
        assertEquals(1f, player.getVolume(), 0f);
        waitFor(() -> player.isPlaying() && player.getCurrentPosition() > sent.getPosition() + 100);
        fullScreen.pause();
        assertFalse(player.isPlaying());
        fullScreen.resume();
        assertTrue(player.isPlaying());
        full.finish();
        // finish puts the updated state into a RESULT_OK intent.
        assertEquals(Activity.RESULT_OK, shadowOf(full).getResultCode());
        Intent result = shadowOf(full).getResultIntent();

        // Delivering the result to the instructions screen moves the push video to the returned
        // position. Since the state was not paused, the video plays again.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, result);
        assertEquals(new Gson().fromJson(result.getStringExtra("video_play"), VideoPlayState.class).getPosition(),
                push.getCurrentPosition(), 50);
        waitFor(push::isPlaying);
    }
}
