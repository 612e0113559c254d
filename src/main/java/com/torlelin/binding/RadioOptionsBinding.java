/*
 * Exposes a toolbar, an options container and 23 RelativeLayout rows of a radio-option list as
 * final fields. The constructor also takes ten RadioButtons, a NestedScrollView and 22 TextViews.
 * After the ViewDataBinding call it stores only the toolbar, the container and the rows. The rows
 * are separate fields rather than an array, so code that walks every option must name each field
 * from row0 through row22.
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

public abstract class RadioOptionsBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final LinearLayout optionsContainer;
    /**
     * Row fields are numbered from zero: row0 is the first RelativeLayout argument and row22 is
     * the twenty-third.
     */
    public final RelativeLayout row0;
    public final RelativeLayout row1;
    public final RelativeLayout row2;
    public final RelativeLayout row3;
    public final RelativeLayout row4;
    public final RelativeLayout row5;
    public final RelativeLayout row6;
    public final RelativeLayout row7;
    public final RelativeLayout row8;
    public final RelativeLayout row9;
    public final RelativeLayout row10;
    public final RelativeLayout row11;
    public final RelativeLayout row12;
    public final RelativeLayout row13;
    public final RelativeLayout row14;
    public final RelativeLayout row15;
    public final RelativeLayout row16;
    public final RelativeLayout row17;
    public final RelativeLayout row18;
    public final RelativeLayout row19;
    public final RelativeLayout row20;
    public final RelativeLayout row21;
    public final RelativeLayout row22;

    /**
     * Argument order is toolbar, options container, ten RadioButtons, twenty-three rows, the
     * scroll view, then twenty-two TextViews. Within each group the arguments share a type.
     * Swapping two rows at the call site still compiles and exchanges which view those two fields
     * hold, and the same holds for the radio buttons and labels.
     */
    protected RadioOptionsBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, UniToolbarView toolbar,
                                   LinearLayout optionsContainer, RadioButton radioButton,
                                   RadioButton radioButton2, RadioButton radioButton3,
                                   RadioButton radioButton4, RadioButton radioButton5,
                                   RadioButton radioButton6, RadioButton radioButton7,
                                   RadioButton radioButton8, RadioButton radioButton9,
                                   RadioButton radioButton10,
                                   RelativeLayout row0, RelativeLayout row1, RelativeLayout row2,
                                   RelativeLayout row3, RelativeLayout row4, RelativeLayout row5,
                                   RelativeLayout row6, RelativeLayout row7, RelativeLayout row8,
                                   RelativeLayout row9, RelativeLayout row10, RelativeLayout row11,
                                   RelativeLayout row12, RelativeLayout row13, RelativeLayout row14,
                                   RelativeLayout row15, RelativeLayout row16, RelativeLayout row17,
                                   RelativeLayout row18, RelativeLayout row19, RelativeLayout row20,
                                   RelativeLayout row21, RelativeLayout row22,
                                   NestedScrollView nestedScrollView, TextView textView,
                                   TextView textView2, TextView textView3, TextView textView4,
                                   TextView textView5, TextView textView6, TextView textView7,
                                   TextView textView8, TextView textView9, TextView textView10,
                                   TextView textView11, TextView textView12, TextView textView13,
                                   TextView textView14, TextView textView15, TextView textView16,
                                   TextView textView17, TextView textView18, TextView textView19,
                                   TextView textView20, TextView textView21, TextView textView22) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.optionsContainer = optionsContainer;
        // Each row field is assigned from the argument of the same name, one to one, so row names
        // here match positions exactly.
        this.row0 = row0;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.row13 = row13;
        this.row14 = row14;
        this.row15 = row15;
        this.row16 = row16;
        this.row17 = row17;
        this.row18 = row18;
        this.row19 = row19;
        this.row20 = row20;
        this.row21 = row21;
        this.row22 = row22;
    }
}
