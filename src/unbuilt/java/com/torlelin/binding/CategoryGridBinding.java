package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

/**
 * Grid of row layouts under a coordinator layout, with two progress bars and a title block.
 */
public abstract class CategoryGridBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button actionButton;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;
    public final LinearLayout seventhRow;
    public final LinearLayout eighthRow;
    public final LinearLayout ninthRow;
    public final LinearLayout tenthRow;
    public final LinearLayout eleventhRow;
    public final ContentLoadingProgressBar primaryProgress;
    public final ContentLoadingProgressBar secondaryProgress;
    public final NestedScrollView scrollView;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Takes twenty-eight views. imageView, linearLayout through linearLayout4 and textView are not
     * stored. The named rows are interleaved with the unnamed LinearLayouts, so the exact order
     * matters: a misplaced argument of the same type still compiles.
     */
    protected CategoryGridBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, UniToolbarView toolbar, Button actionButton,
                                   CoordinatorLayout coordinatorLayout, ImageView imageView,
                                   LinearLayout firstRow, LinearLayout secondRow, LinearLayout linearLayout,
                                   LinearLayout linearLayout2, LinearLayout thirdRow, LinearLayout linearLayout3,
                                   LinearLayout linearLayout4, LinearLayout fourthRow, LinearLayout fifthRow,
                                   LinearLayout sixthRow, LinearLayout seventhRow, LinearLayout eighthRow,
                                   LinearLayout ninthRow, LinearLayout tenthRow, LinearLayout eleventhRow,
                                   ContentLoadingProgressBar primaryProgress,
                                   ContentLoadingProgressBar secondaryProgress,
                                   NestedScrollView scrollView, View view, TextView textView,
                                   TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.tenthRow = tenthRow;
        this.eleventhRow = eleventhRow;
        this.primaryProgress = primaryProgress;
        this.secondaryProgress = secondaryProgress;
        this.scrollView = scrollView;
        // divider is filled from the argument named view.
        this.divider = view;
        // titleText takes textView2 and subtitleText takes textView3. The first TextView argument,
        // textView, is dropped.
        this.titleText = textView2;
        this.subtitleText = textView3;
    }
}
