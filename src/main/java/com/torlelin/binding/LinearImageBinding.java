/*
 * Abstract binding for an image gallery row with one exposed image and a main layout. Subclasses
 * bind an ImageGalleryViewModel through setItem, and getItem returns whatever was last stored.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.postboard.ImageGalleryViewModel;

public abstract class LinearImageBinding extends ViewDataBinding {

    public final ImageView imageOne;

    public final LinearLayout layoutMain;

    protected ImageGalleryViewModel mItem;

    protected LinearImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOne, ImageView imageThree, LinearLayout layoutMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.layoutMain = layoutMain;
    }

    public abstract void setItem(ImageGalleryViewModel item);

    /**
     * Returns null until a subclass setItem has stored an item, hence the Nullable annotation.
     */
    @Nullable
    public ImageGalleryViewModel getItem() {
        return mItem;
    }
}
