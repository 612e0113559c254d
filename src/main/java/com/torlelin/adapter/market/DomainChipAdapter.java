/*
 * Shows selectable domain chips. Tapping a row flips the chip's checked flag, redraws that row and
 * reports the chip and its position to the ChipClickListener. The checked state lives on the
 * DomainChip objects themselves, so it carries over when a row is rebound.
 */
package com.torlelin.adapter.market;

import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.CheckBoxBinding;
import com.torlelin.model.market.DomainChip;
import com.torlelin.adapter.BaseBindingAdapter;
import com.torlelin.f.q1.market.DomainChipViewModel;

import java.util.List;

public class DomainChipAdapter extends BaseBindingAdapter<DomainChip, CheckBoxBinding> {

    private ChipClickListener listener;

    public interface ChipClickListener {
        void onItemClick(DomainChip item, int position);
    }

    public DomainChipAdapter(List<DomainChip> objects, ChipClickListener listener) {
        super(objects);
        this.listener = listener;
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, CheckBoxBinding binding, int position, DomainChip item) {
        holder.getBinding().setModel(new DomainChipViewModel(binding.getRoot().getContext(), item));
        // Each bind sets a new click listener in place of the previous one, capturing this bind's
        // item and position.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setChecked(!item.isChecked());
                // Rebinding the row makes its view model reflect the toggled flag; the listener
                // then sees the new state, for example true after tapping an unchecked chip.
                notifyItemChanged(position);
                listener.onItemClick(item, position);
            }
        });
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_add_domains_market;
    }
}
