/*
 * Pairs a social link's name with an icon chosen by an integer type, loading the drawable through
 * the application context.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.TorlelinApplication;

public class SocialLinkViewModel {

    private Context context;
    private String name;
    private int type;

    public SocialLinkViewModel(String name, int type) {
        // Uses the application context rather than one passed in.
        this.context = TorlelinApplication.getContext();
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        // Types 1 and 2 share the Tumblr icon. Any value outside 0 to 6 falls through to the
        // office icon below.
        switch (type) {
            case 0:
                return ContextCompat.getDrawable(context, R.drawable.ic_google);
            case 1:
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.ic_tumblr);
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.ic_square_space);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.ic_launch_rock);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.ic_github);
            case 6:
                return ContextCompat.getDrawable(context, R.drawable.ic_blogger);

        }
        return ContextCompat.getDrawable(context, R.drawable.ic_office);
    }


}
