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
    public final ImageView i, j, k, l, m;
    public final StyledPlayerView n, o;
    public final View p, q;
    public final NestedScrollView r;

    private ActivityInstructionsForUseBinding(LinearLayout rootView) {
        this.rootView = rootView;
        View pushMessage = rootView.findViewById(R.id.push_message_video);
        View bluetooth = rootView.findViewById(R.id.bluetooth_video);
        i = rootView.findViewById(R.id.iv_back);
        j = bluetooth.findViewById(R.id.iv_play);
        k = bluetooth.findViewById(R.id.iv_volume);
        l = pushMessage.findViewById(R.id.iv_play);
        m = pushMessage.findViewById(R.id.iv_volume);
        n = bluetooth.findViewById(R.id.player_view);
        o = pushMessage.findViewById(R.id.player_view);
        p = bluetooth.findViewById(R.id.touch_view);
        q = pushMessage.findViewById(R.id.touch_view);
        r = rootView.findViewById(R.id.scroll_view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInstructionsForUseBinding c(LayoutInflater inflater) {
        return new ActivityInstructionsForUseBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_instructions_for_use, null, false));
    }
}
