package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

/**
 * Holds a settings screen with a profile header, two switches and webLinks. drawerLayout is a
 * CoordinatorLayout despite its name.
 */
public abstract class SettingsBinding5 extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button saveButton;
    public final CoordinatorLayout drawerLayout;
    public final ImageView avatarImage;
    public final LinearLayout profileLayout;
    public final RelativeLayout relativeLayout7;
    public final RelativeLayout relativeLayout8;
    public final NestedScrollView container;
    public final SwitchCompat notificationsSwitch;
    public final SwitchCompat logoutAutoSwitch;
    public final FormEditTextBinding webLinks;

    /**
     * footerLayout, nameText and emailText are accepted but not kept as fields; find them through
     * the root view.
     */
    protected SettingsBinding5(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, Button saveButton, CoordinatorLayout drawerLayout,
            ImageView avatarImage, LinearLayout profileLayout,
            LinearLayout footerLayout, RelativeLayout relativeLayout7,
            RelativeLayout relativeLayout8, NestedScrollView container,
            SwitchCompat notificationsSwitch, SwitchCompat logoutAutoSwitch,
            TextView nameText, TextView emailText, FormEditTextBinding webLinks) {

        super(localBinder, root, localFieldCount);
        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.drawerLayout = drawerLayout;
        this.avatarImage = avatarImage;
        this.profileLayout = profileLayout;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        this.container = container;
        this.notificationsSwitch = notificationsSwitch;
        this.logoutAutoSwitch = logoutAutoSwitch;
        this.webLinks = webLinks;
    }

}
