/*
 * Gives the file upload layout its own binding type on top of LoadingFrameBinding, adding no
 * fields or behaviour of its own.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The file upload field (view_file_upload) under the name the verification form uses.
 */
public abstract class ViewFileUploadBinding extends LoadingFrameBinding {
    /**
     * All fifteen views go to the base constructor by position and unchanged, so a subclass must
     * supply them in the order the base expects. A swapped pair of views of the same type would
     * compile and bind the wrong widgets.
     */
    protected ViewFileUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout frameLayout,
            android.widget.ImageView closeButton,
            android.widget.ImageView iconImage,
            android.widget.ImageView nextArrow,
            android.widget.ImageView imageOne,
            android.widget.ImageView imageTwo,
            android.widget.ImageView previousArrow,
            android.view.View divider,
            android.widget.ProgressBar nextProgress,
            android.widget.RelativeLayout layout,
            android.widget.RelativeLayout layoutOne,
            android.widget.RelativeLayout layoutTwo,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            android.widget.TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount, frameLayout, closeButton, iconImage,
                nextArrow, imageOne, imageTwo, previousArrow, divider, nextProgress, layout,
                layoutOne, layoutTwo, titleText, subtitleText, valueText);
    }
}
