/*
 * Holds final references to a toolbar, a progress bar, two relative rows, a scroll view, a switch
 * and a text view, set once through the protected constructor; two of them also have a second
 * name.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class SettingsBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final RelativeLayout rlOnDeviceNotificationSettings;
    public final NestedScrollView scrollView;
    public final RelativeLayout rlNotificationSettings;
    public final SwitchCompat switchNotification;
    public final ContentLoadingProgressBar progressBar;
    public final TextView tvOnDeviceNotificationMessage;
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;
    public final androidx.core.widget.ContentLoadingProgressBar checkBox;

    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, ImageView backIcon, ContentLoadingProgressBar progressBar,
        RelativeLayout firstRelative, RelativeLayout secondRelative, NestedScrollView scrollView,
        SwitchCompat toggle, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // toggleSwitch and switchNotification are the one SwitchCompat, so a checked-change
        // listener set on either applies under both names.
        this.toggleSwitch = toggle;
        // checkBox is typed ContentLoadingProgressBar and holds the progressBar argument.
        this.checkBox = progressBar;
        this.toolbar = toolbar;
        // secondRelative becomes rlOnDeviceNotificationSettings, firstRelative becomes
        // rlNotificationSettings and titleText becomes tvOnDeviceNotificationMessage.
        this.rlOnDeviceNotificationSettings = secondRelative;
        this.scrollView = scrollView;
        this.rlNotificationSettings = firstRelative;
        this.switchNotification = toggle;
        this.progressBar = progressBar;
        this.tvOnDeviceNotificationMessage = titleText;
    }

}
