/*
 * Abstract binding for a pricing or contact card with a button, a container, a header layout and
 * four text fields. Subclasses bind a DomainPricingViewModel through setItem. The stored item is
 * read back through getItem.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.ui.domain.DomainPricingViewModel;

public abstract class QuoteCardBinding extends ViewDataBinding {

    public final Button button;

    public final LinearLayout container;

    public final RelativeLayout headerLayout;

    public final TextView nameText;

    public final TextView positionText;

    public final TextView phoneText;

    public final TextView emailText;

    /**
     * Holds the last item given to setItem; it is null before that.
     */
    protected DomainPricingViewModel mItem;

    protected QuoteCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button,
                               ImageView closeButton, LinearLayout layoutOne, LinearLayout container,
                               RelativeLayout headerLayout, TextView nameText, TextView positionText, TextView phoneText,
                               TextView emailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.positionText = positionText;
        this.phoneText = phoneText;
        this.emailText = emailText;
    }


    /**
     * Subclasses are expected to store the item in mItem and schedule a rebind.
     */
    public abstract void setItem(DomainPricingViewModel item);

    /**
     * Returns null until setItem has stored an item.
     */
    @Nullable
    public DomainPricingViewModel getItem() {
        return mItem;
    }
}
