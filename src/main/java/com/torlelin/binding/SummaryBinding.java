/*
 * Holds the views of a summary screen for a subclass to supply: six LinearLayout rows and sixteen
 * TextView values, all public and final. A subclass passes them in through the protected
 * constructor, which stores each one under its field and hands the root and field count to
 * ViewDataBinding. Nothing here reads or writes a value; callers put text into the value views
 * directly.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The domain data summary (fragment_domain_data_seller): six rows of labelled values.
 */
public abstract class SummaryBinding extends ViewDataBinding {
    /**
     * The six row containers share one type, so only their position in the constructor tells them
     * apart.
     */
    @NonNull
    public final android.widget.LinearLayout rowOne;

    @NonNull
    public final android.widget.LinearLayout rowTwo;

    @NonNull
    public final android.widget.LinearLayout rowThree;

    @NonNull
    public final android.widget.LinearLayout rowFour;

    @NonNull
    public final android.widget.LinearLayout rowFive;

    @NonNull
    public final android.widget.LinearLayout rowSix;

    /**
     * Sixteen value views for six rows: nothing here ties a value to its row, so which row shows
     * which value is fixed by the layout alone.
     */
    @NonNull
    public final android.widget.TextView valueOne;

    @NonNull
    public final android.widget.TextView valueTwo;

    @NonNull
    public final android.widget.TextView valueThree;

    @NonNull
    public final android.widget.TextView valueFour;

    @NonNull
    public final android.widget.TextView valueFive;

    @NonNull
    public final android.widget.TextView valueSix;

    @NonNull
    public final android.widget.TextView valueSeven;

    @NonNull
    public final android.widget.TextView valueEight;

    @NonNull
    public final android.widget.TextView valueNine;

    @NonNull
    public final android.widget.TextView valueTen;

    @NonNull
    public final android.widget.TextView valueEleven;

    @NonNull
    public final android.widget.TextView valueTwelve;

    @NonNull
    public final android.widget.TextView valueThirteen;

    @NonNull
    public final android.widget.TextView valueFourteen;

    @NonNull
    public final android.widget.TextView valueFifteen;

    @NonNull
    public final android.widget.TextView valueSixteen;

    /**
     * All 22 view parameters are of two types, so a subclass that swaps two of the same type still
     * compiles but stores the wrong view in each field. Arguments must follow the order of the
     * layout's tags.
     */
    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout rowOne, android.widget.LinearLayout rowTwo,
            android.widget.LinearLayout rowThree, android.widget.LinearLayout rowFour,
            android.widget.LinearLayout rowFive, android.widget.LinearLayout rowSix,
            android.widget.TextView valueOne, android.widget.TextView valueTwo,
            android.widget.TextView valueThree, android.widget.TextView valueFour,
            android.widget.TextView valueFive, android.widget.TextView valueSix,
            android.widget.TextView valueSeven, android.widget.TextView valueEight,
            android.widget.TextView valueNine, android.widget.TextView valueTen,
            android.widget.TextView valueEleven, android.widget.TextView valueTwelve,
            android.widget.TextView valueThirteen, android.widget.TextView valueFourteen,
            android.widget.TextView valueFifteen, android.widget.TextView valueSixteen) {
        // This call must come first in Java. The base keeps the root and sizes its table of field
        // observers from _localFieldCount before the fields below are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.valueEleven = valueEleven;
        this.valueTwelve = valueTwelve;
        this.valueThirteen = valueThirteen;
        this.valueFourteen = valueFourteen;
        this.valueFifteen = valueFifteen;
        this.valueSixteen = valueSixteen;
    }
}
