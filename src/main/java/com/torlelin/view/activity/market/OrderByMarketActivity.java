package com.torlelin.view.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlelin.R;
import com.torlelin.view.activity.BaseActivity;
import com.torlelin.view.custom.UniToolbarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort order picker of the market inquiry lists: each row of the layout is an order, and the
 * picked row's id and label text go back to the caller ("order_by_selected_id",
 * "order_by_selected_value"), as ManageOrderByActivity does. The current order comes under
 * "order_by_selected_id".
 */
public class OrderByMarketActivity extends BaseActivity implements View.OnClickListener {

    private final List<RelativeLayout> rows = new ArrayList<>();
    private UniToolbarView toolbar;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_order_by_market;
    }

    @Override
    protected void doOnCreated() {
        collectViews(getDataBinding().getRoot());
        for (RelativeLayout row : rows) {
            row.setOnClickListener(this);
        }
        checkOrderBy(getIntent().getIntExtra("order_by_selected_id", View.NO_ID));
    }

    @Override
    protected void initToolbar() {
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.sort_by));
            setSupportActionBar(toolbar.toolbar());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** The rows are the RelativeLayouts holding a radio button. */
    private void collectViews(View view) {
        if (view instanceof UniToolbarView && toolbar == null) {
            toolbar = (UniToolbarView) view;
            return;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        if (view instanceof RelativeLayout && view.getId() != View.NO_ID) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof RadioButton) {
                    rows.add((RelativeLayout) view);
                    return;
                }
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            collectViews(group.getChildAt(i));
        }
    }

    private void checkOrderBy(int selectId) {
        for (RelativeLayout row : rows) {
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) instanceof RadioButton) {
                    ((RadioButton) row.getChildAt(j)).setChecked(row.getId() == selectId);
                }
            }
        }
    }

    /** The text of the row's labels (not of its radio button) joined with spaces. */
    private String getValue(RelativeLayout row) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView && !(row.getChildAt(i) instanceof RadioButton)) {
                texts.add(((TextView) row.getChildAt(i)).getText().toString());
            }
        }
        return TextUtils.join(" ", texts);
    }

    @Override
    public void onClick(final View v) {
        checkOrderBy(v.getId());
        // The short delay lets the new check show before the screen closes.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent();
            intent.putExtra("order_by_selected_id", v.getId());
            intent.putExtra("order_by_selected_value", getValue((RelativeLayout) v));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }, 50);
    }
}
