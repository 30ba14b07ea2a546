/*
 * View binding that only inflates the customer chat layout and exposes its FrameLayout root; it
 * keeps no child views.
 */
package com.caltenex.band.my.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.band.iowofit.R;

public final class ActivitySdkCustomerBinding implements ViewBinding {

    private final FrameLayout rootView;

    private ActivitySdkCustomerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySdkCustomerBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivitySdkCustomerBinding(
                (FrameLayout) inflater.inflate(R.layout.activity_sdk_customer, null, false));
    }
}
