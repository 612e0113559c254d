/*
 * Wraps a layout for data binding without exposing any of its views as fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding3 extends ViewDataBinding {

    /**
     * Two guidelines, an image, two spaces and a text view are accepted. Only the first three
     * arguments reach ViewDataBinding, and no view is kept in a field.
     */
    protected GuidelineBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                Guideline leftGuideline, Guideline rightGuideline,
                                ImageView imageView, Space flexSpace,
                                Space weightSpace, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
