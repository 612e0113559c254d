/*
 * Holds final references to a scrolling screen with a toolbar, back, search and close icons,
 * relative rows, a linear header panel, a divider and many text views. A subclass passes the views
 * positionally into the protected constructor, which stores each in one field. No field here
 * shares a view with another.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ScrollableFormBinding extends ViewDataBinding {

    /**
     * Fields are declared in a different order from the parameters and the assignments; the
     * constructor body is the only place that pairs them.
     */
    public final RelativeLayout priceLayout;
    public final RelativeLayout statusLayout;
    public final NestedScrollView scrollView;
    public final TextView statusText;
    public final RelativeLayout sortLayout;
    public final TextView expiryText;
    public final TextView labelText;
    public final RelativeLayout filterLayout;
    public final UniToolbarView toolbar;
    public final ImageView searchIcon;
    public final TextView valueText;
    public final RelativeLayout extensionLayout;
    public final TextView priceText;
    public final TextView registrarText;
    public final TextView extensionText;
    public final TextView noteText;
    public final TextView footerText;
    public final LinearLayout headerLayout;
    public final TextView nameServerText;
    public final ImageView closeIcon;
    public final TextView titleText;
    public final TextView lockingText;
    public final TextView dateText;
    public final TextView marketText;
    public final ImageView backIcon;
    public final View divider;
    public final TextView countText;
    public final TextView subtitleText;

    /**
     * Nineteen TextView parameters share one type, so their order must match what the subclass
     * passes; a swap still compiles.
     */
    protected ScrollableFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, ImageView backIcon, ImageView iconView, ImageView searchIcon,
        ImageView closeIcon, ImageView extraIcon, LinearLayout contentPanel, RelativeLayout switchPanel,
        RelativeLayout statusLayout, RelativeLayout headerPanel, RelativeLayout filterLayout,
        RelativeLayout priceLayout, RelativeLayout statsLayout,
        NestedScrollView scrollView, TextView titleText, TextView captionText, TextView subtitleText,
        TextView priceText, TextView statusText, TextView extensionText, TextView lockingText,
        TextView dateText, TextView countText, TextView valueText, TextView marketText,
        TextView registrarText, TextView nameServerText, TextView hintText, TextView labelText,
        TextView summaryText, TextView expiryText, TextView footerText,
        TextView noteText, View divider) {
        // ViewDataBinding gets the binding component, the root and the observed local field count
        // first, as Java requires of a super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.priceLayout = priceLayout;
        this.statusLayout = statusLayout;
        this.scrollView = scrollView;
        this.statusText = statusText;
        // switchPanel becomes sortLayout and statsLayout becomes extensionLayout; the other stored
        // relative layouts keep their argument names.
        this.sortLayout = switchPanel;
        this.expiryText = expiryText;
        this.labelText = labelText;
        this.filterLayout = filterLayout;
        this.toolbar = toolbar;
        this.searchIcon = searchIcon;
        this.valueText = valueText;
        this.extensionLayout = statsLayout;
        this.priceText = priceText;
        this.registrarText = registrarText;
        this.extensionText = extensionText;
        this.noteText = noteText;
        this.footerText = footerText;
        // headerLayout is the LinearLayout contentPanel argument, not the RelativeLayout
        // headerPanel.
        this.headerLayout = contentPanel;
        this.nameServerText = nameServerText;
        // The icons keep their argument names: backIcon, searchIcon and closeIcon.
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.lockingText = lockingText;
        this.dateText = dateText;
        this.marketText = marketText;
        this.backIcon = backIcon;
        // divider is a plain View and the last constructor argument.
        this.divider = divider;
        this.countText = countText;
        this.subtitleText = subtitleText;
    }

}
