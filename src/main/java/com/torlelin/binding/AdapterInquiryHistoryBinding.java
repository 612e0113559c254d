package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout adapter_inquiry_history: the inquiry row of FlagItemBinding, the
 * AbstractHeaderBinding that InquiryHistoryAdapter casts to (slot 0 the root, 1 the flag icon,
 * 2 to 4 the quote, the status and the assignee, llFlags by id).
 */
public class AdapterInquiryHistoryBinding extends FlagItemBinding {
    public AdapterInquiryHistoryBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root);
    }
}
