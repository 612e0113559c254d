/*
 * Gives typed access to a search screen with a toolbar, a search bar, a radio button, an action
 * button, a list inside a sticky scroll view and a bottom panel. The constructor maps generic
 * argument names onto the field names.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.CustomStickScrollView;
import com.torlelin.view.custom.SearchBarView;
import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final SmartButton btContinue;
    public final AppCompatRadioButton cbFindDomain;
    public final LinearLayout llBottom;
    public final RelativeLayout contentPanel;
    public final RecyclerView rvDomains;
    public final CustomStickScrollView scrollView;
    /**
     * Holds the same toolbar instance as toolbar, so both names reach one view.
     */
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;
    public final SearchBarView search;

    /**
     * Arguments bind by position; actionButton becomes btContinue and recyclerView becomes
     * rvDomains.
     */
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, SmartButton actionButton, AppCompatRadioButton radioButton,
                               LinearLayout panel, RelativeLayout contentPanel, RecyclerView recyclerView,
                               CustomStickScrollView stickScroll, SearchBarView searchBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbar;
        this.toolbar = toolbar;
        this.btContinue = actionButton;
        // cbFindDomain is typed as AppCompatRadioButton, taken from the radioButton argument.
        this.cbFindDomain = radioButton;
        this.llBottom = panel;
        this.contentPanel = contentPanel;
        this.rvDomains = recyclerView;
        this.scrollView = stickScroll;
        this.search = searchBar;
    }
}
