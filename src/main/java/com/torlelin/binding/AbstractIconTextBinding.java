/*
 * Keeps a toolbar, one image and four text views as public final fields, filled once by a subclass
 * constructor after ViewDataBinding is set up. Arguments are assigned by position, and parameter
 * names differ from the fields they fill, so the constructor body is the reference for which view
 * lands where.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconTextBinding extends ViewDataBinding {
    // UI Components
    @NonNull
    public final android.widget.TextView tvStatus;
    
    @NonNull
    public final android.widget.TextView tvUserName;
    
    @NonNull
    public final android.widget.TextView tvEmail;
    
    @NonNull
    public final android.widget.ImageView ivFinger;
    
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    
    @NonNull
    public final android.widget.TextView tvPassword;

    /**
     * headerText becomes tvEmail, subtitleText becomes tvPassword, detailText becomes tvStatus and
     * footerText becomes tvUserName. Swapping two TextView arguments compiles but shows text in
     * the wrong place.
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
        this.ivFinger = iconImage;
        this.tvEmail = headerText;
        this.tvPassword = subtitleText;
        this.tvStatus = detailText;
        this.tvUserName = footerText;

    }
}
