package com.torlelin.viewmodel;

import com.torlelin.model.Extension;

import rx.functions.Func1;

/**
 * Mapping step for the extension stream: it marks each extension checked when the filter text
 * names it, and passes the same object on.
 */
public final class ExtensionSelectAction implements Func1<Extension, Extension> {
    public final ExtensionFilterViewModel filter;

    public ExtensionSelectAction(
            ExtensionFilterViewModel mFilter) {
        this.filter = mFilter;
    }

    @Override
    public final Extension call(Extension extension) {
        filter.selectExtension(extension);
        return extension;
    }
}
