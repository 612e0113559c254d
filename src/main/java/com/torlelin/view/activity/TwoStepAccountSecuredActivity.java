package com.torlelin.view.activity;

import com.torlelin.R;
import com.torlelin.binding.LottieDialogBinding;

/**
 * Shown once two-step verification is set up: confirms the account is secured, and its button
 * closes the screen.
 */
public class TwoStepAccountSecuredActivity extends BaseActivity {

    private LottieDialogBinding binding;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_two_step_account_secured;
    }

    @Override
    protected void doOnCreated() {
        binding = (LottieDialogBinding) getDataBinding();
        binding.actionButton.setOnClickListener(view -> finish());
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
