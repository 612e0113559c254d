/*
 * Builds the buyer card from ContactBuyerPresenter. After the click wiring, showContact fills the
 * name, picture, location, phone, skype and email through the view callbacks. loadInquiryDetail
 * requests the rest, dimming the header while it loads. Taps go to the presenter, which answers
 * with a callback carrying a query, hash, bundle or cache key. Those callbacks open web searches,
 * a map, or other screens through IntentFactory.
 */
package com.torlelin.view.activity.market;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.torlelin.R;
import com.torlelin.binding.ScrollableFormBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.market.ContactBuyerPresenter;

/**
 * The profile of the buyer of an inquiry ("inquiry_contact_bundle", as JSON): name, picture,
 * location and contact ways, the buyer's other inquiries, and quick searches about the buyer on
 * the web. From here the seller can call, message, log a call or open a new inquiry.
 */
public class BuyerProfileActivity extends BaseActivityMarket<ScrollableFormBinding> implements ContactBuyerPresenter.ContactBuyerView {

    protected ContactBuyerPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_buyer_profile;
    }

    @Override
    protected void doOnCreated(ScrollableFormBinding binding, Bundle savedInstanceState) {
        viewModel = new ContactBuyerPresenter(this, getIntent().getStringExtra("inquiry_contact_bundle"), this);
        // Each tap only forwards to the presenter, which supplies the data and answers through the
        // matching callback below.
        binding.extensionText.setOnClickListener(view -> viewModel.googleSearchByName());
        binding.lockingText.setOnClickListener(view -> viewModel.googleSearchByEmail());
        binding.dateText.setOnClickListener(view -> viewModel.googleSearchByPhone());
        binding.priceText.setOnClickListener(view -> viewModel.facebookNameClick());
        binding.statusText.setOnClickListener(view -> viewModel.facebookEmailClick());
        binding.marketText.setOnClickListener(view -> viewModel.linkedinNameClick());
        binding.registrarText.setOnClickListener(view -> viewModel.locationClick());
        binding.filterLayout.setOnClickListener(view -> viewModel.showInquiriesByEmail());
        binding.priceLayout.setOnClickListener(view -> viewModel.showInquiriesByIp());
        // The phone row and the add-phone text both lead to logPhoneCallClick; phone() and
        // addPhone() keep exactly one of them visible.
        binding.sortLayout.setOnClickListener(view -> viewModel.logPhoneCallClick());
        binding.titleText.setOnClickListener(view -> viewModel.logPhoneCallClick());
        binding.closeIcon.setOnClickListener(view -> viewModel.contactBuyerClick());
        // onEditClick opens the edit screen only when its editable flag comes back true.
        binding.searchIcon.setOnClickListener(view -> viewModel.editClick(false, true));
        viewModel.showContact();
        viewModel.loadInquiryDetail();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    /**
     * Any URI, web or geo:, goes to the system as ACTION_VIEW; callers encode their query part
     * with Uri.encode first.
     */
    private void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void name(String name) {
        bind.nameServerText.setText(name);
    }

    @Override
    public void avatar(String avatar) {
        // An empty or null avatar leaves the image view as it is; otherwise Glide loads it, tied
        // to this activity's lifecycle.
        if (!TextUtils.isEmpty(avatar)) Glide.with(this).load(avatar).into(bind.backIcon);
    }

    @Override
    public void subtitle(String subtitle) {
        bind.footerText.setText(subtitle);
    }

    @Override
    public void location(String location) {
        bind.registrarText.setText(location);
    }

    @Override
    public void phone(String phone) {
        // A known phone shows the row and hides the add-phone text; addPhone() does the reverse.
        bind.labelText.setText(phone);
        bind.sortLayout.setVisibility(View.VISIBLE);
        bind.titleText.setVisibility(View.GONE);
    }

    @Override
    public void addPhone() {
        bind.sortLayout.setVisibility(View.GONE);
        bind.titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void skype(String skypeId) {
        bind.expiryText.setText(skypeId);
        // The skype row is hidden for an empty or null id.
        bind.extensionLayout.setVisibility(TextUtils.isEmpty(skypeId) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void email(CharSequence email) {
        bind.subtitleText.setText(email);
    }

    @Override
    public void onFacebookEmailClick(String email) {
        openUrl("https://www.facebook.com/search/top/?q=" + Uri.encode(email));
    }

    @Override
    public void onExtraContentLoading(boolean isLoading) {
        // Half opacity marks the header as still loading; full opacity restores it.
        bind.headerLayout.setAlpha(isLoading ? 0.5f : 1f);
    }

    @Override
    public void onLocationClick(String address) {
        // geo:0,0?q= passes the address to a maps app as a search rather than a fixed point; for
        // example, 1 Main St becomes geo:0,0?q=1%20Main%20St.
        openUrl("geo:0,0?q=" + Uri.encode(address));
    }

    @Override
    public void onGoogleSearch(String query) {
        openUrl("https://www.google.com/search?q=" + Uri.encode(query));
    }

    @Override
    public void inquiriesByIp(String inquiryByIp) {
        bind.valueText.setText(inquiryByIp);
    }

    @Override
    public void inquiriesByEmail(String inquiryByEmail) {
        bind.countText.setText(inquiryByEmail);
    }

    @Override
    public void onInquiriesByEmail(String emailQueryTitle, String serializedBundle, int totalEmailInquiries) {
        // The count is shown before the check, so zero is still displayed even though no list
        // opens.
        bind.countText.setText(String.valueOf(totalEmailInquiries));
        // The list needs the buyer's email, which only a positive count shows he has.
        if (totalEmailInquiries > 0) startActivity(IntentFactory.intentForInquiryFolderDetail(this, emailQueryTitle, "", true, false, serializedBundle, totalEmailInquiries));
    }

    @Override
    public void onInquiriesByIp(String ipQueryTitle, String serializedBundle, int totalIpInquiries) {
        // Works like the email case, with the IP flags set instead.
        bind.valueText.setText(String.valueOf(totalIpInquiries));
        // The list needs the buyer's IP, which only a positive count shows he has.
        if (totalIpInquiries > 0) startActivity(IntentFactory.intentForInquiryFolderDetail(this, ipQueryTitle, "", false, true, serializedBundle, totalIpInquiries));
    }

    @Override
    public void onAbleToContactBuyer(boolean ableToContactBuyer) {
        // The contact row is hidden when the presenter reports the buyer cannot be contacted.
        bind.statusLayout.setVisibility(ableToContactBuyer ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLogPhoneCallClick(String hash) {
        startActivity(IntentFactory.intentForLogPhoneCall(this, hash));
    }

    @Override
    public void onNewInquiryClick(String domain, String contactJson) {
        startActivity(IntentFactory.intentForNewInquiryWithBundle(this, domain, contactJson));
    }

    @Override
    public void onContactBuyerClick(boolean unsubscribedEmail, String cacheKey) {
        startActivity(IntentFactory.intentForContact(this, cacheKey));
    }

    @Override
    public void onEditClick(String serializedBundle, boolean isWatching, boolean editable) {
        if (editable) startActivity(IntentFactory.intentForEditBuyerDetail(this, serializedBundle, false, false));
    }

    @Override
    public void onEmailWithIssues(boolean emailInError) {
        // A true flag marks the email with the invalid-fields error; false clears it with null.
        bind.subtitleText.setError(emailInError ? getString(R.string.alert_invalid_fields) : null);
    }

    @Override
    public void onVisit(String domain) {
        bind.noteText.setText(domain);
    }

    @Override
    public void onFacebookNameClick(String name) {
        openUrl("https://www.facebook.com/search/top/?q=" + Uri.encode(name));
    }

    @Override
    public void onLinkedinNameClick(String contactName) {
        openUrl("https://www.linkedin.com/search/results/all/?keywords=" + Uri.encode(contactName));
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
