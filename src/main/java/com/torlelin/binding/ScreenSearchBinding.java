/*
 * Abstract binding for a search screen. A toolbar, a card, a content area, the results list, a
 * search bar, a search icon and an action button are exposed as final fields set once in the
 * constructor. No view model is declared here.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.SearchBarView;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.buttons.ActionButton;

public abstract class ScreenSearchBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final SearchBarView searchBar;
    public final android.widget.ImageView searchIcon;
    public final ActionButton actionButton;

    protected ScreenSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, CardView cardView, ConstraintLayout contentLayout,
        ImageView logoImage, LinearLayout errorLayout, LinearLayout emptyLayout,
        RecyclerView recyclerView, NestedScrollView recommendedLayout,
        SearchBarView searchBar, ActionButton actionButton, TextView urlText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The logoImage argument is exposed under the name searchIcon, so code looking for the
        // logo reaches it through that field.
        this.searchIcon = logoImage;
        this.toolbar = toolbar;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.actionButton = actionButton;
    }
}
