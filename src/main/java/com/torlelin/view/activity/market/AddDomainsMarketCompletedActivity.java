/*
 * Confirmation screen after domains are added to the market, fading in its content and playing an
 * animation. The "from_manage_page" extra decides the action button: when set, the button reads
 * "ok got it" and only closes the screen; otherwise it first opens the market domains list with -1
 * and then closes.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.LottieToolbarBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.view.custom.fabprogress.utils.AnimationUtils;

public class AddDomainsMarketCompletedActivity extends BaseActivityMarket<LottieToolbarBinding> {

    private boolean isFromManagePage;
    private LottieToolbarBinding binding;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_add_to_market_completed;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(binding.toolbar.toolbar(), true);
    }

    @Override
    protected void doOnCreated(LottieToolbarBinding binding, Bundle savedInstanceState) {

        isFromManagePage = getIntent().getBooleanExtra("from_manage_page", false);
        this.binding = binding;
        AnimationUtils.startFadeAnimation(binding.contentLayout, true, 300, 100, null);
        // bind is the same binding object, assigned by the base class before doOnCreated runs.
        bind.animationView.playAnimation();

        if (isFromManagePage) {
            this.binding.actionButton.setText(R.string.ok_got_it);
        }

        this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFromManagePage) {
                    startActivity(IntentFactory.intentForMarketDomains(AddDomainsMarketCompletedActivity.this, -1));
                }
                finish();
            }
        });
    }

}
