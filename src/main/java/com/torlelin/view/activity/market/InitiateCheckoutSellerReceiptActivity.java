/*
 * Shows a summary of the checkout to be sent and creates the transaction once the seller accepts
 * the terms. SellerActionPresenter is built from three intent extras; loadReceipt fills the screen
 * through onReceiptDate, onDomain and onBuyer and reports progress through onLoading. The action
 * button calls createSseTransaction only after validate confirms the terms switch. onSuccess
 * broadcasts INQUIRY_CHECKOUT_SENT and closes the screen once the dialog is dismissed.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.torlelin.R;
import com.torlelin.binding.ToolbarSwitchBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.presenter.market.SellerActionPresenter;

public class InitiateCheckoutSellerReceiptActivity extends BaseActivityMarket<ToolbarSwitchBinding> implements SellerActionPresenter.SellerReceiptView {

    private SellerActionPresenter viewModel;
    private ToolbarSwitchBinding binding;

    /**
     * Action of the terms snackbar; it only ever checks the switch, never unchecks it.
     */
    private void checkTermsBox(View view) {
        binding.toggleSwitch.setChecked(true);
    }

    @Override
    public void onReceiptDate(String date) {
        binding.labelOne.setText(date);
    }

    @Override
    public void onDomain(String domain, String price) {
        binding.labelTwo.setText(domain);
        binding.labelFive.setText(price);
    }

    @Override
    public void onBuyer(String iconUrl, String label, String email) {
        DrawableRequestBuilder
                thumbnailRequest = Glide
                .with(this)
                .load(iconUrl);
        // Glide keys cached images by this signature too, so the image is fetched again when the
        // current user id changes.
        thumbnailRequest.signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(AppUtils.getCurrentUserId())));
        thumbnailRequest.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
        thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        thumbnailRequest.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp));
        thumbnailRequest.into(binding.iconImage);
        binding.labelFour.setText(label);
        binding.labelThree.setText(email);

    }

    @Override
    public void onSuccess() {
        // Event INQUIRY_CHECKOUT_SENT is posted before the dialog appears. The activity finishes only when the dialog
        // is dismissed.
        RxBus.getDefault().send(new Event(Event.INQUIRY_CHECKOUT_SENT));
        showOkDialog(getString(R.string.checkout_sent_title), getString(R.string.checkout_sent_info))
                .setOnDismissListener((d) -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_initiate_checkout_seller_receipt;
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    protected void doOnCreated(ToolbarSwitchBinding binding, Bundle savedInstanceState) {
        String checkoutPayload = getIntent().getStringExtra("checkout_payload");
        String bundle = getIntent().getStringExtra("inquiry_contact_bundle");
        String emailPayload = getIntent().getStringExtra("checkout_email_payload");
        this.binding = binding;
        // The presenter receives the checkout payload, the contact bundle and the email payload
        // built on the earlier screens.
        viewModel = new SellerActionPresenter(this, checkoutPayload, bundle,
                emailPayload,
                this);
        // Requested before the views are wired; its results come back through the on* callbacks.
        viewModel.loadReceipt();
        // The terms text is HTML, and LinkMovementMethod makes its links respond to taps.
        this.binding.labelSeven.setText(Html.fromHtml(getString(R.string.market_terms)));
        this.binding.labelSeven.setMovementMethod(LinkMovementMethod.getInstance());

        this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until validate passes, so each tap without accepting the terms
                // only shows the snackbar.
                if (validate()) {
                    viewModel.createSseTransaction();
                }
            }


        });

        this.binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // firstSection is raised (elevation 30) while more content lies below and
                // flattened to 0 at the bottom.
                if (v.canScrollVertically(1)) {
                    // not bottom
                    ViewCompat.setElevation(InitiateCheckoutSellerReceiptActivity.this.binding.firstSection, 30);
                } else {
                    // bottom
                    ViewCompat.setElevation(InitiateCheckoutSellerReceiptActivity.this.binding.firstSection, 0);
                }
            }
        });
    }

    /**
     * Returns the state of the terms switch. When it is off, an indefinite snackbar offers an
     * Accept action that checks the switch; the user still has to tap the action button again.
     */
    boolean validate() {
        boolean termAccepted = binding.toggleSwitch.isChecked();

        if (!termAccepted) {
            Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.snack_accept_terms, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.accept, view -> checkTermsBox(view));
            snackbar.show();
        }

        return termAccepted;
    }
}
