/*
 * Lists registration-year prices. Each row's PricingViewModel reports a choice back here, and the
 * adapter passes that pricing on to the YearSelectionListener unchanged.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.RowBinding;
import com.torlelin.model.Pricing;
import com.torlelin.viewmodel.PricingViewModel;

import java.util.List;

public class PricingAdapter extends BaseBindingAdapter<Pricing, RowBinding> implements PricingViewModel.PricingSelectListener {

    private YearSelectionListener listener;
    /**
     * Replaced on each bind, so it holds only the last bound row's view model.
     */
    private PricingViewModel pricingViewModel;

    public PricingAdapter(List<Pricing> pricingList, YearSelectionListener listener) {
        super(pricingList);
        this.listener = listener;

    }

    @Override
    protected void bindItem(BindingViewHolder holder, RowBinding binding, int position, Pricing model) {
        pricingViewModel = new PricingViewModel(binding.getRoot().getContext(), model, this);
        ((RowBinding)holder.getBinding()).setViewModel(pricingViewModel);
        ((RowBinding)holder.getBinding()).executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_registration_year;
    }

    @Override
    public void onPricingSelected(Pricing pricing) {
        // Forwarded as is; the adapter keeps no record of which pricing was chosen.
        listener.onYearSelected(pricing);
    }

    public interface YearSelectionListener {
        void onYearSelected(Pricing pricing);
    }
}
