/*
 * Lists price history entries and lets a row expand when its entry has comments. A click flips the
 * item's clicked flag and asks for that row to be rebound, and the arrow icon rotates one way or
 * the other. Both rotation animations are loaded once in the constructor and shared by every row.
 */
package com.torlelin.adapter.market;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torlelin.R;
import com.torlelin.adapter.BaseBindingAdapter;
import com.torlelin.binding.FeatureItemBinding;
import com.torlelin.f.q1.market.PriceHistoryItem;
import com.torlelin.model.market.inquiry.PriceHistory;

import java.util.List;

public class PriceHistoryAdapter extends BaseBindingAdapter<PriceHistory, FeatureItemBinding> {
    /**
     * Loaded once and reused by every row's icon.
     */
    private Animation rotateForwardAnim;
    private Animation rotateReverseAnim;

    public PriceHistoryAdapter(Context context, List<PriceHistory> list) {
        super(list);
        rotateForwardAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_180);
        rotateReverseAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_180_reverse);
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, FeatureItemBinding binding, int position, PriceHistory item) {
        PriceHistoryItem itemViewModel = new PriceHistoryItem(binding.getRoot().getContext(), item);
        holder.getBinding().setViewModel(itemViewModel);
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without comments ignore clicks, so their clicked flag and icon never
                // change.
                if(itemViewModel.hasComments()){
                    getItem(position).setClicked(!getItem(position).isClicked());
                    // Rebinding the row lets the view model re-read the flipped clicked flag.
                    notifyItemChanged(position);
                    // The subtitle's visibility is read before the rebind takes effect. A subtitle
                    // that is visible now is about to collapse, so the reverse rotation plays;
                    // otherwise the forward one does.
                    holder.getBinding().icon.startAnimation(binding.subtitle.getVisibility() == View.VISIBLE ? rotateReverseAnim : rotateForwardAnim);
                }
            }
        });
        // Applies the new view model at once, so the padding set next is not followed by a delayed
        // binding pass for this row.
        holder.getBinding().executePendingBindings();
        // These padding values are raw pixels, not density-scaled units.
        holder.getBinding().caption.setPadding(20, 2, 20, 2);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_price_history;
    }
}
