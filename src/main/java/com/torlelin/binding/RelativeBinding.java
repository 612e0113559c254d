/*
 * Keeps a RelativeLayout, a title and a subtitle under their parameter names, as an abstract
 * data-binding base. It adds a DomainPriceViewModel setter that a subclass implements and a
 * protected selectedItem field the base class never assigns.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.DomainPriceViewModel;

public abstract class RelativeBinding extends ViewDataBinding {

    public final RelativeLayout mainLayout;
    public final TextView itemTitle;
    public final TextView itemSubtitle;

    protected DomainPriceViewModel selectedItem;

    protected RelativeBinding(Object localBinder, View root, int localFieldCount,
            RelativeLayout mainLayout, TextView itemTitle,
            TextView itemSubtitle) {

        super(localBinder, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.itemTitle = itemTitle;
        this.itemSubtitle = itemSubtitle;
    }

    public abstract void setViewModel(DomainPriceViewModel viewModel);

}
