/*
 * Lets the user start a support chat with no email (skip or continue) or with a typed email that
 * has passed validation, and passes along a country and city from a background location lookup.
 * initData restores a saved email into the field and, if location permission is already held,
 * starts the lookup. The lookup's result lands in locationCityInfo. startCustomerChat reads that
 * field at click time, so a click made before the lookup finishes sends an empty country and city.
 * setEmailMode switches between the chat-options view and the email-entry view.
 */
package com.caltenex.band.my.home.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.band.iowofit.R;
import com.caltenex.band.my.databinding.FragmentSdkCustomerBinding;
import com.caltenex.band.my.home.training.HomeTrainingFragment;
import com.caltenex.band.my.training.model.LocationCityInfo;
import com.moyoung.dafit.module.common.baseui.BaseVBFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

import location.LocationHelper;

import preference.SpUtils;

import permission.PermissionUtils;

public class HomeCustomerFragment extends BaseVBFragment<FragmentSdkCustomerBinding> {

    /**
     * This stays null until the lookup emits, and for good if location is off, permission is
     * missing or the lookup fails.
     */
    private LocationCityInfo locationCityInfo;
    /**
     * It is captured in onSubscribe so onDestroyView can stop the callback from writing to the
     * fragment once its view is gone.
     */
    private Disposable locationDisposable;

    public static HomeCustomerFragment newInstance() {
        return new HomeCustomerFragment();
    }

    @SuppressLint("CheckResult")
    private void loadLocationCity(final Context context) {
        // When location services are off, nothing is looked up and chats start without location.
        if (!LocationHelper.isLocationEnabled(context)) {
            Log.d("getLocationAddress", "2");
            return;
        }
        // The lookup runs on the io scheduler and delivers results on the main thread, which is
        // the same thread the click handlers read the field on.
        LocationHelper.getLocationCity(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LocationCityInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        locationDisposable = d;
                    }

                    @Override
                    public void onNext(LocationCityInfo locationCityInfo) {
                        // A null result is skipped, so an earlier value is kept.
                        if (locationCityInfo != null){
                            HomeCustomerFragment.this.locationCityInfo = locationCityInfo;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and the chat can still start with an empty
                        // country and city.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void initListener() {
        binding.tvSkip.setOnClickListener(this::onSkipClick);
        binding.tvContinue.setOnClickListener(this::onContinueClick);
        binding.tvEmailEntry.setOnClickListener(this::onEmailEntryClick);
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitEmail);
    }

    public static boolean isValidEmail(String email) {
        String regex = "^([a-zA-Z0-9_+\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,}|[0-9]{1,3})(\\]?)$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(email).matches();
    }

    /**
     * Skip and continue both ignore whatever is typed in the email field.
     */
    private void onSkipClick(View view) {
        startCustomerChat("");
    }

    private void onContinueClick(View view) {
        startCustomerChat("");
    }

    private void onEmailEntryClick(View view) {
        setEmailMode(true);
    }

    private void onBackClick(View view) {
        setEmailMode(false);
    }

    private void onSubmitEmail(View view) {
        String email = binding.etEmail.getText().toString();
        // Empty input does nothing, not even show an error; any earlier error label stays as it
        // was.
        if (TextUtils.isEmpty(email)) {
            return;
        }
        // The error is hidden before the new check, so a fixed address clears the message left by
        // an earlier failure.
        binding.tvEmailError.setVisibility(View.GONE);
        if (!isValidEmail(email)) {
            binding.tvEmailError.setVisibility(View.VISIBLE);
        } else {
            // Only a valid address is stored, and initData puts it back into the field the next
            // time the fragment is shown.
            SpUtils.getInstance().putString("key_customer_email", email);
            startCustomerChat(email);
        }
    }

    private void setEmailMode(boolean isEmailMode) {
        if (isEmailMode) {
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.emailInputLayout.setVisibility(View.VISIBLE);
            binding.emailActionLayout.setVisibility(View.VISIBLE);
            binding.chatOptionsLayout.setVisibility(View.GONE);
            binding.tvTitle.setText(R.string.customer_email_hint);
        } else {
            binding.ivBack.setVisibility(View.GONE);
            binding.emailInputLayout.setVisibility(View.GONE);
            binding.emailActionLayout.setVisibility(View.GONE);
            binding.chatOptionsLayout.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(R.string.customer_email_title);
        }
    }

    private void startCustomerChat(String email) {
        String country = "";
        String city = "";
        // The values are read when the user clicks, so whatever the lookup has produced by then is
        // what gets sent.
        if (locationCityInfo != null) {
            country = locationCityInfo.getCountryName();
            city = locationCityInfo.getCity();
        }
        CustomerSDKActivity.start(requireActivity(), email, country, city);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        String email = SpUtils.getInstance().getString("key_customer_email", "");
        if (!TextUtils.isEmpty(email)){
            binding.etEmail.setText(email);
        }
        // The lookup only runs if the permission was granted earlier; this fragment never asks for
        // it.
        if (PermissionUtils.hasPermission(requireActivity(), HomeTrainingFragment.LOCATION_PERMISSIONS)) {
            loadLocationCity(requireContext());
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription exists only if the lookup was started, which is why the null check is
        // needed.
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
    }

    @Override
    protected FragmentSdkCustomerBinding createViewBinding() {
        return FragmentSdkCustomerBinding.inflate(getLayoutInflater());
    }
}
