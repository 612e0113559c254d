/*
 * Abstract data binding holder whose constructor accepts two guidelines, two image views, a
 * WelcomePathView3, a space and a title, but forwards only the binding component, root and local
 * field count to ViewDataBinding.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WelcomePathBinding5 extends ViewDataBinding {

    protected WelcomePathBinding5(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline collection1, androidx.constraintlayout.widget.Guideline collection2, android.widget.ImageView icon, com.torlelin.view.custom.paths.WelcomePathView3 path, android.widget.ImageView logo, android.widget.Space spaceTextCollection, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
