/*
 * Lists countries, optionally with their phone codes, and gives the fast scroller's bubble the
 * first letter of each country's name.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.CountryItemBinding;
import com.torlelin.model.CountryInfo;
import com.torlelin.view.custom.RecyclerViewFastScroller;
import com.torlelin.viewmodel.CountryItemViewModel;

import java.util.List;

public class CountryAdapter extends BaseBindingAdapter<CountryInfo, CountryItemBinding> implements RecyclerViewFastScroller.BubbleTextGetter {

    private boolean showPhoneCode;

    /**
     * Fixed at construction and passed to every row's view model.
     */
    public CountryAdapter(List<CountryInfo> items, boolean showPhoneCode) {
        super(items);
        this.showPhoneCode = showPhoneCode;
    }

    @Override
    protected void bindItem(BindingViewHolder holder, CountryItemBinding binding, int position, CountryInfo model) {
        ((CountryItemBinding) holder.getBinding()).setCountry(new CountryItemViewModel(model, showPhoneCode, binding.getRoot().getContext()));
        ((CountryItemBinding) holder.getBinding()).executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_country;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Takes the first character of the name. An empty name makes substring throw, so each name
        // needs at least one character.
        return getItem(pos).getName().substring(0, 1);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}
