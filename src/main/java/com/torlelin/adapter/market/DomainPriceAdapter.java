/*
 * Shows one editable row per domain validation result, with a for-sale toggle and a currency price
 * field, and writes every edit straight back into the list item. Each view holder gets its own
 * price watcher once, when the holder is created. Each bind then points that watcher at the row's
 * current position, so typed prices go to whichever item the recycled view now shows. The toggle
 * listener is replaced on every bind and records the for-sale flag on the item at the bound
 * position.
 */
package com.torlelin.adapter.market;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputEditText;
import com.torlelin.R;
import com.torlelin.adapter.BaseBindingAdapter;
import com.torlelin.binding.SwitchInputBinding;
import com.torlelin.f.q1.market.ValidateDomainResultItem;
import com.torlelin.model.market.ValidateDomainsResponse.ValidateDomainResult;
import com.torlelin.view.custom.CurrencyTextWatcher;

import java.util.List;

public class DomainPriceAdapter extends BaseBindingAdapter<ValidateDomainResult, SwitchInputBinding> {
    public DomainPriceAdapter(Context context, List<ValidateDomainResult> list) {
        super(list);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false);

        // The watcher is attached here rather than in bindItem because the text listener is added
        // and never removed. Adding it on each bind would stack one more watcher on a recycled
        // field every time.
        WatchedViewHolder<SwitchInputBinding, DomainPriceWatcher> holder = new WatchedViewHolder<>(view);

        // inject the watcher in the ViewHolder
        SwitchInputBinding binding = holder.getBinding();
        holder.setWatcher(new DomainPriceWatcher(binding.inputField));
        binding.inputField.addTextChangedListener(holder.getWatcher());

        return holder;
    }

    @Override
    protected void bindItem(BindingViewHolder holder, SwitchInputBinding binding, int position, ValidateDomainResult item) {
        // Every holder this adapter creates is a WatchedViewHolder, so this cast holds for holders
        // made by this adapter.
        WatchedViewHolder<SwitchInputBinding, DomainPriceWatcher> watchedViewHolder = (WatchedViewHolder<SwitchInputBinding, DomainPriceWatcher>) holder;
        // update the CurrencyTextWatcher position
        watchedViewHolder.getWatcher().setPosition(position);

        ValidateDomainResultItem viewModel = new ValidateDomainResultItem(binding.getRoot().getContext(), item);
        binding.setViewModel(viewModel);

        // The listener is replaced on each bind and captures this bind's position, so a toggle on
        // a recycled view updates the item it now shows.
        watchedViewHolder.getBinding().toggle.setOnCheckedChangeListener((buttonView, isChecked) -> onForSaleChanged(position, buttonView, isChecked));
    }

    private void onForSaleChanged(int position, CompoundButton buttonView, boolean isChecked) {
        getItem(position).setForSale(isChecked);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_domain_price_market;
    }

    public class DomainPriceWatcher extends CurrencyTextWatcher{
        /**
         * Index into the adapter's list that price edits are written to. Only bindItem changes it.
         */
        private int position;

        public DomainPriceWatcher(TextInputEditText inputEditText) {
            super(inputEditText);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Runs after the base currency handling, then stores the converted value of
            // lastGoodInput as the price of the item at the watcher's current position.
            getItem(position).setPrice(getValueInDollars(lastGoodInput));
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
