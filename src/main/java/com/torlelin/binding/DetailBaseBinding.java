/*
 * Declares the two text views of an event log row and the view model field that subclasses keep
 * behind setData.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that DetailItemBinding binds, under the names its callers
 * use.
 */
public abstract class DetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView eventTimeText;

    @NonNull
    public final android.widget.TextView eventDescriptionText;

    /**
     * Nullable, so code that reads it must allow for a missing view model.
     */
    @Nullable
    protected com.torlelin.f.q1.market.EventLogViewModel data;

    protected DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView eventTimeText, android.widget.TextView eventDescriptionText) {
        // The local field count sizes the base's set of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.eventTimeText = eventTimeText;
        this.eventDescriptionText = eventDescriptionText;
    }

    /**
     * Abstract; the subclass decides whether the value is stored in data and whether a rebind
     * follows.
     */
    public abstract void setData(@Nullable com.torlelin.f.q1.market.EventLogViewModel data);
}
