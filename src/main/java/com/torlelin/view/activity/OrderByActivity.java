/*
 * Sort-order picker for domain search. It marks the current choice stored in DomainFilterStore and
 * returns the tapped row's view id as the "sort" extra. Each row is a RelativeLayout inside
 * groupLayout, and its id serves as the sort value. checkOrderBy checks the radio buttons in the
 * row whose id matches and unchecks those in every other row. Tapping the row that is already
 * stored just finishes without setting a result.
 */
package com.torlelin.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.torlelin.R;
import com.torlelin.binding.RadioGroupBinding;
import com.torlelin.manager.DomainFilterStore;

public class OrderByActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroupBinding binding;

    private void checkOrderBy(final int viewId) {
        for (int index=0; index<binding.groupLayout.getChildCount(); index++) {
            // The cast needs every child of groupLayout to be a RelativeLayout; any other view
            // type there would throw ClassCastException.
            final RelativeLayout layout = (RelativeLayout) binding.groupLayout.getChildAt(index);
            for (int subIndex=0; subIndex<layout.getChildCount(); subIndex++) {
                    if (layout.getChildAt(subIndex) instanceof RadioButton) {
                        ((RadioButton)layout.getChildAt(subIndex)).setChecked(layout.getId() == viewId);
                    }
            }
        }
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_order_by;
    }

    @Override
    protected void doOnCreated() {
        binding = (RadioGroupBinding) getDataBinding();
        binding.row6.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.row3.setOnClickListener(this);
        binding.row4.setOnClickListener(this);
        binding.row5.setOnClickListener(this);
        binding.row2.setOnClickListener(this);
        binding.row1.setOnClickListener(this);
        // The stored order is itself a row id, so the radio state is restored straight from it.
        checkOrderBy(DomainFilterStore.getInstance().getSearchOrderBy());
    }

    // Set up Layout Toolbar
    @Override
    protected void initToolbar() {
        binding.toolbar.setTitle(getString(R.string.sort_by));
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // The choice is unchanged, so finish runs without setResult and the caller gets the
        // default RESULT_CANCELED.
        if (v.getId() == DomainFilterStore.getInstance().getSearchOrderBy()) {
            finish();
        } else {
            checkOrderBy(v.getId());
            final Intent intent = new Intent();
            // The caller gets the row id under "sort"; this activity does not write it to
            // DomainFilterStore itself.
            intent.putExtra("sort", v.getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
