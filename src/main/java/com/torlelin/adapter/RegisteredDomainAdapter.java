/*
 * Shows registered domains as checkable rows, adding click, long-press and selection-mode handling
 * to MultiSelectionSimpleAdapter. Each bind creates a RegisteredDomainItem view model and stops
 * the polling of the model the same row view held before. Live models are tracked so that
 * cancelAllPolling can stop them all. A long press is reported when it starts and again when the
 * finger lifts.
 */
package com.torlelin.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.binding.ItemCheckableBinding;
import com.torlelin.listener.BaseView;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.model.detail.RegisteredDomainItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RegisteredDomainAdapter extends MultiSelectionSimpleAdapter<RegisteredDomain, ItemCheckableBinding> {

    /**
     * Holds the view model currently bound to each row, so cancelAllPolling can reach each one.
     */
    private List<RegisteredDomainItem> boundViews = new ArrayList<>();
    /**
     * Weak keys let a row view be collected without this map keeping its view model alive. Looking
     * up the row root finds the model to retire when that view is bound again.
     */
    private final Map<View, RegisteredDomainItem> viewModelsByRow = new WeakHashMap<>();
    /**
     * The latest bound model, used within bindItem to register and bind the same instance.
     */
    private RegisteredDomainItem lastBoundView;

    private boolean selectionMode;
    /**
     * Shared by all rows. A long click sets it; the next ACTION_UP or the recycling of any row
     * clears it.
     */
    private boolean longPressed = false;

    private RegisteredDomainListener listener;

    public RegisteredDomainAdapter(List<RegisteredDomain> items, RegisteredDomainListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        longPressed = false;
    }

    public void cancelAllPolling() {
        for (RegisteredDomainItem viewModel : boundViews) {
            viewModel.cancelPolling();
        }
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ItemCheckableBinding binding, int position, RegisteredDomain model) {
        final RegisteredDomain item = model;

        View.OnLongClickListener longListener = view -> {
            // Returning true consumes the long click, so the plain click listener does not also
            // fire.
            longPressed = true;
            listener.onItemLongClick(item, position);
            return true;
        };

        View.OnTouchListener touchListener = (v, event) -> {
            // Forwards the event so the view still detects normal clicks and long clicks, then
            // returns true to consume it. The end callback fires only after a long press has
            // started.
            v.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP && longPressed) {
                longPressed = false;
                listener.onItemLongClickEnd(item, position);
            }
            return true;
        };

        // Cancelling and dropping the previous model keeps boundViews at one model per live row
        // view.
        RegisteredDomainItem previous = viewModelsByRow.get(binding.getRoot());
        if (previous != null) {
            previous.cancelPolling();
            boundViews.remove(previous);
        }
        lastBoundView = new RegisteredDomainItem(binding.getRoot().getContext(), selectionMode, isItemSelected(position), item, position, listener);
        boundViews.add(lastBoundView);
        viewModelsByRow.put(binding.getRoot(), lastBoundView);

        binding.checkBox.setOnClickListener(v -> {
            onTitleClick(item, position, v);
        });
        binding.headerLayout.setOnClickListener(v -> {
            onActionClick(item, position, v);
        });

        binding.headerLayout.setOnLongClickListener(longListener);
        binding.headerLayout.setOnTouchListener(touchListener);
        binding.checkBox.setOnLongClickListener(longListener);
        binding.checkBox.setOnTouchListener(touchListener);

        binding.setViewModel(lastBoundView);
        binding.executePendingBindings();
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Rebinds every row so the new view models pick up the mode.
        notifyDataSetChanged();
    }

    public List<RegisteredDomain> getDomains() {
        return getItems();
    }

    public void addDomains(List<RegisteredDomain> domains) {
        addAll(domains);
    }

    private void onTitleClick(RegisteredDomain item, int position, View view) {
        listener.onItemClick(item, position);
    }

    private void onActionClick(RegisteredDomain item, int position, View view) {
        listener.onItemClick(item, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_manage_registered_domain_item;
    }

    public interface RegisteredDomainListener extends BaseView {
        void onItemClick(RegisteredDomain item, int position);

        void onItemLongClick(RegisteredDomain item, int position);

        void onItemLongClickEnd(RegisteredDomain item, int position);

        void onRegistrantCentricItemLoad(String domain, int position);
    }
}
