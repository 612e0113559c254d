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

/**
 * Holds the views of a screen with a search bar, a sticky scroll view, a radio button and a list.
 * It has no view model setter, so content is pushed into the views by callers.
 */
public abstract class SearchBarBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final SmartButton actionButton;
    public final AppCompatRadioButton radioButton;
    public final LinearLayout panel;
    public final RelativeLayout contentPanel;
    public final RecyclerView recyclerView;
    public final CustomStickScrollView stickScroll;
    public final SearchBarView searchBar;

    /**
     * Arguments are positional and must match the order declared here. Each one is kept in the
     * field of the same name.
     */
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, SmartButton actionButton, AppCompatRadioButton radioButton,
                               LinearLayout panel, RelativeLayout contentPanel, RecyclerView recyclerView,
                               CustomStickScrollView stickScroll, SearchBarView searchBar
    ) {
        // The local field count fixes how many observables the binding can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.radioButton = radioButton;
        this.panel = panel;
        this.contentPanel = contentPanel;
        this.recyclerView = recyclerView;
        this.stickScroll = stickScroll;
        this.searchBar = searchBar;
    }
}
