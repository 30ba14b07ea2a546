/*
 * Opens a support-chat screen that hosts the Sobot chat fragment and feeds it an email, a country
 * and a city passed as intent extras. start packs the three values into an Intent. initData then
 * runs startChat, which configures the SDK's host, key and image loader before it builds an
 * Information object and swaps the chat fragment into the container. Country, city and the band
 * name go into the chat as a JSON map of customer fields, and the email goes into the user-emails
 * field.
 */
package com.caltenex.band.my.home.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import imageloader.ChatImageLoader;

import com.band.iowofit.R;
import com.caltenex.band.my.databinding.ActivitySdkCustomerBinding;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.google.gson.GsonBuilder;
import com.moyoung.dafit.module.common.baseui.BaseVBActivity;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.conversation.SobotChatFragment;
import com.sobot.pictureframe.SobotBitmapUtil;

import java.util.HashMap;
import java.util.Map;

public class CustomerSDKActivity extends BaseVBActivity<ActivitySdkCustomerBinding> {

    private static final String KEY_EMAIL = "email";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_CITY = "city";

    /**
     * Any of the three values may be null or empty: buildCustomerFields turns a missing country or
     * city into "", while the email is handed on unchanged.
     */
    public static void start(Context context, String email, String country, String city) {
        Intent intent = new Intent(context, CustomerSDKActivity.class);
        intent.putExtra(KEY_EMAIL, email);
        intent.putExtra(KEY_COUNTRY, country);
        intent.putExtra(KEY_CITY, city);
        context.startActivity(intent);
    }

    @Override
    protected ActivitySdkCustomerBinding createViewBinding() {
        return ActivitySdkCustomerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
        startChat();
    }

    /**
     * The SDK is set up first, so the fragment is created only after the host, key and image
     * loader are in place.
     */
    private void startChat() {
        initSobotSdk();
        // This is null when the extra is absent and "" when the user skipped email entry; either
        // is passed straight to setUser_emails.
        String email = getIntent().getStringExtra(KEY_EMAIL) ;
        showChatFragment(email);
    }

    private void initSobotSdk() {
        // 初始化客服 SDK 的域名、app_key 和图片加载
        SobotBaseUrl.setApi_Host("https://sg.sobot.com");
        ZCSobotApi.initSobotSDK(getApplicationContext(), "YOUR_SOBOT_APP_KEY", "");
        ZCSobotApi.setShowDebug(true);
        SobotBitmapUtil.setImageLoader(new ChatImageLoader());
    }

    /**
     *  启动消息渲染fragment
     */
    private void showChatFragment(String email) {
        Information info = new Information();
        info.setApp_key("YOUR_SOBOT_APP_KEY");
        //邮箱
        info.setUser_emails(email);
        info.setCustomer_fields(buildCustomerFields());

        Bundle bundle = new Bundle();
        // The fragment reads the Information from its bundle under this key, so the key string and
        // newInstance(bundle) go together.
        bundle.putSerializable("sobot_bundle_info", info);
        SobotChatFragment sobotChatFragment = SobotChatFragment.newInstance(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever fragment is in fl_container, so a repeated call leaves a single
        // chat fragment.
        transaction.replace(R.id.fl_container, sobotChatFragment);
        try {
            // The commit is allowed after the activity's state has been saved, so the fragment may
            // be missing after a restore; any exception is only printed and leaves the container
            // empty.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private String buildCustomerFields() {
        String country = getIntent().getStringExtra(KEY_COUNTRY);
        String city = getIntent().getStringExtra(KEY_CITY);
        if (TextUtils.isEmpty(country)){
            country = "";
        }
        if (TextUtils.isEmpty(city)){
            city = "";
        }

        Map<String, String> customerFields = new HashMap<>();
        customerFields.put("58511d840d8d43769217a81c7f6bce55", country);
        customerFields.put("0126869bb9b442fdbb11739d9e5a93ec", city);
        customerFields.put("4550dc6f617c4f68a353ed9dbcd4608d", BandInfoManager.getName());
        String fieldsStr = new GsonBuilder().create().toJson(customerFields);
        Log.d("setCustomer_fields", fieldsStr);
        return fieldsStr;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the base onCreate and sets the app-wide default night mode, not just
        // this screen's mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
