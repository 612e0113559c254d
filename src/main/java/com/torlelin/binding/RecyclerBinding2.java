/*
 * Abstract data binding holder exposing a RecyclerView from its layout. The constructor assigns
 * the same rvList view to both the rvList and recyclerView fields, so either name reaches the one
 * list.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView rvList;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvList, android.view.View subSwipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = rvList;
        this.rvList = rvList;
    }

}
