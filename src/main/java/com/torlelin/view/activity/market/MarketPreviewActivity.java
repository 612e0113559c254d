/*
 * Previews the user's public profile before creating a market and starts setup on confirmation.
 * The presenter, built from the intent's public-user extra, fills the name, phone, Skype and
 * avatar through callbacks and calls onInitComplete to reveal the content. The submit button opens
 * a terms dialog whose OK calls startSetup with null; the presenter may answer with
 * onLinkDnsAccount, whose dialog's Yes calls startSetup with true. On success an event is posted
 * on the app bus and the screen closes, while a delayed Rx stream pops the avatar in 350 ms after
 * creation.
 */
package com.torlelin.view.activity.market;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.torlelin.R;
import com.torlelin.binding.ProfileContactBindingBase;
import com.torlelin.presenter.market.MarketSetupPresenter;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.view.custom.fabprogress.utils.AnimationUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import rx.schedulers.Schedulers;

public class MarketPreviewActivity extends BaseActivityMarket<ProfileContactBindingBase> implements MarketSetupPresenter.MarketSetupView {

    private ProfileContactBindingBase binding;
    private MarketSetupPresenter viewModel;
    private Subscription subscriptionAnimation;

    /**
     * Runs on OK in the terms dialog and passes null to startSetup.
     */
    private void onTermsDeclined(DialogInterface dialogInterface, int i) {
        viewModel.startSetup(null);
    }

    /**
     * Runs on Yes in the link-account dialog and passes true to startSetup.
     */
    private void onTermsAccepted(DialogInterface dialogInterface, int i) {
        viewModel.startSetup(true);
    }

    /**
     * The terms text is HTML, so its links are made tappable by giving the message view a link
     * movement method; that view is looked up only after show(), which is why the dialog is
     * created and shown first.
     */
    private void showConfirmDialog() {
        Spanned message = Html.fromHtml(getString(R.string.torlelin_market_setup_terms));
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(R.string.torlelin_agreements);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_ok, (dialog, whichButton) -> {
            onTermsDeclined(dialog, whichButton);
        });
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        ((TextView)dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showLinkDnsAccountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(R.string.link_account);
        builder.setMessage(R.string.dns_link_account_dialog);
        builder.setPositiveButton(R.string.yes, (dialog, whichButton) -> {
            onTermsAccepted(dialog, whichButton);
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    /**
     * Cancels the pending avatar animation so it does not run on views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (subscriptionAnimation != null) {
            subscriptionAnimation.unsubscribe();
        }

        viewModel.unsubscribeAll();
    }

    @Override
    public void onGenericError(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onGenericErrorRetryable(String errorString) {
    }

    @Override
    public void onPhone(String phone) {
        binding.phoneText.setText(phone);
        // The phone line appears only when a phone was given.
        binding.phoneText.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onName(String name) {
        binding.nameText.setText(name);
    }

    @Override
    public void onSkype(String skype) {
        // Unlike the phone line, the Skype line is shown even for an empty value.
        binding.skypeText.setText(skype);
        binding.skypeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAvatar(Uri uri) {
        // Glide loads the image cropped to a circle and shows the default avatar icon until it
        // arrives.
        DrawableRequestBuilder request = Glide.with(this).load(uri);
        request.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
        request.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp));
        request.into(binding.avatarImage);
    }

    @Override
    public void onLoading(boolean enable) {
        if (enable) {
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onInitComplete() {
        binding.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarketCreated(boolean result) {
        // A false result leaves the screen open.
        if (result) {
            // Tell subscribers that the market was created
            RxBus.getDefault().send(new Event(Event.MARKET_SETUP_SUCCESS));
            finish();
        }
    }

    @Override
    public void onLinkDnsAccount() {
        showLinkDnsAccountDialog();
    }

    @Override
    protected void doOnCreated(ProfileContactBindingBase binding, Bundle savedInstanceState) {
        String userPublic = getIntent().getStringExtra("market_setup_user_public");
        viewModel = new MarketSetupPresenter(this, userPublic, this);
        this.binding = binding;

        // Observable.empty emits no items, so after the 350 ms delay only onCompleted fires, on
        // the main thread, running the avatar scale-in; errors are ignored.
        subscriptionAnimation = Observable.empty()
                .delay(350L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        AnimationUtils.startScaleAnimation(binding.avatarImage, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object aLong) {
                    }
                });

        // Asks the presenter to push the profile fields through the callbacks above.
        viewModel.populateView();

        this.binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_market_preview;
    }
}
