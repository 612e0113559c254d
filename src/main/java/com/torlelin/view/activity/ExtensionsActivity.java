package com.torlelin.view.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.adapter.ExtensionAdapter;
import com.torlelin.binding.SearchListBinding4;
import com.torlelin.model.Event;
import com.torlelin.model.Extension;
import com.torlelin.model.RxBus;
import com.torlelin.view.custom.SearchBarView;
import com.torlelin.viewmodel.ExtensionFilterViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user tick domain extensions for a filter. The extensions already chosen come as text
 * under "selected_extensions" and start ticked; applying sends the ticked ones as event type EXTENSIONS_LIST and
 * closes the screen. The search bar narrows the list.
 */
public class ExtensionsActivity extends BaseActivity implements ExtensionFilterViewModel.Callback2, SearchBarView.Listener {

    private SearchListBinding4 binding;
    private ExtensionFilterViewModel viewModel;
    private ExtensionAdapter adapter;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_extensions;
    }

    @Override
    protected void doOnCreated() {
        binding = (SearchListBinding4) getDataBinding();
        String selected = getIntent().getStringExtra("selected_extensions");
        viewModel = new ExtensionFilterViewModel(this, selected == null ? "" : selected, this);
        binding.setViewModel(viewModel);
        adapter = new ExtensionAdapter(new ArrayList<>());
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        binding.searchBar.setListener(this);
        binding.actionButton.setOnClickListener(viewModel::onApplyClick);
        viewModel.loadExtensions();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_filter_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_reset) {
            viewModel.resetChecked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onExtensionsLoad(List<Extension> mExtensions, int visibility) {
        adapter.clearItems();
        adapter.addAllItems(mExtensions);
    }

    @Override
    public void onLoadingChange(boolean loading) {
        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReset() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onApply() {
        RxBus.getDefault().send(new Event(Event.EXTENSIONS_LIST, viewModel.getCheckedExtensions()));
        finish();
    }

    @Override
    public void onClearClick() {
        onTextChanged("");
    }

    @Override
    public void onFilterClick() {
    }

    @Override
    public void onTextChanged(String text) {
        adapter.clearItems();
        adapter.addAllItems(TextUtils.isEmpty(text) ? viewModel.getExtensions()
                : viewModel.filterByKeywords(text.split("\\s*,\\s*")));
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }
}
