package com.torlelin.viewmodel;

import com.torlelin.model.Extension;

import rx.functions.Func1;

/**
 * Marks each loaded Extension against the filter's text and passes the same object on.
 */
public final class ExtensionSelectAction implements Func1 {
    public final ExtensionFilterViewModel filter;

    public ExtensionSelectAction(
            ExtensionFilterViewModel mFilter) {
        this.filter = mFilter;
    }

    @Override
    public final Object call(Object p1) {
        ExtensionFilterViewModel mFilter = filter;
        // Any input that is not an Extension throws ClassCastException here.
        Extension mExtension = (Extension) p1;
        mFilter.selectExtension(mExtension);
        return mExtension;
    }
}
