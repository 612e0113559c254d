/*
 * Holds the picker's three row views as public final fields for callers, filled once by the
 * subclass constructor.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The profile picture picker (view_profile_picture_picker): camera, gallery and remove rows.
 */
public abstract class PhotoSourceBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlCamera;

    /**
     * The same object as rlCamera, and so is layoutCamera. All three names refer to one view, so a
     * change made through one shows through the others.
     */
    @NonNull
    public final android.widget.RelativeLayout cameraOption;

    @NonNull
    public final android.widget.RelativeLayout layoutCamera;

    @NonNull
    public final android.widget.RelativeLayout rlGallery;

    /**
     * galleryOption and layoutGallery alias rlGallery in the same way.
     */
    @NonNull
    public final android.widget.RelativeLayout galleryOption;

    @NonNull
    public final android.widget.RelativeLayout layoutGallery;

    @NonNull
    public final android.widget.RelativeLayout rlRemove;

    protected PhotoSourceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RelativeLayout rlCamera, android.widget.RelativeLayout rlGallery,
            android.widget.RelativeLayout rlRemove) {
        // Passes the local field count straight to ViewDataBinding; the subclass shown gives zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlCamera = rlCamera;
        this.cameraOption = rlCamera;
        this.layoutCamera = rlCamera;
        this.rlGallery = rlGallery;
        this.galleryOption = rlGallery;
        this.layoutGallery = rlGallery;
        this.rlRemove = rlRemove;
    }
}
