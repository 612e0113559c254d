/*
 * Holds a custom SmartButton, a divider, a container line and four text views as public final
 * fields, set once by a subclass constructor after ViewDataBinding setup, with parameters mapped
 * to differently named fields.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSmartButtonBinding extends ViewDataBinding {
    // UI Components
    @NonNull
    public final android.widget.LinearLayout line;
    
    @NonNull
    public final android.widget.TextView tvTitle;
    
    @NonNull
    public final android.view.View dividerView;
    
    @NonNull
    public final android.widget.TextView tvTitleLimit;
    
    @NonNull
    public final android.widget.TextView tvSubtitleLimit;
    
    @NonNull
    public final com.torlelin.view.custom.SmartButton smartButton;
    
    @NonNull
    public final android.widget.TextView tvSubtitle;
    /**
     * Set from the imageContainer argument, so that layout is exposed as llEmailLimit.
     */
    public final android.widget.LinearLayout llEmailLimit;

    /**
     * The text arguments are remapped: titleText fills tvSubtitle, messageText fills
     * tvSubtitleLimit, actionText fills tvTitle and footerText fills tvTitleLimit, while container
     * becomes line.
     */
    protected AbstractSmartButtonBinding(@Nullable Object bindingComponent, 
            @NonNull View root,
            int localFieldCount,
            com.torlelin.view.custom.SmartButton smartButton,
            android.widget.ImageView iconImage,
            android.view.View dividerView,
            android.widget.LinearLayout container,
            android.widget.LinearLayout imageContainer,
            android.widget.TextView titleText,
            android.widget.TextView messageText,
            android.widget.TextView actionText,
            android.widget.TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.llEmailLimit = imageContainer;
        
        this.smartButton = smartButton;
        this.dividerView = dividerView;
        this.line = container;
        this.tvSubtitle = titleText;
        this.tvSubtitleLimit = messageText;
        this.tvTitle = actionText;
        this.tvTitleLimit = footerText;
    }
}
