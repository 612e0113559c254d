package com.torlelin.view.activity;

import android.widget.TextView;

import com.torlelin.R;
import com.torlelin.binding.RadioFormBinding2;
import com.torlelin.model.RegisteredDomainDetails;
import com.torlelin.network.TorlelinApi;
import com.torlelin.presenter.ForwardingPresenter;

/**
 * Confirms a domain's forwarding (to Facebook, Twitter or a website, by "forward_type") to the
 * target under "forward_host", and submits it. The domain comes as JSON under "registered_domain".
 */
public class ForwardingDetailsActivity extends BaseActivity implements ForwardingPresenter.ForwardingView {

    private RadioFormBinding2 binding;
    private ForwardingPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_forwarding_details;
    }

    @Override
    protected void doOnCreated() {
        binding = (RadioFormBinding2) getDataBinding();
        RegisteredDomainDetails details = TorlelinApi.getGson().fromJson(
                getIntent().getStringExtra("registered_domain"), RegisteredDomainDetails.class);
        viewModel = new ForwardingPresenter(getIntent().getIntExtra("forward_type", 2),
                getIntent().getStringExtra("forward_host"), details, this);
        binding.setModel(viewModel);
        ((TextView) findViewById(R.id.tvForwardTarget)).setText(getString(R.string.to_email, getIntent().getStringExtra("forward_host")));
        binding.nextButton.setOnClickListener(viewModel::submitForwarding);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.cancelTimer();
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) showLoadingDialog("");
        else hideLoadingDialog();
    }

    @Override
    public void onForwardingFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }
}
