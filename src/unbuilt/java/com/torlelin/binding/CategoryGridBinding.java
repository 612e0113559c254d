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
    public final LinearLayout loadingView;
    public final LinearLayout outstandingContainer;
    public final LinearLayout outstandingSection;
    public final LinearLayout processingSection;
    public final LinearLayout processingView;
    public final LinearLayout readyContainer;
    public final LinearLayout readySection;
    public final LinearLayout registrarContainer;
    public final ContentLoadingProgressBar registrarSection;
    public final ContentLoadingProgressBar registrarTransferLink;
    public final NestedScrollView scrollView;
    public final View shadowView;
    public final TextView transferContainer;
    public final android.widget.LinearLayout firstIntersectionView;
    public final androidx.core.widget.NestedScrollView secondIntersectionView;
    public final android.widget.TextView thirdIntersectionView;
    public final TextView transferSection;
    public final android.widget.TextView processingText;
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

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
        this.processingText = textView3;
        this.toolbarLayout = toolbar;
        this.firstIntersectionView = linearLayout4;
        this.secondIntersectionView = scrollView;
        this.thirdIntersectionView = textView;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.loadingView = fourthRow;
        this.outstandingContainer = fifthRow;
        this.outstandingSection = sixthRow;
        this.processingSection = seventhRow;
        this.processingView = eighthRow;
        this.readyContainer = ninthRow;
        this.readySection = tenthRow;
        this.registrarContainer = eleventhRow;
        this.registrarSection = primaryProgress;
        this.registrarTransferLink = secondaryProgress;
        this.scrollView = scrollView;
        // divider is filled from the argument named view.
        this.shadowView = view;
        // titleText takes textView2 and subtitleText takes textView3. The first TextView argument,
        // textView, is dropped.
        this.transferContainer = textView2;
        this.transferSection = textView3;
    }
}
