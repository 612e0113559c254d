/*
 * Abstract base binding for a card details layout that exposes a button, two container fields and
 * four text view fields as public final fields for subclasses and callers.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button btNewUser;
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvJoinUs;
    @NonNull
    public final TextView tvLoginAccount;
    public final android.widget.TextView text;

    protected CardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btAction, ConstraintLayout clContainer, Guideline fgFirstLine,
        Guideline fgISecondLine, Guideline fgThirdLane, ImageView ivRegistered, Space vFirstSpace,
        Space vSecondSpace, TextView tvTitle, TextView tvSubtitle, TextView tvDescription,
        TextView tvFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters are stored under other field names: btAction becomes btNewUser, tvDescription
        // becomes tvJoinUs and tvFooter becomes tvLoginAccount. tvSubtitle and clContainer each
        // fill two fields, so text and tvSubtitle refer to one view, and clContainer and
        // constraint refer to another.
        this.text = tvSubtitle;
        this.btNewUser = btAction;
        this.clContainer = clContainer;
        this.constraint = clContainer;
        this.tvSubtitle = tvSubtitle;
        this.tvJoinUs = tvDescription;
        this.tvLoginAccount = tvFooter;
    }
}
