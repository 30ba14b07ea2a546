/*
 * View binding for the customer-service entry fragment. It looks up the title, the skip and
 * continue links, the email form and error text, and the layouts that switch between chat options
 * and email entry.
 */
package com.caltenex.band.my.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.band.iowofit.R;

public final class FragmentSdkCustomerBinding implements ViewBinding {

    private final LinearLayout rootView;
    /**
     * btnSubmit is typed as TextView, so the layout element may be a TextView or any subclass of
     * it, such as Button.
     */
    public final TextView tvTitle, tvSkip, tvContinue, tvEmailEntry, tvEmailError, btnSubmit;
    public final ImageView ivBack;
    public final EditText etEmail;
    /**
     * The fragment test expects the two email layouts to show only in email mode and the chat
     * options only outside it.
     */
    public final LinearLayout emailInputLayout, emailActionLayout, chatOptionsLayout;

    private FragmentSdkCustomerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        ivBack = rootView.findViewById(R.id.iv_back);
        tvSkip = rootView.findViewById(R.id.tv_skip);
        tvContinue = rootView.findViewById(R.id.tv_continue);
        tvEmailEntry = rootView.findViewById(R.id.tv_email_entry);
        etEmail = rootView.findViewById(R.id.et_email);
        tvEmailError = rootView.findViewById(R.id.tv_email_error);
        btnSubmit = rootView.findViewById(R.id.btn_submit);
        emailInputLayout = rootView.findViewById(R.id.email_input_layout);
        emailActionLayout = rootView.findViewById(R.id.email_action_layout);
        chatOptionsLayout = rootView.findViewById(R.id.chat_options_layout);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSdkCustomerBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, and the cast needs a LinearLayout root.
        return new FragmentSdkCustomerBinding(
                (LinearLayout) inflater.inflate(R.layout.fragment_sdk_customer, null, false));
    }
}
