/*
 * Gives code typed access to one layout's toolbar, three buttons, two panels and four text views
 * through public final fields, along with a SupportPresenter slot. The constructor forwards the
 * first three arguments unchanged to ViewDataBinding and then stores the views. A concrete
 * subclass supplies setViewModel, and getViewModel reads the protected field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.SupportPresenter;

/**
 * Layout binding for screen with buttons and text panel.
 */
public abstract class ButtonPanelBinding3 extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageButton closeButton;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * The scrollView argument has no field. Of the views that are kept, only the panel pair is
     * renamed.
     */
    protected ButtonPanelBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                  UniToolbarView toolbar,
                                  Button primaryButton,
                                  Button secondaryButton, ImageButton closeButton,
                                  LinearLayout panelLayout, LinearLayout containerLayout,
                                  NestedScrollView scrollView, TextView firstText,
                                  TextView secondText, TextView thirdText,
                                  TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        // The panels map by position, not by name: panelLayout becomes leftPanel and
        // containerLayout becomes rightPanel.
        this.leftPanel = panelLayout;
        this.rightPanel = containerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Abstract, so the concrete subclass decides what happens to the presenter. Nothing in this
     * class assigns mViewModel.
     */
    public abstract void setViewModel(SupportPresenter viewModel);

    protected SupportPresenter mViewModel;

    /**
     * Returns mViewModel as it stands. Java starts object fields at null, so this is null until a
     * subclass or package code assigns the field.
     */
    public SupportPresenter getViewModel() {
        return mViewModel;
    }
}
