/*
 * Shows a static info screen: it inflates activity_tld_info, keeps its binding, and sets the bound
 * toolbar as the action bar with an up arrow.
 */
package com.torlelin.view.activity;

import com.torlelin.R;
import com.torlelin.binding.ScrollToolbarBinding;

public class TLDinfoActivity extends BaseActivity {
    private ScrollToolbarBinding binding;

    @Override
    protected void doOnCreated() {
        this.binding = (ScrollToolbarBinding) getDataBinding();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(this.binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_tld_info;
    }
}
