/*
 * Exposes an item layout's icon, container, panel and eight text views as public final fields,
 * with an AddressViewModel slot. A subclass implements setViewModel, and getViewModel returns the
 * protected field, annotated as possibly null.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.AddressViewModel;

/**
 * The views are stored under names different from the constructor's argument names.
 */
public abstract class TabContentBinding extends ViewDataBinding {

    protected AddressViewModel viewModel;
    public final ImageView icon;
    public final LinearLayout container;
    public final RelativeLayout panel;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;

    /**
     * iconPanel has no field. panelContainer becomes container, loadingPanel becomes panel, and
     * firstText through eighthText map in order to labelOne through labelEight.
     */
    protected TabContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
    ImageView iconImage, LinearLayout iconPanel, LinearLayout panelContainer, RelativeLayout loadingPanel, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = iconImage;
        this.container = panelContainer;
        this.panel = loadingPanel;
        this.labelOne = firstText;
        this.labelTwo = secondText;
        this.labelThree = thirdText;
        this.labelFour = fourthText;
        this.labelFive = fifthText;
        this.labelSix = sixthText;
        this.labelSeven = seventhText;
        this.labelEight = eighthText;
    }

    public abstract void setViewModel(AddressViewModel viewModel);

    @Nullable
    public AddressViewModel getViewModel() {
        return viewModel;
    }
}
