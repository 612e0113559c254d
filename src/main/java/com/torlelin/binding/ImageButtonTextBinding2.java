/*
 * Abstract binding for a search-history row with a close button and a title text. The item is held
 * in mItem, which subclasses set through the abstract setItem.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.SearchHistoryItem;

public abstract class ImageButtonTextBinding2 extends ViewDataBinding {

    public final ImageButton closeButton;

    public final TextView titleText;

    /**
     * Stays null until a subclass setItem stores an item; subclasses read it when binding.
     */
    protected SearchHistoryItem mItem;

    protected ImageButtonTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ImageButton closeButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
    }

    public abstract void setItem(SearchHistoryItem item);

}
