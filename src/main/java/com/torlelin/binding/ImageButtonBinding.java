/*
 * Keeps an ImageButton and its label as public final fields, as an abstract data-binding base. It
 * adds a ValidateDomainItem setter that a subclass implements and a protected selectedItem field
 * the base class never assigns.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.ValidateDomainItem;

public abstract class ImageButtonBinding extends ViewDataBinding {

    public final ImageButton imageButton;
    public final TextView imageLabel;

    protected ValidateDomainItem selectedItem;

    protected ImageButtonBinding(Object localBinder, View root, int localFieldCount,
            ImageButton imageButton, TextView imageLabel) {

        super(localBinder, root, localFieldCount);
        this.imageButton = imageButton;
        this.imageLabel = imageLabel;
    }

    public abstract void setViewModel(ValidateDomainItem viewModel);

}
