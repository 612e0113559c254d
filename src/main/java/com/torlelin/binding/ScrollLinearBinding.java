/*
 * Gives typed access to a scrolling layout with a toolbar, a button, panels and three included
 * sub-layouts. The included parts are exposed as their own binding objects, so their inner views
 * are reached through them rather than through fields here.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ScrollLinearBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button button;
    public final LinearLayout linearLayout;
    public final FrameLayout frameLayout;
    public final RelativeLayout firstRelative;
    public final RelativeLayout secondRelative;
    /**
     * A binding object rather than a view; the included layout's own views are reached through it.
     */
    public final RelativeInfoBinding relativeInfo;
    public final IconItemBinding iconItem;
    public final CardDetailBinding cardDetail;

    /**
     * imageView, firstLayout, scrollView, descText and titleText are accepted but stored in no
     * field.
     */
    protected ScrollLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, Button button, ImageView imageView,
                                  LinearLayout firstLayout, LinearLayout linearLayout, FrameLayout frameLayout,
                                  RelativeLayout firstRelative, RelativeLayout secondRelative, ScrollView scrollView,
                                  TextView descText, TextView titleText, RelativeInfoBinding relativeInfo,
                                  IconItemBinding iconItem, CardDetailBinding cardDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.button = button;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.firstRelative = firstRelative;
        this.secondRelative = secondRelative;
        this.relativeInfo = relativeInfo;
        this.iconItem = iconItem;
        this.cardDetail = cardDetail;
    }
}
