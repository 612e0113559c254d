/*
 * Edits the redirect URL of the market domain passed in the "market_domain" extra.
 * RedirectUrlPresenter loads the current URL into the input through onUrlLoad and saves the edited
 * text through updateRedirectUrl. It reports progress through onLoading and the outcome through
 * onResult.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.binding.ToolbarActionBinding;
import com.torlelin.presenter.market.RedirectUrlPresenter;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;

public class DomainRedirectActivity extends BaseActivityMarket<ToolbarActionBinding>  implements RedirectUrlPresenter.RedirectUrlView {

     private RedirectUrlPresenter viewModel;
     private ToolbarActionBinding binding;

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void doOnCreated(ToolbarActionBinding binding, Bundle savedInstanceState) {
        String domain = getIntent().getStringExtra("market_domain");
        this.binding = binding;
        viewModel = new RedirectUrlPresenter(this, domain, this);

        this.binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input text is passed as typed. No trimming or checks happen in this screen.
                viewModel.updateRedirectUrl(binding.urlInput.getText().toString());

            }
        });

    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_domain_redirect;
    }

    @Override
    public void onUrlLoad(String url) {
        binding.urlInput.setText(url);
        // Puts the cursor after the loaded URL, so the user edits from its end.
        binding.urlInput.setSelection(binding.urlInput.getText().length());
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading){
            // Saving dialog with the "saving" title and an empty message, shown while the request
            // runs.
            showLoadingDialog(getString(R.string.saving), "");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onResult(boolean saveSuccessful) {
        // Only a successful save sends event MARKET_DOMAIN_REFRESH, which has no data, and closes. On false the
        // screen stays open.
        if(saveSuccessful){
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            RxBus.getDefault().send(new Event(Event.MARKET_DOMAIN_REFRESH));
            finish();
        }
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }



}
