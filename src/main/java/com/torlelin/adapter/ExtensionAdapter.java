/*
 * Binds each Extension to the adapter_extension row through an ExtensionViewModel built from the
 * item and the row's context.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.ImageTextBinding5;
import com.torlelin.model.Extension;
import com.torlelin.viewmodel.ExtensionViewModel;

import java.util.List;

public class ExtensionAdapter extends BaseBindingAdapter<Extension, ImageTextBinding5> {
    public ExtensionAdapter(List<Extension> objects) {
        super(objects);
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, ImageTextBinding5 binding, int position, Extension item) {
        // The context comes from the inflated row's root view, so the adapter holds none of its
        // own; executePendingBindings applies the model at once instead of on the next frame.
        holder.getBinding().setViewModel(new ExtensionViewModel(item, binding.getRoot().getContext()));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_extension;
    }
}
