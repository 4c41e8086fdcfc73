/*
 * Shows a special discount offer fetched from the server. initView binds the layout, starts the
 * request and logs an analytics event. The async callback fills the binding and reveals the action
 * button. The discount field is set only in that callback, and onClick reads it to pass its promo
 * code to the pro screen. Offline, failed or non-successful requests show a message or a styled
 * snackbar instead.
 */
package com.torlania.java.modules.discount;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.common.ClickHandler;
import app.common.DialogUtils;
import app.databinding.DiscountDialogBindingBase;

import base.BaseActivity;

import com.torlania.java.PhApplication;
import com.torlania.java.models.pro.billing.SpecialTriggerDiscount;
import com.google.android.material.snackbar.Snackbar;

import app.network.ApiCall;
import app.network.ApiCallback;

import retrofit2.Response;

import ruby.learnruby.learn.coding.programming.development.web.website.R;

public class SpecialTriggerDiscountActivity
        extends BaseActivity {

    /**
     * Created in initView and used by loadDiscount, the callbacks and onClick, so it must be set
     * before loadDiscount runs.
     */
    public DiscountDialogBindingBase binding;
    /**
     * Stays null until a successful response with a body arrives.
     */
    public SpecialTriggerDiscount discount;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Must come before loadDiscount, which shows the binding's progress bar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special_trigger_discount);
        loadDiscount();
        getBaseContext();
        analytics.Analytics.getInstance().logEvent("SpecialDiscount", null, false);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.closeIcon) {
            finish();
        } else if (v == binding.actionButton) {
            // The screen closes on either path. A pro screen opens only when a discount has
            // loaded, with the discount's promo code.
            finish();
            if (discount != null) {
                openProScreen("SpecialTriggerDiscount", null, "Normal", discount.getPromoCode());
            }
        }
    }

    public final void loadDiscount() {

        // When offline, a message is shown and no request is sent, so the progress bar never
        // appears.
        if (!DialogUtils.isNetworkAvailable(this)) {
            DialogUtils.showMessage(this,
                    getString(R.string.connect_to_internet),
                    true, new ClickHandler(this));
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);

        // Requests the discount with the fixed platform "android" and the value 38.
        PhApplication.instance.getApiRepository()
                .specialTriggerDiscount("android", 38)
                .enqueue(new ApiCallback<SpecialTriggerDiscount>() {
                    @Override
                    public void onFailure(@NonNull ApiCall<SpecialTriggerDiscount> call, @NonNull Throwable t) {
                        // The progress bar is hidden on every outcome before the result is
                        // inspected.
                        binding.progressBar.setVisibility(View.GONE);
                        showSnackbar(getString(R.string.msg_error));
                    }

                    @Override
                    public void onResponse(@NonNull ApiCall<SpecialTriggerDiscount> call, @NonNull Response<SpecialTriggerDiscount> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        // A successful response with a null body hides the progress bar and
                        // nothing else, leaving the action button hidden.
                        if (response.isSuccessful()) {
                            discount = response.body();
                            if (discount != null) {
                                binding.setDiscount(discount);
                                // The click handler is attached only here, so onClick is reached
                                // only once a discount is bound.
                                binding.setClickHandler(SpecialTriggerDiscountActivity.this);
                                binding.actionButton.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showSnackbar(getString(R.string.msg_error));
                        }

                    }
                });


    }

    private void showSnackbar(String message) {
        // Anchored to the window's content root, so it works without a dedicated coordinator view.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        // White text on the gray-blue app color replaces the default snackbar styling.
        view.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
        snackbar.show();
    }
}
