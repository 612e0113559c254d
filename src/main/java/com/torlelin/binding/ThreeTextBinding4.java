/*
 * Abstract binding for a message row that exposes three labels. Subclasses bind a MessageViewModel
 * through setItem, which is stored in mItem.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.MessageViewModel;

public abstract class ThreeTextBinding4 extends ViewDataBinding {

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    protected MessageViewModel mItem;

    protected ThreeTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, TextView labelOne,
                                TextView dateText, TextView statusText, TextView labelThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        // labelTwo takes the third TextView argument, statusText, and not dateText, which is not
        // stored.
        this.labelTwo = statusText;
        this.labelThree = labelThree;
    }

    public abstract void setItem(MessageViewModel item);

}
