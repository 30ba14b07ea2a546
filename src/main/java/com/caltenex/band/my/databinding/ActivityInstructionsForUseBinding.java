package com.caltenex.band.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.band.iowofit.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/** Binding for activity_instructions_for_use.xml. */
public final class ActivityInstructionsForUseBinding implements ViewBinding {

    private final LinearLayout rootView;
    /** Back. */
    public final ImageView i;
    /** Bluetooth video: play/replay overlay, volume, player, double-tap area. */
    public final ImageView j;
    public final ImageView k;
    public final StyledPlayerView n;
    public final View p;
    /** Push message video: play/replay overlay, volume, player, double-tap area. */
    public final ImageView l;
    public final ImageView m;
    public final StyledPlayerView o;
    public final View q;
    public final NestedScrollView r;

    private ActivityInstructionsForUseBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        i = rootView.findViewById(R.id.iv_back);
        j = rootView.findViewById(R.id.iv_bluetooth_play);
        k = rootView.findViewById(R.id.iv_bluetooth_volume);
        n = rootView.findViewById(R.id.bluetooth_player_view);
        p = rootView.findViewById(R.id.bluetooth_touch_view);
        l = rootView.findViewById(R.id.iv_push_message_play);
        m = rootView.findViewById(R.id.iv_push_message_volume);
        o = rootView.findViewById(R.id.push_message_player_view);
        q = rootView.findViewById(R.id.push_message_touch_view);
        r = rootView.findViewById(R.id.scroll_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInstructionsForUseBinding c(@NonNull LayoutInflater inflater) {
        return new ActivityInstructionsForUseBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_instructions_for_use, null, false));
    }
}
