/*
 * Abstract data-binding base for a form inside a coordinator layout, with a toolbar, a next
 * button, a search field and two checkable option rows. A concrete subclass passes all views in
 * once and implements setModel to attach a ForwardingPresenter. The protected model field is
 * declared for that presenter.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.presenter.ForwardingPresenter;
import com.torlelin.view.custom.CheckableRelativeLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class RadioFormBinding2 extends ViewDataBinding {

    // variables
    protected ForwardingPresenter model;

    // views
    public final UniToolbarView toolbar;
    public final Button nextButton;
    public final CoordinatorLayout rootCoordinator;
    public final EditText searchInput;
    public final LinearLayout optionsLayout;
    public final CheckableRelativeLayout firstOption;
    public final RelativeLayout middleLayout;
    public final CheckableRelativeLayout secondOption;
    public final TextView hintText;

    /**
     * Parameters are matched by position, so the subclass must pass views in exactly this order.
     * Several neighbouring parameters share a type, so a swap would still compile.
     */
    protected RadioFormBinding2(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, Button nextButton, CoordinatorLayout rootCoordinator, EditText searchInput, LinearLayout headerLayout, LinearLayout optionsLayout, RadioButton firstRadioButton, RadioButton secondRadioButton, CheckableRelativeLayout firstOption, RelativeLayout middleLayout, CheckableRelativeLayout secondOption, TextView titleText, TextView hintText, View footerView) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
        this.nextButton = nextButton;
        this.rootCoordinator = rootCoordinator;
        this.searchInput = searchInput;
        this.optionsLayout = optionsLayout;
        this.firstOption = firstOption;
        this.middleLayout = middleLayout;
        this.secondOption = secondOption;
        this.hintText = hintText;
    }

    /**
     * Each concrete subclass decides how the presenter is stored and bound to the layout's views.
     */
    public abstract void setModel(ForwardingPresenter model);
}
