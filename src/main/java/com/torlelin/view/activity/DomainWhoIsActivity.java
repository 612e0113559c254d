/*
 * Shows the WHOIS record of the domain passed in the "domain_name" extra. WhoIsPresenter loads the
 * record and calls back once for each part it has, such as dates, name servers, registrant,
 * registrar and status. Each callback fills one text view and reveals its section, so missing
 * parts stay hidden. An invalid session opens login for a result; success reloads the record and
 * any other result closes the screen. Presenter subscriptions are released in onDestroy.
 */
package com.torlelin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.ToolbarScrollBinding3;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.WhoIsPresenter;

public class DomainWhoIsActivity extends BaseActivity implements WhoIsPresenter.WhoIsView {

    private ToolbarScrollBinding3 binding;
    private WhoIsPresenter viewModel;

    @Override
    protected void doOnCreated() {
        String domain = getIntent().getStringExtra("domain_name");
        binding = (ToolbarScrollBinding3) getDataBinding();
        // The activity is passed both as the context and as the view that receives the callbacks.
        viewModel = new WhoIsPresenter(this, domain, this);
        viewModel.loadWhois();
        binding.subtitleText.setText(domain);
        // Applied to the root of the bound layout after the subtitle is set.
        AppUtils.setupRoot(binding.getRoot(), this);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onComplete() {
        binding.progress.setVisibility(View.GONE);
        binding.scroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInvalidUserSession() {
        // onActivityResult matches this same request code to decide whether to reload.
        startActivityForResult(IntentFactory.intentForLogin(this), 48826);
    }

    @Override
    public void onWhoisError(CharSequence errorMessage) {
        binding.progress.setVisibility(View.GONE);
        // The error is shown in the top panel, and the progress bar is hidden so the screen does
        // not keep loading.
        binding.topPanel.setVisibility(View.VISIBLE);
        binding.valueText.setText(errorMessage);
    }

    @Override
    public void onFormattedVisibility() {
        binding.contentPanel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reload once the user has logged in again, otherwise leave
        if (Activity.RESULT_OK == resultCode &&
                requestCode == 48826) {
            viewModel.loadWhois();
        } else {
            finish();
        }
    }

    @Override
    public void onDatesLoad(SpannableString text) {
        binding.titleText.setText(text);
        binding.header.setVisibility(View.VISIBLE);

    }

    @Override
    public void onNameServerLoad(String text) {
        binding.labelText.setText(text);
        binding.sectionOne.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegistrantLoad(String text) {
        binding.detailText.setText(text);
        // sectionTwo holds both registrant and registrar text, so either callback makes it
        // visible.
        binding.sectionTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegistrantEmailLoad(String text) {
        binding.footerText.setText(text);
        binding.sectionThree.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegistrarLoad(String text) {
        binding.statusText.setText(text);
        binding.sectionTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordLoad(String text) {
        binding.noteText.setText(text);
        // Does the same as onComplete in addition to setting the record text, so either callback
        // ends the loading state.
        binding.progress.setVisibility(View.GONE);
        binding.scroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatusLoad(String text) {
        // The status arrives as HTML; LinkMovementMethod makes its links clickable.
        binding.hintText.setText(Html.fromHtml(text));
        binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.sectionFour.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String errorMessage) {

    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_domain_whois;
    }

}
