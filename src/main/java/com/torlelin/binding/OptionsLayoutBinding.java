/*
 * Holds final references to an options screen: toolbar, two buttons, a coordinator, six option
 * rows of two layout types, three switches, a scroll view and an included FormEditTextBinding for
 * an email field. A subclass passes every view through the protected constructor. The class
 * declares no variables and no binding logic of its own.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    @NonNull
    public final LinearLayout topPanel;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    /**
     * Rows two, five and six are typed as CheckableRelativeLayout and rows one, three and four as
     * RelativeLayout. The constructor parameters keep the same split, so rows cannot change places
     * across the two types.
     */
    @NonNull
    public final android.widget.RelativeLayout optionRowOne;
    @NonNull
    public final com.torlelin.view.custom.CheckableRelativeLayout optionRowTwo;
    @NonNull
    public final android.widget.RelativeLayout optionRowThree;
    @NonNull
    public final android.widget.RelativeLayout optionRowFour;
    @NonNull
    public final com.torlelin.view.custom.CheckableRelativeLayout optionRowFive;
    @NonNull
    public final com.torlelin.view.custom.CheckableRelativeLayout optionRowSix;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchThird;
    /**
     * switchFirst is filled from the switchFourth parameter and switchSecond from switchFifth,
     * while switchThird takes the parameter of the same name, so these fields follow argument
     * position, not parameter names.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchFirst;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSecond;
    @NonNull
    public final FormEditTextBinding emailBinding;

    /**
     * After the three base arguments the views arrive in a fixed order, and many share a type,
     * such as three RadioButtons, three switches and four TextViews. A subclass that passes
     * same-typed views out of order still compiles yet binds the wrong views.
     */
    protected OptionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torlelin.view.custom.UniToolbarView toolbar, Button firstButton, Button secondButton, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , LinearLayout topPanel, LinearLayout footer, RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird
        , android.widget.RelativeLayout optionRowOne, com.torlelin.view.custom.CheckableRelativeLayout optionRowTwo, android.widget.RelativeLayout optionRowThree, android.widget.RelativeLayout optionRowFour
        , com.torlelin.view.custom.CheckableRelativeLayout optionRowFive, com.torlelin.view.custom.CheckableRelativeLayout optionRowSix, androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.SwitchCompat switchThird, androidx.appcompat.widget.SwitchCompat switchFourth, androidx.appcompat.widget.SwitchCompat switchFifth, TextView labelOne, TextView labelTwo
        , TextView labelThree, TextView labelFour, FormEditTextBinding emailBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.topPanel = topPanel;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.coordinator = coordinator;
        this.optionRowOne = optionRowOne;
        this.optionRowTwo = optionRowTwo;
        this.optionRowThree = optionRowThree;
        this.optionRowFour = optionRowFour;
        this.optionRowFive = optionRowFive;
        this.optionRowSix = optionRowSix;
        this.scrollView = scrollView;
        this.switchThird = switchThird;
        this.switchFirst = switchFourth;
        this.switchSecond = switchFifth;
        this.emailBinding = emailBinding;
    }

}
