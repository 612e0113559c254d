/*
 * Generic base for the market screens, typed by the data-binding class of each screen's layout.
 * onCreate inflates the layout given by layoutToInflate, restores the "class_caller_id" value,
 * then calls the binding-taking doOnCreated and finally loadToolbar; onSaveInstanceState writes
 * that value back so it survives recreation. It also offers a toolbar helper and a builder for
 * snackbars with a custom layout.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.torlelin.R;
import com.torlelin.binding.AbstractButtonBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.view.activity.BaseActivity;

public abstract class BaseActivityMarket<T extends ViewDataBinding> extends BaseActivity {

    /**
     * Binding for layoutToInflate, set in onCreate before doOnCreated runs.
     */
    public T bind;
    /**
     * Read from the saved state when one exists, otherwise from the launching intent's extra; null
     * if neither carries it.
     */
    public String callerIdEntry = null;

    protected abstract void doOnCreated(T binding, Bundle savedInstanceState);

    protected abstract void loadToolbar();

    protected abstract int layoutToInflate();

    @Override
    protected void doOnCreated() { }

    @Override
    protected void initToolbar() { }

    public void initializeToolbar(Toolbar toolbar, boolean goBack) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The up arrow is always enabled; goBack only controls showing the home item.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(goBack);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, layoutToInflate());

        if (savedInstanceState != null) {
            callerIdEntry = savedInstanceState.getString("class_caller_id");
        } else {
            callerIdEntry = getIntent().getStringExtra("class_caller_id");
        }

        doOnCreated(bind, savedInstanceState);
        // Runs after doOnCreated because subclasses read their toolbar from the binding field they
        // store there.
        loadToolbar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString("class_caller_id", callerIdEntry);
        }
        super.onSaveInstanceState(outState);
    }


    public Snackbar showSnackToast(ViewGroup snackbarlayout, int timeInMills, String message, String btnText, View.OnClickListener onClickListener) {

        Snackbar snackbar = Snackbar.make(snackbarlayout, "", timeInMills);

        AppUtils.dpToPx(16.0F, this);
        AbstractButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_snackbar, null, false);
        binding.messageText.setText(message);

        if (!TextUtils.isEmpty(btnText)) {
            binding.actionButton.setText(btnText);
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setOnClickListener(onClickListener);
        }

        snackbar.getView().setBackground(ContextCompat.getDrawable(this, R.color.transparent));
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        parentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        parentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.setLayoutParams(parentParams);
        layout.addView(binding.getRoot(), 0);
        return snackbar;
    }
}
