/*
 * Exposes a button, a RoundedImageView and a TextView. The constructor stores actionButton as
 * confirmButton and nameText as descriptionText, and keeps no field for the RelativeLayout
 * container.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedAvatarBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final RoundedImageView avatarImage;
    public final TextView descriptionText;

    protected RoundedAvatarBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, Button actionButton, RoundedImageView avatarImage,
                                    RelativeLayout container, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = actionButton;
        this.avatarImage = avatarImage;
        this.descriptionText = nameText;
    }
}
