/*
 * Shows one buyer-side marketplace inquiry: a message thread with the seller, an offer and message
 * input, and a checkout header that can swap the thread for a collapsed avatar preview.
 * doOnCreated builds a BuyerInquiryPresenter with this activity as its view, so user actions
 * become presenter calls and the presenter answers through the BuyerInquiryView callbacks with
 * messages, avatars, prices and checkout state. The conversationExpanded flag is shared by the
 * preview click, the back button and onSseCheckoutAvailable, which skips its layout changes while
 * the thread is open. Rx subscriptions made here are collected in compositeSubscription and
 * released in onDestroy, together with the presenter's own.
 */
package com.torlelin.view.activity.market;

import android.animation.Animator;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torlelin.R;
import com.torlelin.binding.RecyclerListBinding2;
import com.torlelin.adapter.market.SimpleConversationAdapter;
import com.torlelin.presenter.market.BuyerInquiryPresenter;
import com.torlelin.f.q1.market.BuyerSseViewModel;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.checkout.BuyerCheckoutSummary;
import com.torlelin.model.market.sse.SseState;
import com.torlelin.model.market.timeline.Message;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.view.custom.SnappingLinearLayoutManager;
import com.torlelin.view.custom.fabprogress.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

import rx.schedulers.Schedulers;

public class InquiryDetailBuyerActivity extends BaseActivityMarket<RecyclerListBinding2> implements BuyerInquiryPresenter.BuyerInquiryView {

    //region Attributes
    private SimpleConversationAdapter adapter;
    private RecyclerListBinding2 binding;
    private BuyerInquiryPresenter viewModel;
    /**
     * Holds the start-up delay and both text-change subscriptions so onDestroy can release them in
     * one call.
     */
    private rx.subscriptions.CompositeSubscription compositeSubscription = new rx.subscriptions.CompositeSubscription();
    private SnappingLinearLayoutManager layoutManager;
    /**
     * True while the full message list is open. The preview click sets it, collapseConversation
     * clears it, and the back button and checkout callback read it.
     */
    private boolean conversationExpanded;
    //endregion

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbarView.toolbar(), true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_inquiry_buyer_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Archive asks for confirmation first, while support opens at once; every item, handled or
        // not, is still passed on to the superclass.
        switch (item.getItemId()) {
            case R.id.item_archive:
                showConfirmDialog();
                break;
            case R.id.item_support:
                startActivity(IntentFactory.intentForSupport(this));
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    //region Actions
    private void onSendClick(View view) {

        // Sends the current text of both inputs; deciding which of them may be empty is left to
        // the presenter.
        viewModel.sendMessage(binding.etMessage.getText().toString(), binding.etOffer.getText().toString());
    }

    private void onSellerAvatarClick(View view) {

        viewModel.openSellerProfile();
    }

    private void onSellerNameClick(View view) {

        viewModel.openSellerProfile();
    }

    private void onCollapseClick(View view) {

        // The avatar preview is revealed only when the adapter already holds messages; the header
        // slides back in.
        collapseConversation(true, !adapter.getItems().isEmpty());
    }

    /**
     * The three checkout buttons all forward the action of the BuyerSseViewModel they were bound
     * with; that parameter shadows the presenter field, hence this.viewModel.
     */
    private void onSseButtonClick(BuyerSseViewModel viewModel, View view) {

        this.viewModel.onSseAction(viewModel.getAction());
    }

    private void onSseSecondaryClick(BuyerSseViewModel viewModel, View view) {

        this.viewModel.onSseAction(viewModel.getAction());
    }

    private void onSseTertiaryClick(BuyerSseViewModel viewModel, View view) {

        this.viewModel.onSseAction(viewModel.getAction());
    }

    /**
     * Positive button of the archive dialog; the presenter reports success through onArchived,
     * which closes the screen.
     */
    private void onArchiveConfirmed(DialogInterface dialog, int w) {

        viewModel.archiveInquiry();
    }
    //endregion

    //region Rx
    private void onOfferTextChanged(CharSequence text) {

        // Send is enabled when either field has content: an offer worth more than zero dollars, or
        // any message text. An empty message with a zero offer leaves it disabled, while adding
        // one character to the message enables it.
        boolean enable = CurrencyTextWatcher.getValueInDollars(text.toString()) > 0 || binding.etMessage.getText().toString().length() > 0;
        changeSendButtonState(getColor(enable), enable);
    }

    private void onMessageTextChanged(CharSequence text) {

        // Each stream carries only its own field's text, so the other field is read directly from
        // the binding.
        boolean enable = text.length() > 0 || CurrencyTextWatcher.getValueInDollars(binding.etOffer.getText().toString()) > 0;
        changeSendButtonState(getColor(enable), enable);
    }
    //endregion

    private void changeSendButtonState(int color, boolean enabled) {

        // The tint comes from getColor, so the enabled and disabled states also differ visually.
        binding.ivSend.setColorFilter(color);
        binding.ivSend.setEnabled(enabled);
    }

    /**
     * sendReceivedMessage chooses whether the checkout header slides in, and hasMessages whether
     * the avatar preview is revealed. The preview animation runs only while the avatars are not
     * yet visible, and the list swap is skipped when the collapsed layout is already shown, so
     * repeated calls do not replay it.
     */
    private void collapseConversation(boolean sendReceivedMessage, boolean hasMessages) {
        conversationExpanded = false;
        if (sendReceivedMessage) {
            AnimationUtils.startSlideAnimation(binding.sseHeader.getRoot(), true, 200, 0, null);
        }

        if (hasMessages && binding.conversationPreview.avatarsLayout.getVisibility() != View.VISIBLE) {

            binding.conversationPreview.avatarsLayout.setVisibility(View.VISIBLE);
            AnimationUtils.startFadeAnimation(binding.conversationPreview.getRoot(), true, 350, 0, null);
            AnimationUtils.startTranslationAnimation(binding.conversationPreview.ivSellerAvatar, -200, 0, true, 300, 200);
            AnimationUtils.startTranslationAnimation(binding.conversationPreview.ivBuyerAvatar, 200, 0, true, 300, 200);
        }

        if (binding.collapsedLayout.getVisibility() == View.VISIBLE) {

            return;
        }

        // INVISIBLE, unlike GONE, keeps the list's space in the layout while the collapsed layout
        // fades in over it.
        binding.rvMessages.setVisibility(View.INVISIBLE);
        binding.collapsedLayout.setVisibility(View.VISIBLE);
        AnimationUtils.startFadeAnimation(binding.collapsedLayout, true, 350, 0, null);
    }

    /**
     * Reverses the collapse by fading the collapsed layout out and the list in. The early return
     * stops a second fade when the list is already visible, although the avatar translations above
     * still run on every call.
     */
    private void expandConversation(final boolean slideHeader) {

        AnimationUtils.startTranslationAnimation(binding.conversationPreview.ivSellerAvatar, 0, -200, false, 200, 0);
        AnimationUtils.startTranslationAnimation(binding.conversationPreview.ivBuyerAvatar, 0, 600, false, 200, 0);

        if (binding.rvMessages.getVisibility() == View.VISIBLE) {

            return;
        }

        // Alpha is set to zero before the list is shown, so the fade starts from transparent and
        // the full list does not flash first.
        binding.rvMessages.setAlpha(0);
        binding.rvMessages.setVisibility(View.VISIBLE);
        AnimationUtils.startFadeAnimation(binding.collapsedLayout, false, 100, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // Both views are hidden only after the fade-out finishes, so they vanish without a
                // jump and stop taking space.
                binding.collapsedLayout.setVisibility(View.GONE);
                binding.conversationPreview.avatarsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimationUtils.startFadeAnimation(binding.rvMessages, true, 200, 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // The header slides only on a user-driven expand; the expand that
                // onSseCheckoutAvailable starts when there is no checkout passes false.
                if (slideHeader) {

                    AnimationUtils.startSlideAnimation(binding.sseHeader.getRoot(), false, 300, 0, null);
                }

                // Scrolls to the last message. With an empty adapter size minus one is -1, so it
                // falls back to position 0.
                binding.rvMessages.smoothScrollToPosition(adapter.getItems().size() - 1 >= 0 ? adapter.getItems().size() - 1 : 0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(R.string.archive_inquiry);
        builder.setMessage(R.string.archive_inquiry_buyer);
        builder.setPositiveButton(R.string.yes_archive, this::onArchiveConfirmed);
        // A null listener means the negative button only dismisses the dialog.
        builder.setNegativeButton(R.string.nope, null);
        builder.show();
    }

    @Override
    public void onBackPressed() {

        // While the thread is open, back collapses it instead of leaving the screen.
        if (conversationExpanded) {

            collapseConversation(true, !adapter.getItems().isEmpty());

        } else {

            super.onBackPressed();
        }
    }

    private int getColor(boolean enable) {

        return ContextCompat.getColor(this, enable ? R.color.main : R.color.content);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_inquiry_detail_buyer;
    }

    @Override
    protected void doOnCreated(RecyclerListBinding2 myBinding, Bundle savedInstanceState) {

        String summaryJson = getIntent().getStringExtra("buyer_inquiry_summary");
        String sellerHash = getIntent().getStringExtra("inquiry_detail_seller_hash");
        boolean fromDeepLink = getIntent().getBooleanExtra("is_deep_link_flag", false);

        //handle deep link
        if(fromDeepLink){
            // The flag came from the extras, so getExtras() is non-null here; the seller hash is
            // then taken from the link's hash key and replaces the one read above.
            sellerHash = getIntent().getExtras().getString("hash");
        }

        // binding must be set before the Rx subscriptions below, because RxTextView.textChanges
        // emits the current text on subscription and the handlers read binding at once, which also
        // gives the send button its first state.
        binding = myBinding;
        viewModel = new BuyerInquiryPresenter(this, summaryJson, sellerHash, this);

        // Moves the input to the end of its parent's drawing order, so it stays above overlapping
        // siblings.
        binding.inputLayout.bringToFront();
        binding.etOffer.addTextChangedListener(new CurrencyTextWatcher(binding.etOffer));
        rx.Subscription offerSubscription = com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.etOffer).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onOfferTextChanged);
        rx.Subscription messageSubscription = com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.etMessage).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onMessageTextChanged);

        adapter = new SimpleConversationAdapter(new ArrayList<>());
        layoutManager = new SnappingLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvMessages.setNestedScrollingEnabled(false);
        binding.rvMessages.setLayoutManager(layoutManager);
        binding.rvMessages.setAdapter(adapter);

        // Observable.empty emits no items, so onNext never runs; after the 500 ms delay
        // onCompleted runs on the main thread and scales the seller avatar in.
        rx.Subscription subscription = Observable.empty().delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                        AnimationUtils.startScaleAnimation(binding.ivSellerAvatar, true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object integer) {

                    }
                });

        //region onClicks

        binding.ivSellerAvatar.setOnClickListener(this::onSellerAvatarClick);

        binding.sellerName.setOnClickListener(this::onSellerNameClick);

        // Tapping the collapsed preview opens the thread and lets the header slide away.
        binding.conversationPreview.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                conversationExpanded = true;
                expandConversation(true);
            }
        });

        binding.sseHeader.btnCollapse.setOnClickListener(this::onCollapseClick);

        binding.rvMessages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any vertical scroll hides the keyboard and clears focus from both inputs.
                if (dy != 0) {
                    AppUtils.hideKeyboard(binding.getRoot(), InquiryDetailBuyerActivity.this);
                    binding.etOffer.clearFocus();
                    binding.etMessage.clearFocus();
                }
            }
        });

        binding.ivSend.setOnClickListener(this::onSendClick);

        //endregion

        compositeSubscription.add(subscription);
        // All three subscriptions are released together in onDestroy.
        compositeSubscription.add(messageSubscription);
        compositeSubscription.add(offerSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter's own subscriptions are released as well, so its callbacks do not reach a
        // destroyed activity.
        viewModel.unsubscribeAll();
        if(compositeSubscription != null){
            compositeSubscription.unsubscribe();
            compositeSubscription.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first after onCreate, so the inquiry is reloaded
        // when the user returns from checkout or a profile.
        viewModel.refresh();
    }

    //region View Model Callbacks
    @Override
    public void contactSupport() {

        startActivity(IntentFactory.intentForSupport(this));
    }

    @Override
    public void onArchived() {

        finish();
    }

    @Override
    public void onBuyerAvatar(String buyerAvatar) {
        DrawableRequestBuilder request = Glide.with(this).load(buyerAvatar);
        // The signature is built from a coarse timestamp, so the cache key changes only when that
        // timestamp changes; DiskCacheStrategy.SOURCE keeps the original image on disk.
        request.signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(AppUtils.getCoarseTimestamp())));
        request.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp));
        request.into(binding.conversationPreview.ivBuyerAvatar);
    }

    @Override
    public void onCheckout(String sellerHash, String inquiryHash, String price) {

        startActivity(IntentFactory.intentForInitiateCheckoutBuyer(this, sellerHash, inquiryHash, price));
    }

    @Override
    public void onDomainName(String domainName) {

        bind.toolbarView.setTitle(domainName);
    }

    @Override
    public void onGenericError(String message) {

        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    public void onLoading(boolean show) {

        if (show) {

            showLoadingDialog("");

        } else {

            hideLoadingDialog();
        }
    }

    @Override
    public void onManageDomain(String domainName) {

        startActivity(IntentFactory.intentForRegisteredDomainDetails(this, null, domainName, -1));
    }

    @Override
    public void onMessageSent(Boolean isMessageSent) {

        if (isMessageSent) {

            // On success the thread reloads and both fields are cleared; clearing fires the
            // text-change streams, which disable the send button again.
            viewModel.refresh();
            binding.etOffer.getText().clear();
            binding.etMessage.getText().clear();

        } else {

            showErrorDialog(getString(R.string.message_not_sent));
        }
    }

    @Override
    public void onMessages(List<Message> messages, boolean scroll) {

        // The whole list is replaced on each call, not merged.
        adapter.clearItems();
        adapter.addItems(messages);

        if (scroll) {

            // Same empty-list fallback to position 0 as in expandConversation.
            binding.rvMessages.smoothScrollToPosition(messages.size() - 1 >= 0 ? messages.size() - 1 : 0);
        }
    }

    @Override
    public void onOffer(CharSequence offer) {

        binding.tvOffer.setText(offer);
        binding.tvOffer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaymentMethods(BuyerCheckoutSummary checkoutSummary) {

       // Both containers are emptied first, so repeated calls do not stack duplicates.
       binding.sseHeader.paymentMethodsLayout.removeAllViews();

        binding.sseCheckout.paymentMethodsLayout.removeAllViews();

        // The views are built twice because an Android view can have only one parent, one set for
        // each container.
        for (View view : checkoutSummary.getAvailablePaymentMethod(getLayoutInflater())) {

            binding.sseHeader.paymentMethodsLayout.addView(view);
        }

        for (View view : checkoutSummary.getAvailablePaymentMethod(getLayoutInflater())) {

            binding.sseCheckout.paymentMethodsLayout.addView(view);
        }

    }

    @Override
    public void onSalesPrice(String price) {

        binding.tvSalesPrice.setText(price);
    }

    @Override
    public void onSalesStatus(String status) {

       binding.tvSalesStatus.setText(status);
    }

    @Override
    public void onSellerAvatar(String sellerAvatar) {
        // The same avatar is loaded into two image views, the header and the collapsed preview,
        // each with its own request.
        DrawableRequestBuilder headerRequest = Glide.with(this).load(sellerAvatar);
        headerRequest.signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(AppUtils.getCoarseTimestamp())));
        headerRequest.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
        headerRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        headerRequest.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp));
        headerRequest.into(binding.ivSellerAvatar);

        DrawableRequestBuilder previewRequest = Glide.with(this).load(sellerAvatar);
        previewRequest.signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(AppUtils.getCoarseTimestamp())));
        previewRequest.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
        previewRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        previewRequest.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp));
        previewRequest.into(binding.conversationPreview.ivSellerAvatar);
    }

    @Override
    public void onSellerProfileClick(String sellerName, String hash) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, this window uses a fade that leaves the app bar and system bars
            // out of the animation.
            Fade fade = new Fade();
            fade.excludeTarget(R.id.appBar, true);
            fade.excludeTarget(android.R.id.statusBarBackground, true);
            fade.excludeTarget(android.R.id.navigationBarBackground, true);

            getWindow().setEnterTransition(fade);
            getWindow().setExitTransition(null);
        }

        // The avatar is passed as a shared element named seller_profile, which the profile
        // screen's view must use as its transition name.
        startActivity(IntentFactory.intentForSellerProfile(this, sellerName, hash), ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.ivSellerAvatar, "seller_profile").toBundle());
    }

    @Override
    public void onSendingMessage(boolean sending) {

        // Sending swaps the send icon for the progress view and disables send until the presenter
        // reports the result.
        binding.progressSending.setVisibility(sending ? View.VISIBLE : View.GONE);
        binding.ivSend.setEnabled(!sending);
        AnimationUtils.startScaleAnimation(binding.ivSend, !sending);
        AnimationUtils.startScaleAnimation(binding.progressSending, sending);
    }

    @Override
    public void onSseCheckoutAvailable(BuyerCheckoutSummary data, boolean hasSse) {

        // The checkout view model is rebuilt and rebound on every call that carries a checkout, so
        // the buttons always forward the latest action.
        if (hasSse) {

            BuyerSseViewModel viewModel = new BuyerSseViewModel(this, data);
            binding.sseCheckout.setViewModel(viewModel);
            binding.sseHeader.setViewModel(viewModel);

            binding.sseCheckout.btnAction.setOnClickListener(view -> onSseButtonClick(viewModel, view));

            binding.sseHeader.btnPrimary.setOnClickListener(view -> onSseSecondaryClick(viewModel, view));

            binding.sseHeader.btnSecondary.setOnClickListener(view -> onSseTertiaryClick(viewModel, view));
        }

        // While the thread is open, the visibility and collapse changes below are skipped so the
        // list is not pulled away from the user.
        if (conversationExpanded) {

            return;
        }

        binding.sseCheckout.getRoot().setVisibility(hasSse ? View.VISIBLE : View.GONE);
        binding.sseHeader.getRoot().setVisibility(hasSse ? View.VISIBLE : View.GONE);
        // The offer input is hidden once a checkout exists or the inquiry is sold.
        binding.offerLayout.setVisibility(data.getSseCheckout() != null || data.getBuyerInquiry().isSold()
                ? View.GONE : View.VISIBLE);

        // Only the first call finds the content transparent, so the fade-in runs once.
        if (binding.contentLayout.getAlpha() == 0) {

            AnimationUtils.startFadeAnimation(binding.contentLayout, true, 200, 200, null);
        }

        if (hasSse) {

            if (!new SseState(data, this).getStateInfoGroup().getBuyer().getButtonList().isEmpty()) {

                // When the buyer has checkout buttons, top padding equal to the header's height
                // keeps the first messages from sitting under the header.
                binding.rvMessages.setPadding(0, binding.sseHeader.getRoot().getHeight(), 0, binding.rvMessages.getPaddingBottom());
            }

            collapseConversation(false, !data.getMessages().isEmpty());

        } else {

            // Without a checkout there is no collapsed state, so the list is shown directly and
            // the header is not slid.
            binding.collapsedLayout.setVisibility(View.GONE);
            expandConversation(false);
        }
    }
    //endregion
}
