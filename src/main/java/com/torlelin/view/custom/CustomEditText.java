/*
 * Overrides onKeyPreIme, which sees key events before the input method consumes them. That way a
 * back press that dismisses the keyboard still reaches the optional listener set by
 * setImeListener, along with the field's current text.
 */
package com.torlelin.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** EditText that reports the back key pressed while the keyboard is up. */
public class CustomEditText extends AppCompatEditText {

    private EditTextImeBackListener onImeBack;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release is reported, so one press gives one call instead of one for down
        // and one for up. The super call still runs, so the keyboard still closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onImeBack != null) {
            onImeBack.onImeBack(this, String.valueOf(getText()));
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setImeListener(EditTextImeBackListener listener) {
        onImeBack = listener;
    }

    public interface EditTextImeBackListener {
        void onImeBack(CustomEditText ctrl, String text);
    }
}
