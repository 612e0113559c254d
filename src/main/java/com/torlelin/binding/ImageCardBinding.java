/*
 * Gives typed access to an icon, its container and a reply text, and takes an
 * InquiryConversationPresenter through an abstract setter that subclasses implement.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.presenter.market.InquiryConversationPresenter;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView replyDescription;
    protected InquiryConversationPresenter viewModel;

    /**
     * helpIcon is accepted but stored in no field.
     */
    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView helpIcon, ImageView icon, RelativeLayout container, TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        // replyDescription is filled from the labelText argument.
        this.replyDescription = labelText;
    }

    public abstract void setViewModel(InquiryConversationPresenter viewModel);
}
