package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout adapter_postboard_theme, a theme row of the postboard theme picker, through
 * AvatarItemBinding: the root at slot 0, the preview at 1, the checked container at 2, the
 * description at 3, each tagged "binding_<slot>" in the layout, and the id-only ivIcon at 4.
 */
public class AdapterPostboardThemeBinding extends AvatarItemBinding {

    public AdapterPostboardThemeBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root);
    }
}
