package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout adapter_job_history: the job history row of InfoCardBinding (slot 0 the root, 1 the
 * clickable row, 2 to 4 the three text lines, 5 the status label).
 */
public class AdapterJobHistoryBinding extends InfoCardBinding {
    public AdapterJobHistoryBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root);
    }
}
