/*
 * Shows an error state built from the view_error layout: an image, a message and one of two
 * buttons, either text or picture style, whose clicks go to a listener. Either setter can be
 * called again on the same view. Each rewrites the message, the button choice and the labels, but
 * the two handle the images differently.
 */
package com.torlelin.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.ButtonImageBinding;

public class ViewError extends RelativeLayout {

    /**
     * Set during construction, and public so callers can reach the inflated views directly.
     */
    public ButtonImageBinding errorBinding;
    private Listener listener;
    private int type;

    public interface Listener {
        void onErrorButtonClick();
    }

    /**
     * Inflates view_error and attaches it to this layout. Every constructor calls this, so a
     * second call would add a second copy of the layout.
     */
    public void init() {
        errorBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_error,
                this,
                true
        );
    }

    public ViewError(Context context) {
        super(context);
        init();
    }

    public ViewError(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewError(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ViewError(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setError(int type, Integer image, CharSequence text, CharSequence button, Boolean pictureButton, Listener listener) {

        this.type = type;

        // A null image leaves imageA as it was, including its visibility, so an earlier image can
        // stay on screen.
        if (image != null) {
            errorBinding.imageA.setImageDrawable(ContextCompat.getDrawable(getContext(), image));
            errorBinding.imageA.setVisibility(VISIBLE);
        }

        // imageB belongs to the custom drawable path, so it is hidden here.
        errorBinding.imageB.setVisibility(GONE);
        errorBinding.textView.setText(text);

        // pictureButton true shows button2, false shows button1, and null hides both. Both buttons
        // get the label, so a later switch needs no reset.
        errorBinding.button2.setVisibility(pictureButton != null && pictureButton ? VISIBLE : GONE);
        errorBinding.button1.setVisibility(pictureButton == null || pictureButton ? GONE : VISIBLE);
        errorBinding.button2.setText(button);
        errorBinding.button1.setText(button);

        // A null listener keeps the earlier click handlers, so a previously set listener still
        // fires.
        if (listener != null) {
            this.listener = listener;
            errorBinding.button2.setOnClickListener(v -> listener.onErrorButtonClick());
            errorBinding.button1.setOnClickListener(v -> listener.onErrorButtonClick());
        }

    }

    public void setErrorCustomDrawable(int type, Drawable image, CharSequence text, CharSequence button, Boolean pictureButton, Listener listener) {

        this.type = type;

        // Unlike setError, this does not touch imageA, so imageA may stay visible beside imageB.
        errorBinding.imageB.setVisibility(VISIBLE);
        errorBinding.imageB.setImageDrawable(image);
        errorBinding.textView.setText(text);

        errorBinding.button2.setVisibility(pictureButton != null && pictureButton ? VISIBLE : GONE);
        errorBinding.button1.setVisibility(pictureButton == null || pictureButton ? GONE : VISIBLE);

        errorBinding.button2.setText(button);
        errorBinding.button1.setText(button);

        if (listener != null) {
            this.listener = listener;
            errorBinding.button2.setOnClickListener(v -> listener.onErrorButtonClick());
            errorBinding.button1.setOnClickListener(v -> listener.onErrorButtonClick());
        }

    }

}
