/*
 * Gives typed access to a toolbar, a container and ten rows of a choice list. The constructor also
 * receives four radio buttons, a scroll view and ten text views, but keeps none of them, so only
 * the container and the rows can be reached through the fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class RadioGroupBinding2 extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final LinearLayout container;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowFive;
    public final RelativeLayout rowSix;
    public final RelativeLayout rowSeven;
    public final RelativeLayout rowEight;
    public final RelativeLayout rowNine;
    public final RelativeLayout rowTen;

    /**
     * Arguments are matched by position across about thirty parameters, so the caller must keep
     * this exact order: toolbar, container, four radio buttons, ten rows, the scroll view and then
     * ten texts.
     */
    protected RadioGroupBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, LinearLayout container, RadioButton radioButtonOne,
                                 RadioButton radioButtonTwo, RadioButton radioButtonThree, RadioButton radioButtonFour,
                                 RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree,
                                 RelativeLayout rowFour, RelativeLayout rowFive, RelativeLayout rowSix,
                                 RelativeLayout rowSeven, RelativeLayout rowEight, RelativeLayout rowNine,
                                 RelativeLayout rowTen, NestedScrollView scrollView, TextView
        textOne, TextView textTwo, TextView textThree, TextView textFour,
                                 TextView textFive, TextView textSix, TextView textSeven,
                                 TextView textEight, TextView textNine, TextView textTen
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        // Each row argument goes to the field of the same name, rowOne through rowTen, in order.
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
    }
}
