/*
 * Wraps a domain chip so its label shows in a medium-weight span while checked and as plain text
 * otherwise.
 */
package com.torlelin.f.q1.market;

import android.content.Context;

import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.DomainChip;
import com.torlelin.viewmodel.ApiViewModel;

public class DomainChipViewModel extends ApiViewModel {
    private Context context;
    private DomainChip chip;

    public DomainChipViewModel(Context context, DomainChip chip) {
        this.context = context;
        this.chip = chip;
    }

    public CharSequence getLabel() {
        // The checked flag is read from the chip on each call, so the styling follows the chip's
        // current state.
        if (isChecked()) {
            return AppUtils.createMediumSpannable(context, chip.getLabel());
        }
        return chip.getLabel();
    }

    public boolean isChecked() {
        return chip.isChecked();
    }
}
