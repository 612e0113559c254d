package com.torlelin.view.activity;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.torlelin.R;
import com.torlelin.binding.ToolbarCoordinatorBinding3;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.FacebookLinkPresenter;

/**
 * Lets the user choose where a domain forwards to: a Facebook page (found by signing in to
 * Facebook), a Twitter profile or any website. The domain comes as JSON under "registered_domain".
 */
public class ForwardActivity extends BaseActivity implements FacebookLinkPresenter.FacebookLinkView {

    private ToolbarCoordinatorBinding3 binding;
    private FacebookLinkPresenter viewModel;
    private CallbackManager callbackManager;
    private String registeredDomain;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_forward;
    }

    @Override
    protected void doOnCreated() {
        binding = (ToolbarCoordinatorBinding3) getDataBinding();
        registeredDomain = getIntent().getStringExtra("registered_domain");
        viewModel = new FacebookLinkPresenter(registeredDomain, this);
        binding.setPageViewModel(viewModel);
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFacebookClick() {
        viewModel.loginWithFacebook(this, callbackManager);
    }

    /** Type 0 is Facebook; the page found becomes the forwarding target. */
    @Override
    public void onFacebookLoadSuccess(String url) {
        startActivity(IntentFactory.intentForForwardingDetails(this, registeredDomain, 0, url));
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }
}
