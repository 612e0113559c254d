/*
 * Supplies the title, description, hint, icon and input check for a domain-forwarding screen,
 * choosing each by the integer type given at construction, and passes the continue click to its
 * listener.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.RegisteredDomainDetails;
import androidx.databinding.BaseObservable;

public class DomainForwardViewModel extends BaseObservable {

    private Context context = TorlelinApplication.getContext();

    // 0: Facebook, 1: Twitter, otherwise free forwarding
    private int type;
    private DomainForwardListener listener;

    public DomainForwardViewModel(int type, DomainForwardListener listener) {
        this.type = type;
        this.listener = listener;
        prefillDefaultUrl();
    }

    private void prefillDefaultUrl() {
        if (type == 2) {
            listener.onEditTextSetValue("http://");
        }
    }

    public String getDescription() {
        // Only type 1 gets its own text here and in getHint and getTitle; 0, 2 and any other value
        // share the forwarding wording.
        return type == 1
                ? context.getString(R.string.twitter_description)
                : context.getString(R.string.enter_the_website_address_you_would_like_nto_forward_to);
    }

    public String getHint() {
        return type == 1 ? "Twitter Username" : context.getString(R.string.eg_example_com);
    }

    public Drawable getIcon() {
        switch (type) {
            case 0:
                return ContextCompat.getDrawable(context, R.drawable.facebook_black);
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.twitter_black);
            default:
                return ContextCompat.getDrawable(context, R.drawable.free_forwardblack);
        }
    }

    public String getTitle() {
        return type == 1 ? "Twitter" : context.getString(R.string.free_forwarding);
    }

    public boolean isValidInput(String input) {
        return input != null && !input.isEmpty() && !"https://".equalsIgnoreCase(input)
                && !(type == 2 && "http://".equalsIgnoreCase(input));
    }

    /**
     * Does nothing with the loaded details.
     */
    public void onDetailsLoaded(RegisteredDomainDetails details) { }

    public void onContinue(View view) {
        listener.onContinueClick();
    }

    public interface DomainForwardListener {
        void onContinueClick();
        void onEditTextSetValue(String input);
    }
}
