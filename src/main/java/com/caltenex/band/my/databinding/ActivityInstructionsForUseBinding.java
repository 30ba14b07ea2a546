/*
 * View binding for the instructions screen, which holds two video sections, Bluetooth and push
 * message, inside a scroll view. It inflates the layout and looks up each view once, so callers
 * use fields instead of findViewById.
 */
package com.caltenex.band.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.band.iowofit.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityInstructionsForUseBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView ivBack, ivBluetoothPlay, ivBluetoothVolume, ivPushMessagePlay, ivPushMessageVolume;
    public final StyledPlayerView bluetoothPlayerView, pushMessagePlayerView;
    public final View bluetoothTouchView, pushMessageTouchView;
    public final NestedScrollView scrollView;

    private ActivityInstructionsForUseBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Both sections reuse the same child ids, so each child is looked up inside its own
        // section. A lookup from the root finds only the first match, which would give both
        // sections the same views.
        View pushMessage = rootView.findViewById(R.id.push_message_video);
        View bluetooth = rootView.findViewById(R.id.bluetooth_video);
        ivBack = rootView.findViewById(R.id.iv_back);
        ivBluetoothPlay = bluetooth.findViewById(R.id.iv_play);
        ivBluetoothVolume = bluetooth.findViewById(R.id.iv_volume);
        ivPushMessagePlay = pushMessage.findViewById(R.id.iv_play);
        ivPushMessageVolume = pushMessage.findViewById(R.id.iv_volume);
        bluetoothPlayerView = bluetooth.findViewById(R.id.player_view);
        pushMessagePlayerView = pushMessage.findViewById(R.id.player_view);
        bluetoothTouchView = bluetooth.findViewById(R.id.touch_view);
        pushMessageTouchView = pushMessage.findViewById(R.id.touch_view);
        scrollView = rootView.findViewById(R.id.scroll_view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInstructionsForUseBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root has no parent layout params until it is set as content.
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityInstructionsForUseBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_instructions_for_use, null, false));
    }
}
