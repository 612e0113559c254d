/*
 * Exposes as final fields the views of a screen built from a coordinator layout, a nested scroll
 * view, two progress bars and many linear sections. The constructor forwards the root and field
 * count to ViewDataBinding, then maps its positional arguments onto fields whose names do not
 * follow the argument names. That mapping, not the names, decides which view each field holds. The
 * three intersection fields and toolbarLayout are second names for the coordinator layout, toolbar
 * and scroll view.
 */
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

public abstract class CategoryGridBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button registrarTransferLink;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout readySection;
    public final LinearLayout registrarSection;
    public final LinearLayout readyContainer;
    public final LinearLayout transferContainer;
    public final LinearLayout outstandingContainer;
    public final LinearLayout mainContainer;
    public final LinearLayout outstandingSection;
    public final LinearLayout processingSection;
    public final LinearLayout registrarContainer;
    public final LinearLayout topContainer;
    public final LinearLayout transferSection;
    public final ContentLoadingProgressBar loadingView;
    public final ContentLoadingProgressBar processingView;
    public final NestedScrollView scrollView;
    public final View shadowView;
    public final TextView processingText;
    public final TextView subtitleText;
    // The same views under the names the screen's intersection checks read.
    public final CoordinatorLayout firstIntersectionView;
    public final UniToolbarView secondIntersectionView;
    public final NestedScrollView thirdIntersectionView;
    public final UniToolbarView toolbarLayout;
    /**
     * The arguments come in type groups: eleven numbered rows plus four other LinearLayouts, two
     * progress bars and three TextViews. Arguments inside a group share a type, so passing them in
     * another order still compiles and silently changes which view each field holds.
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
        // registrarTransferLink is the only Button field and takes the actionButton argument.
        this.registrarTransferLink = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        // Rows are assigned out of name order. firstRow goes to readySection, thirdRow to
        // readyContainer and fourthRow to transferContainer, while sixthRow becomes mainContainer
        // and tenthRow becomes topContainer. The four unnumbered LinearLayouts and the ImageView
        // reach no field.
        this.readySection = firstRow;
        this.registrarSection = secondRow;
        this.readyContainer = thirdRow;
        this.transferContainer = fourthRow;
        this.outstandingContainer = fifthRow;
        this.mainContainer = sixthRow;
        this.outstandingSection = seventhRow;
        this.processingSection = eighthRow;
        this.registrarContainer = ninthRow;
        this.topContainer = tenthRow;
        this.transferSection = eleventhRow;
        // The first progress-bar argument becomes loadingView and the second becomes
        // processingView.
        this.loadingView = primaryProgress;
        this.processingView = secondaryProgress;
        this.scrollView = scrollView;
        this.shadowView = view;
        // processingText takes textView2 and subtitleText takes textView3. The first TextView
        // argument, textView, is dropped.
        this.processingText = textView2;
        this.subtitleText = textView3;
        this.firstIntersectionView = coordinatorLayout;
        this.secondIntersectionView = toolbar;
        this.thirdIntersectionView = scrollView;
        // toolbarLayout, secondIntersectionView and toolbar all point to the same UniToolbarView,
        // so a change made through one is seen through the others.
        this.toolbarLayout = toolbar;
    }
}
