/*
 * Exposes a form screen's toolbar, two buttons, form container and three TextViews as final
 * fields. The constructor receives many more views than it keeps. Of eleven LinearLayouts only
 * formContainer is stored, and of ten TextViews only titleText, valueText and footerText are
 * stored.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class DetailFormBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final LinearLayout formContainer;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView footerText;

    /**
     * The stored TextViews are the first, the second to last and the last TextView arguments. The
     * seven between them, textView3 to textView9, go to no field, so inserting or removing a
     * TextView parameter shifts which view valueText and footerText receive.
     */
    protected DetailFormBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, UniToolbarView toolbar, Button primaryButton,
                                 Button secondaryButton, LinearLayout linearLayout,
                                 LinearLayout linearLayout2, LinearLayout linearLayout3,
                                 LinearLayout linearLayout4, LinearLayout linearLayout5,
                                 LinearLayout linearLayout6, LinearLayout linearLayout7,
                                 LinearLayout linearLayout8, LinearLayout linearLayout9,
                                 LinearLayout linearLayout10, LinearLayout formContainer,
                                 TextView titleText, TextView textView3, TextView textView4,
                                 TextView textView5, TextView textView6, TextView textView7,
                                 TextView textView8, TextView textView9, TextView valueText,
                                 TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.formContainer = formContainer;
        this.titleText = titleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }
}
