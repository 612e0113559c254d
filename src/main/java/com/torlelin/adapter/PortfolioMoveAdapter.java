/*
 * Lists portfolios for a move. Top-level portfolios, which have no parent id, and sub-portfolios
 * use different layouts and binding classes. bindItem chooses its binding cast with the same
 * parent-id test as getItemViewType, so the cast matches the layout inflated for that row. Tapping
 * a row passes its portfolio to the listener.
 */
package com.torlelin.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.binding.SingleTextBinding5;
import com.torlelin.binding.TitleBinding3;
import com.torlelin.model.Portfolio;
import com.torlelin.model.detail.PortfolioViewModel;

import java.util.List;

public class PortfolioMoveAdapter extends BaseBindingAdapter<Portfolio, ViewDataBinding> {

    private OnPortfolioClickListener itemClickListener;

    public PortfolioMoveAdapter(List<Portfolio> items, OnPortfolioClickListener itemClickListener) {
        super(items);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindItem(BaseBindingAdapter<Portfolio, ViewDataBinding>.BindingViewHolder holder, ViewDataBinding binding, int position, Portfolio model) {
        // Reads from the list again instead of using model; both come from the same position.
        final Portfolio item = getItem(position);
        final boolean isTitle = item.getParentId() == null;
        final PortfolioViewModel viewModel = new PortfolioViewModel(item);

        if (isTitle) {
            ((TitleBinding3) holder.getBinding()).setViewModel(viewModel);
        } else {
            ((SingleTextBinding5) holder.getBinding()).setViewModel(viewModel);
        }

        // Set on every bind, so a recycled row always reports the portfolio it now shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(item);
            }
        });

        holder.getBinding().executePendingBindings();
    }

    // Top-level portfolios use view type 0, sub-portfolios view type 1.
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getParentId() == null ? 0 : 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Defaults to the top-level layout, so any view type other than 0 or 1 also gets it.
        int layoutId = R.layout.adapter_portfolio_move_item;

        switch (viewType) {
            case 0:
                layoutId = R.layout.adapter_portfolio_move_item;
                break;
            case 1:
                layoutId = R.layout.adapter_portfolio_move_sub_item;
                break;
        }

        return layoutId;
    }

    public interface OnPortfolioClickListener {
        void onItemClick(Portfolio portfolio);
    }
}
