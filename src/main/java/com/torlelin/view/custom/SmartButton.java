package com.torlelin.view.custom;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button of the app's forms. Its OnSingleClickListener lets a tap through only once: taps that
 * follow within a second are dropped, and with disableOnClick the button is disabled on the
 * tap, so the screen enables it again when the action ends without leaving.
 */
public class SmartButton extends AppCompatButton {

    public SmartButton(Context context) {
        super(context);
    }

    public SmartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract static class OnSingleClickListener implements View.OnClickListener {

        private static final long MIN_CLICK_INTERVAL = 1000;

        private final boolean disableOnClick;
        private long lastClickTime = -MIN_CLICK_INTERVAL;

        public OnSingleClickListener() {
            this(false);
        }

        public OnSingleClickListener(boolean disableOnClick) {
            this.disableOnClick = disableOnClick;
        }

        public abstract void onOneClick(View v);

        @Override
        public final void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < MIN_CLICK_INTERVAL) return;
            lastClickTime = now;
            if (disableOnClick && v != null) v.setEnabled(false);
            onOneClick(v);
        }
    }
}
