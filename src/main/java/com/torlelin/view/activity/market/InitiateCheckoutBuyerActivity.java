/*
 * Shows a buyer the summary of a pending transfer checkout and lets them continue.
 * TransferCheckoutPresenter is created from the "sse_checkout_buyer" extra and loads the checkout
 * right away. It then fills the domain name, amount and description through callbacks and calls
 * onLoadComplete to reveal the content. The buyer and seller avatars are requested from the intent
 * URLs at startup, while the content is still hidden. Continuing opens the market
 * contact-information screen for the same checkout and domain.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torlelin.R;
import com.torlelin.binding.ProfileLayoutBinding;
import com.torlelin.presenter.market.TransferCheckoutPresenter;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.view.custom.fabprogress.utils.AnimationUtils;

public class InitiateCheckoutBuyerActivity extends BaseActivityMarket<ProfileLayoutBinding> implements TransferCheckoutPresenter.CheckoutView {

    private ProfileLayoutBinding binding;
    private TransferCheckoutPresenter viewModel;
    private String buyerAvatar;
    private String sellerAvatar;



    /**
     * The presenter decides the next step; it answers through onContinueCheckout with the checkout
     * id and domain name.
     */
    private void onContinueClick(View v) {
        viewModel.continueCheckout();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true);
    }

    @Override
    public void onCheckoutComplete() {
        finish();
    }

    @Override
    public void onContinueCheckout(String sseCheckout, String domainName) {
        startActivity(IntentFactory.intentForContactInformationMarket(this, sseCheckout, domainName));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onDomainName(String domainName) {
        binding.titleText.setText(domainName);
    }

    @Override
    public void onGenericError(String error) {
        showErrorDialog(error);
    }

    @Override
    public void onLoadComplete() {
        // The loading bar is swapped for the scroll view and content panel only once the presenter
        // has delivered data.
        binding.loadingBar.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.contentPanel.setVisibility(View.VISIBLE);

        // The avatars animate in with mirrored offsets of -200 and 200, so they move toward each
        // other from opposite sides.
        AnimationUtils.startTranslationAnimation(binding.avatarView, -200, 0, true, 600, 200);
        AnimationUtils.startTranslationAnimation(binding.iconView, 200, 0, true, 600, 200);
    }

    @Override
    public void onRenewalDescription(String description) {
        binding.descriptionText.setText(description);
    }

    @Override
    public void onTotalAmount(String amount) {
        // subtitleText shows the checkout total and titleText shows the domain.
        binding.subtitleText.setText(amount);
    }

    @Override
    protected void doOnCreated(ProfileLayoutBinding binding, Bundle savedInstanceState) {
        buyerAvatar = getIntent().getStringExtra("buyer_avatar");
        sellerAvatar = getIntent().getStringExtra("seller_avatar");
        String sseCheckoutBuyer = getIntent().getStringExtra("sse_checkout_buyer");

        this.binding = binding;

        viewModel = new TransferCheckoutPresenter(this, sseCheckoutBuyer, this);
        // Loading starts as soon as the presenter exists; results arrive through the view
        // callbacks.
        viewModel.loadCheckout();
        this.binding.actionButton.setOnClickListener((view) -> onContinueClick(view));

        DrawableRequestBuilder bur = Glide.with(this)
                .load(buyerAvatar);
        // Using the coarse timestamp as the Glide signature changes the cache key whenever that
        // timestamp changes, so a cached avatar is refetched at most once per period.
        bur.signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(AppUtils.getCoarseTimestamp())));
        bur.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
        // DiskCacheStrategy.SOURCE stores the downloaded original on disk, and the circle crop is
        // applied on each load.
        bur.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        bur.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp));
        bur.into(this.binding.avatarView);

        // The seller avatar uses the same request chain as the buyer's but goes into iconView.
        DrawableRequestBuilder sur = Glide.with(this)
                .load(sellerAvatar);
        sur.signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(AppUtils.getCoarseTimestamp())));
        sur.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
        sur.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        sur.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp));
        sur.into(this.binding.iconView);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_initiate_checkout_buyer;
    }


    @Override
    public void onGenericErrorRetryable(String error) {

    }
}
