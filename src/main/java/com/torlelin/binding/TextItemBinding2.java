/*
 * Abstract data binding holder for a single TextView, with a protected PostboardItemViewModel item
 * field that only subclasses can read or assign, since no accessor is declared.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.postboard.editor.PostboardItemViewModel;

public abstract class TextItemBinding2 extends ViewDataBinding {

    // views
    public final TextView tv;
    // variables
    protected PostboardItemViewModel item;

    protected TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

}
