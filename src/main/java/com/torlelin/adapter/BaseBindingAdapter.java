/*
 * Turns the list adapter into a data-binding one. Each row view is inflated from getLayoutId for
 * its view type and bound through DataBindingUtil in the holder's constructor. onBindViewHolder
 * looks up the item, passes holder, typed binding, position and item to bindItem, then flushes
 * pending bindings. The holder classes are inner classes, so each one needs an enclosing adapter
 * instance.
 */
package com.torlelin.adapter;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base class for data-bound rows. Subclasses give the layout for each view type and fill the
 * binding in bindItem, or in bindViewHolder with the typed BindingHolder.
 */
public abstract class BaseBindingAdapter<T, K extends ViewDataBinding> extends ObjectListAdapter<T> {

    public BaseBindingAdapter(List<T> data) {
        super(data);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(getLayoutId(viewType), parent, false);
        // Always returns a BindingHolder. The default bindItem casts to that type, so a subclass
        // that creates another holder here must also override bindItem, or the cast fails.
        return new BindingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        final K binding = (K) bindingViewHolder.getBinding();
        bindItem(bindingViewHolder, binding, position, getItem(position));
        // Runs after bindItem, so values set there reach the views right away even when a subclass
        // does not flush them itself.
        bindingViewHolder.getBinding().executePendingBindings();
    }

    protected void bindItem(BindingViewHolder holder, K binding, int position, T model) {
        bindViewHolder((BindingHolder) holder, binding, position, model);
    }

    protected void bindViewHolder(BindingHolder holder, K binding, int position, T model) {
    }

    public abstract int getLayoutId(int viewType);

    /**
     * Carries a TextWatcher alongside its binding. The watcher is not attached here, so the
     * adapter that creates the holder must add it to its input field.
     */
    public class WatchedViewHolder<B extends ViewDataBinding, W extends TextWatcher> extends BindingViewHolder {
        public W watcher;

        public WatchedViewHolder(View itemView, W watcher) {
            super(itemView);
            this.watcher = watcher;
        }

        public W getWatcher() {
            return watcher;
        }

        public void setWatcher(W watcher) {
            this.watcher = watcher;
        }

        @Override
        public B getBinding() {
            return (B) super.getBinding();
        }

        public WatchedViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /** Holder whose binding is typed as the adapter's K. */
    public class BindingHolder extends BindingViewHolder {

        public BindingHolder(View itemView) {
            super(itemView);
        }

        @Override
        public K getBinding() {
            return (K) super.getBinding();
        }
    }
}
