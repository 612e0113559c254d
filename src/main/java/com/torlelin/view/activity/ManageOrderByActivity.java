/*
 * Shows rows that each hold a radio button and text, lets the user pick one, and returns that pick
 * to the caller. On create, the preselected row id comes from the "order_by_selected_id" extra, or
 * rlDateAdded if the extra is absent, and that row is checked. A click checks the clicked row.
 * After a 50 ms delay it returns the row's id and its joined text as an OK result and closes the
 * screen.
 */
package com.torlelin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlelin.R;
import com.torlelin.binding.RadioFilterBinding;

import java.util.ArrayList;
import java.util.List;

public class ManageOrderByActivity extends BaseActivity implements View.OnClickListener {

    private RadioFilterBinding binding;

    /**
     * Casts each child of groupLayout to RelativeLayout, so a child of any other type throws
     * ClassCastException. Each radio button inside a row is checked only when that row's id equals
     * selectId, so an id that matches no row leaves every button unchecked.
     */
    public void checkOrderBy(int selectId) {
        int count = binding.groupLayout.getChildCount();
        for (int i=0; i < count; i++) {
            RelativeLayout row = (RelativeLayout)binding.groupLayout.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) instanceof RadioButton) {
                    ((RadioButton)row.getChildAt(j)).setChecked(row.getId() == selectId);
                }
            }
        }
    }

    @Override
    protected void doOnCreated() {
        int selectedId = getIntent().getIntExtra("order_by_selected_id",R.id.rlDateAdded);

        binding = (RadioFilterBinding)  getDataBinding();
        // All seven rows go to onClick, which uses the clicked row's view id as the selection key
        // for both checking and the result.
        binding.row1.setOnClickListener(this);
        binding.row2.setOnClickListener(this);
        binding.row3.setOnClickListener(this);
        binding.row4.setOnClickListener(this);
        binding.row7.setOnClickListener(this);
        binding.row6.setOnClickListener(this);
        binding.row5.setOnClickListener(this);

        checkOrderBy(selectedId);
    }

    /**
     * Joins the text of every direct TextView child of the row with single spaces, so children "A"
     * and "B" give "A B". RadioButton is a TextView subclass, so a radio button's own text is
     * included too. An id with no matching view makes findViewById return null and the loop throw.
     */
    public String getValue(int id){
        List<String> lst=new ArrayList<String>();
        RelativeLayout row=(RelativeLayout)findViewById(id);

        for(int i=0;i<row.getChildCount();i++){
            if(row.getChildAt(i) instanceof TextView){
                lst.add(((TextView)row.getChildAt(i)).getText().toString());
            }
        }

        return TextUtils.join(" ",lst);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_manage_order_by;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onClick(final View v) {
        checkOrderBy(v.getId());

        // The result is set and the screen finished 50 ms later on the main looper, after the
        // check made just above has already been applied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("order_by_selected_id", v.getId());
                intent.putExtra("order_by_selected_value", getValue(v.getId()));
                setResult(Activity.RESULT_OK,intent);

                finish();
            }
        }, 50);
    }
}
