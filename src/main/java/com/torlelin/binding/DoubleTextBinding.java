/*
 * Keeps two text views, after ViewDataBinding takes the root: firstText from the welcomeText
 * argument and secondText from nameText.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DoubleTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;

    protected DoubleTextBinding(Object localBinder, View root, int localFieldCount,
            TextView welcomeText, TextView nameText) {

        super(localBinder, root, localFieldCount);
        this.firstText = welcomeText;
        this.secondText = nameText;
    }

}
