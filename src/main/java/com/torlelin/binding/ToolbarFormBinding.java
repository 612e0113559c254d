/*
 * Keeps the views of a form with a toolbar, an entry field, two buttons, an icon, two containers
 * and two text views under public names. A subclass fills them once through the protected
 * constructor, which also hands the root to ViewDataBinding. No data is bound here.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that ImportDomainsBinding binds, under the names its
 * callers use.
 */
public abstract class ToolbarFormBinding extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    @NonNull
    public final android.widget.Button btContinue;

    @NonNull
    public final android.widget.Button btImport;

    /**
     * The field the user types into; nothing here reads or watches it.
     */
    @NonNull
    public final android.widget.EditText etDomains;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final android.widget.LinearLayout llMainContainer;

    @NonNull
    public final android.widget.TextView tvDescription;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * appBar is stored as toolbar. Besides the two Buttons there are two LinearLayouts and two
     * TextViews, and each pair is told apart only by argument order, so a swapped pair still
     * compiles.
     */
    protected ToolbarFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button btContinue,
            android.widget.Button btImport, android.widget.EditText etDomains,
            android.widget.ImageView ivIcon, android.widget.LinearLayout llBottomContainer,
            android.widget.LinearLayout llMainContainer, android.widget.TextView tvDescription,
            android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = appBar;
        this.btContinue = btContinue;
        this.btImport = btImport;
        this.etDomains = etDomains;
        this.ivIcon = ivIcon;
        this.llBottomContainer = llBottomContainer;
        this.llMainContainer = llMainContainer;
        this.tvDescription = tvDescription;
        this.titleText = titleText;
    }
}
