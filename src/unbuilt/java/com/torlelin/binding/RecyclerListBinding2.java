package com.torlelin.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

/**
 * Holds a list screen with a search input, notes input, three icons, a loading bar, an empty
 * state, a RecyclerView and three nested bindings.
 */
public abstract class RecyclerListBinding2 extends ViewDataBinding {

    // views
    public final UniToolbarView toolbar;
    public final TextInputEditText searchInput;
    public final EditText notesInput;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final ContentLoadingProgressBar loadingBar;
    public final RelativeLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    /**
     * These three fields hold child bindings of the declared binding types, not plain views. Their
     * own views are reached through them.
     */
    public final ImageRowBinding2 itemHandler;
    public final OptionDetailBinding eventHandler;
    public final ActionButtonsBinding listHandler;

    /**
     * Arguments are stored in the order given, with no null checks. The three ImageViews and three
     * TextViews each arrive consecutively, so a swap compiles but misbinds.
     */
    protected RecyclerListBinding2(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, TextInputEditText searchInput, EditText notesInput, ImageView iconOne, ImageView iconTwo, ImageView iconThree, LinearLayout topLayout, LinearLayout bottomLayout, ContentLoadingProgressBar loadingBar, RelativeLayout emptyLayout, RecyclerView recyclerView, ScrollView scrollView, TextInputLayout searchLayout, TextView titleText, TextView subtitleText, TextView footerText, ImageRowBinding2 itemHandler, OptionDetailBinding eventHandler, ActionButtonsBinding listHandler) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.notesInput = notesInput;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.loadingBar = loadingBar;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.itemHandler = itemHandler;
        this.eventHandler = eventHandler;
        this.listHandler = listHandler;
    }
}
