/*
 * Abstract binding that exposes three image views and three relative layouts as public final
 * fields, set once from a subclass constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageRelativeBinding extends ViewDataBinding {

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final RelativeLayout layoutOne;

    public final RelativeLayout layoutTwo;

    public final RelativeLayout layoutThree;

    protected ThreeImageRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOne,
                                        ImageView imageTwo, ImageView imageThree, RelativeLayout layoutOne, RelativeLayout layoutTwo,
                                        RelativeLayout layoutThree) {
        // Each field receives the argument at the same position, so imageOne to imageThree and
        // layoutOne to layoutThree follow the order a subclass passes them in.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
    }
}
