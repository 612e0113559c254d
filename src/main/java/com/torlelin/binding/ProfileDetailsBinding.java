/*
 * Gives typed access to a detail layout's seven row layouts, four panels and twenty-two text views
 * through public final fields, with no view model. The constructor forwards the first three
 * arguments to ViewDataBinding and then stores the views in field order. Two arguments are
 * accepted without a field, so argument positions and field names drift apart partway through.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Layout binding for a detail UI with many rows and panels.
 */
public abstract class ProfileDetailsBinding extends ViewDataBinding {

    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;
    public final LinearLayout seventhRow;
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final RelativeLayout thirdPanel;
    public final RelativeLayout fourthPanel;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView titleThree;
    public final TextView titleFour;
    public final TextView titleFive;
    public final TextView titleSix;
    public final TextView titleSeven;
    public final TextView titleEight;
    public final TextView titleNine;
    public final TextView titleTen;
    public final TextView titleEleven;
    public final TextView titleTwelve;
    public final TextView titleThirteen;
    public final TextView titleFourteen;
    public final TextView titleFifteen;
    public final TextView titleSixteen;
    public final TextView titleSeventeen;
    public final TextView titleEighteen;
    public final TextView titleNineteen;
    public final TextView titleTwenty;
    public final TextView titleTwentyOne;
    public final TextView titleTwentyTwo;

    /**
     * Takes eight LinearLayouts, four RelativeLayouts and twenty-three TextViews. It keeps seven,
     * four and twenty-two of them, dropping the LinearLayout named linearLayout and the TextView
     * named textView.
     */
    protected ProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow, LinearLayout fifthRow, LinearLayout sixthRow, LinearLayout linearLayout, LinearLayout scrollView, RelativeLayout rowLayout, RelativeLayout bottomRow, RelativeLayout topLayout, RelativeLayout scrollPanel, TextView titleOne, TextView titleTwo, TextView titleThree, TextView titleFour, TextView titleFive, TextView titleSix, TextView titleSeven, TextView titleEight, TextView titleNine, TextView titleTen, TextView titleEleven, TextView titleTwelve, TextView titleThirteen, TextView titleFourteen, TextView textView, TextView titleFifteen, TextView titleSixteen, TextView titleSeventeen, TextView titleEighteen, TextView titleNineteen, TextView titleTwenty, TextView titleTwentyOne, TextView titleTwentyTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        // seventhRow comes from the eighth LinearLayout argument, scrollView, because the seventh,
        // linearLayout, is skipped.
        this.seventhRow = scrollView;
        // The four RelativeLayout arguments become firstPanel to fourthPanel in order: rowLayout,
        // bottomRow, topLayout, scrollPanel.
        this.firstPanel = rowLayout;
        this.secondPanel = bottomRow;
        this.thirdPanel = topLayout;
        this.fourthPanel = scrollPanel;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.titleFive = titleFive;
        this.titleSix = titleSix;
        this.titleSeven = titleSeven;
        this.titleEight = titleEight;
        this.titleNine = titleNine;
        this.titleTen = titleTen;
        this.titleEleven = titleEleven;
        this.titleTwelve = titleTwelve;
        this.titleThirteen = titleThirteen;
        this.titleFourteen = titleFourteen;
        // The argument named textView sits between titleFourteen and titleFifteen and is not
        // stored, so titleFifteen is the sixteenth text argument. A caller passing views by
        // position must keep that extra slot, or every later title shifts by one.
        this.titleFifteen = titleFifteen;
        this.titleSixteen = titleSixteen;
        this.titleSeventeen = titleSeventeen;
        this.titleEighteen = titleEighteen;
        this.titleNineteen = titleNineteen;
        this.titleTwenty = titleTwenty;
        this.titleTwentyOne = titleTwentyOne;
        this.titleTwentyTwo = titleTwentyTwo;
    }
}
