/*
 * Holds typed references to the three views of the fingerprint options screen; a subclass
 * constructor fills them once and the screen's code then reads them.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The fingerprint options screen: toolbar and the row with the fingerprint switch.
 */
public abstract class ActivityFingerprintOptionsBinding extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    @NonNull
    public final android.widget.RelativeLayout rlFingerprint;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchFingerprint;

    /**
     * The views arrive already found and cast by the subclass, and _localFieldCount goes to
     * ViewDataBinding unchanged; the subclass shown passes 0.
     */
    protected ActivityFingerprintOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.RelativeLayout rlFingerprint, androidx.appcompat.widget.SwitchCompat switchFingerprint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.rlFingerprint = rlFingerprint;
        this.switchFingerprint = switchFingerprint;
    }
}
