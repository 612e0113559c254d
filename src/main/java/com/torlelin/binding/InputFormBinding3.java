/*
 * Gives typed access to a form screen's toolbar, button, coordinator, input field, three row
 * layouts and a summary text view through public final fields. The constructor forwards the first
 * three arguments to ViewDataBinding and then stores only part of the views it receives. The
 * imageView, headerLayout, hintText, inputLayout and infoText arguments reach the constructor
 * without becoming fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

/**
 * Layout binding for screen with form input.
 */
public abstract class InputFormBinding3 extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button button;
    public final CoordinatorLayout coordinator;
    public final TextInputEditText inputField;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final TextView summaryText;

    /**
     * Arguments must follow the declared order. The three LinearLayout arguments come after the
     * RelativeLayout, so the row fields start at the seventh view argument.
     */
    protected InputFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                UniToolbarView toolbar, Button button,
                                CoordinatorLayout coordinator,
                                TextInputEditText inputField, ImageView imageView,
                                RelativeLayout headerLayout, LinearLayout containerLayout,
                                LinearLayout rowLayout, LinearLayout bottomLayout,
                                TextView hintText, TextInputLayout inputLayout,
                                TextView infoText, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.button = button;
        this.coordinator = coordinator;
        this.inputField = inputField;
        // containerLayout becomes firstRow, rowLayout becomes secondRow and bottomLayout becomes
        // thirdRow.
        this.firstRow = containerLayout;
        this.secondRow = rowLayout;
        this.thirdRow = bottomLayout;
        // Of the three TextView arguments only the last, summaryText, is kept.
        this.summaryText = summaryText;
    }
}
