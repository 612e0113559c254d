package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a toolbar screen with an icon and four texts.
 */
public abstract class AbstractIconTextBinding extends ViewDataBinding {
    // UI Components
    @NonNull
    public final android.widget.TextView detailText;
    
    @NonNull
    public final android.widget.TextView footerText;
    
    @NonNull
    public final android.widget.TextView headerText;
    
    @NonNull
    public final android.widget.ImageView iconImage;
    
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Four TextViews arrive in a row: header, subtitle, detail, footer. Their order is the only
     * check on which view lands in which field.
     */
    protected AbstractIconTextBinding(@Nullable Object bindingComponent, 
            @NonNull View root,
            int localFieldCount,
            com.torlelin.view.custom.UniToolbarView toolbar,
            android.widget.ImageView iconImage,
            android.widget.LinearLayout iconContainer,
            android.widget.TextView headerText,
            android.widget.TextView subtitleText,
            android.widget.TextView detailText,
            android.widget.TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        
        this.toolbar = toolbar;
        this.iconImage = iconImage;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;

    }
}
