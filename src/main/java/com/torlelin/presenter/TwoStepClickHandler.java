/*
 * Forwards two button clicks to a listener and ignores the clicked View, so a layout can bind to
 * onEnterRequiredButtonClick and onTurnOffButtonClick.
 */
package com.torlelin.presenter;

import android.view.View;

public class TwoStepClickHandler {

    public interface TwoStepClickListener {
        void onEnterRequiredClick();
        void onTurnOffClick();
    }

    private TwoStepClickListener listener;

    public TwoStepClickHandler(TwoStepClickListener listener) {
        // The listener is used without a null check on every click, so it must be non-null.
        this.listener = listener;
    }

    public void onEnterRequiredButtonClick(View view) {
        listener.onEnterRequiredClick();
    }

    public void onTurnOffButtonClick(View view) {
        listener.onTurnOffClick();
    }
}
