/*
 * Abstract binding for a file-upload field row. Of the many views it receives, it exposes a frame,
 * two images, a divider, two relative layouts and three text views. The bound FileUploadField
 * lives in mItem, is set through the abstract setItem and is read back through getItem.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.FileUploadField;

public abstract class LoadingFrameBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final View divider;

    public final RelativeLayout layoutOne;

    public final RelativeLayout layoutTwo;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    /**
     * Holds the last item passed to setItem; it is null before the first call.
     */
    protected FileUploadField mItem;

    protected LoadingFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout,
                                  ImageView closeButton, ImageView iconImage, ImageView nextArrow, ImageView imageOne,
                                  ImageView imageTwo, ImageView previousArrow, View divider, ProgressBar nextProgress,
                                  RelativeLayout layout, RelativeLayout layoutOne, RelativeLayout layoutTwo,
                                  TextView titleText, TextView subtitleText, TextView valueText) {
        // Only the views assigned below become public fields; the close button, arrows, progress
        // bar and outer layout arguments are not kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.divider = divider;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Can return null if setItem has not yet been called.
     */
    public FileUploadField getItem() {
        return mItem;
    }

    public abstract void setItem(FileUploadField item);
}
