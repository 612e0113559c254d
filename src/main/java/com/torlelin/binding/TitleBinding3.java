/*
 * Keeps one title TextView, as an abstract data-binding base. It adds a PortfolioViewModel setter
 * that a subclass implements and a protected selectedItem field the base class never assigns.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.PortfolioViewModel;

public abstract class TitleBinding3 extends ViewDataBinding {

    public final TextView titleText;

    protected PortfolioViewModel selectedItem;

    protected TitleBinding3(Object localBinder, View root, int localFieldCount,
            TextView titleText) {

        super(localBinder, root, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewModel(PortfolioViewModel viewModel);

}
