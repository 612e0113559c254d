/*
 * Abstract data-binding base for a settings screen with a toolbar, an action button, a coordinator
 * layout, an avatar image, two rows each holding a switch, a scroll view and an included
 * FormEditTextBinding. The constructor forwards the root to ViewDataBinding and assigns arguments
 * to public final fields, exposing several of them under two names.
 */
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

public abstract class SettingsBinding5 extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button actionButton;
    public final CoordinatorLayout contentLayout;
    public final ImageView iconImage;
    public final LinearLayout profileLayout;
    public final RelativeLayout relativeLayout7;
    public final RelativeLayout relativeLayout8;
    public final NestedScrollView scrollView;
    public final RelativeLayout secondRow;
    public final SwitchCompat secondSwitch;
    /**
     * A child binding for an included layout, handed in already built; it is the same object as
     * toolbarInclude.
     */
    public final FormEditTextBinding webLinks;
    public final FormEditTextBinding toolbarInclude;
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;
    public final RelativeLayout firstRow;
    public final androidx.appcompat.widget.SwitchCompat firstSwitch;

    /**
     * footerLayout, nameText and emailText are accepted but not stored; drawerLayout becomes
     * contentLayout and container becomes scrollView.
     */
    protected SettingsBinding5(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, Button saveButton, CoordinatorLayout drawerLayout,
            ImageView avatarImage, LinearLayout profileLayout,
            LinearLayout footerLayout, RelativeLayout relativeLayout7,
            RelativeLayout relativeLayout8, NestedScrollView container,
            SwitchCompat notificationsSwitch, SwitchCompat logoutAutoSwitch,
            TextView nameText, TextView emailText, FormEditTextBinding webLinks) {

        super(localBinder, root, localFieldCount);
        // relativeLayout7 backs both firstRow and relativeLayout7, and notificationsSwitch backs
        // firstSwitch. Further down, relativeLayout8 backs both relativeLayout8 and secondRow,
        // while logoutAutoSwitch backs secondSwitch.
        this.firstRow = relativeLayout7;
        this.firstSwitch = notificationsSwitch;
        this.toolbarInclude = webLinks;
        this.toolbarLayout = toolbar;
        this.toolbar = toolbar;
        this.actionButton = saveButton;
        this.contentLayout = drawerLayout;
        this.iconImage = avatarImage;
        this.profileLayout = profileLayout;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        this.scrollView = container;
        this.secondRow = relativeLayout8;
        this.secondSwitch = logoutAutoSwitch;
        this.webLinks = webLinks;
    }

}
