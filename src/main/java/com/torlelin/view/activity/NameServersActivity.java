/*
 * Lets the user check name servers in a searchable list and sends the checked hostnames back over
 * EventBus. The hostnames already checked come from the "name_server_selected" extra and go to
 * NameServerSelectPresenter. That presenter is bound to the layout, loads the servers and reports
 * back through onNameServersLoad and onLoadingChange. Search text filters through the presenter
 * and rebuilds the adapter. onApply posts the presenter's checked hostnames and closes the screen.
 */
package com.torlelin.view.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.adapter.NameServerAdapter;
import com.torlelin.binding.ListProgressBinding;
import com.torlelin.model.Event;
import com.torlelin.model.NameServerCheckable;
import com.torlelin.presenter.NameServerSelectPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NameServersActivity extends BaseIntersectableActivity implements NameServerSelectPresenter.NameServerSelectView,
        SearchView.OnQueryTextListener {

    private ListProgressBinding binding;
    private NameServerSelectPresenter viewModel;
    private NameServerAdapter adapter;

    @Override
    protected void doOnCreated() {
        // getStringArrayListExtra returns null when the extra is absent, and that null is passed
        // to the presenter unchanged.
        ArrayList<String> checkedHostnames = getIntent().getStringArrayListExtra("name_server_selected");
        binding = (ListProgressBinding) getDataBinding();
        viewModel = new NameServerSelectPresenter(checkedHostnames,this);
        binding.setItem(viewModel);
        // The adapter starts empty and is filled by onNameServersLoad and by each change to the
        // search text.
        adapter = new NameServerAdapter(new ArrayList());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(NameServersActivity.this));
        binding.recyclerView.setAdapter(adapter);
        viewModel.loadNameServers();
        setBottomLayoutElevation(binding.recyclerView, binding.listContainer);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_name_servers;
    }

    @Override
    protected void initToolbar() {
        binding.toolbar.setTitle(getString(R.string.name_servers));
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onLoadingChange(boolean isLoading) {
        if (isLoading) {
            binding.progressBar.show();
        } else {
            binding.progressBar.hide();
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onGenericErrorRetryable(String error) {

    }

    @Override
    public void onGenericError(String error) {
        showErrorDialog(error);
    }

    @Override
    public void onNameServersLoad(List<NameServerCheckable> marketAset, int retryVisible) {
        adapter.clear();
        adapter.addAll(marketAset);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.listContainer.setVisibility(View.VISIBLE);
        binding.retryButton.setVisibility(retryVisible);
        // With the layout transition removed, later visibility changes inside emptyLayout happen
        // without animation.
        binding.emptyLayout.setLayoutTransition(null);
    }

    @Override
    public void onApply() {
        // NAME_SERVERS_SELECTED_LIST carries the checked hostnames. It goes only to EventBus, and
        // the screen closes right after.
        EventBus.getDefault().post(new Event(Event.NAME_SERVERS_SELECTED_LIST, viewModel.getCheckedHostnames()));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_name_servers_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling. Filtering already
        // happens on every change to the text.
        return false;
    }

    /**
     * An empty or null query restores the presenter's full list. Otherwise the query is split on
     * single spaces: "ns1 abc" gives the tokens "ns1" and "abc", and "a  b" gives "a", "" and "b",
     * because split keeps inner empty strings. The presenter's matches then replace the adapter
     * content.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (TextUtils.isEmpty(query)) {
            adapter.clear();
            adapter.addAll(viewModel.getNameServers());
            return true;
        }
        String[] queryTokens = query.split(" ");
        adapter.clear();
        List<NameServerCheckable> filteredList = viewModel.searchNameServers(queryTokens);
        adapter.addAll(filteredList);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back. menu_search is reported as handled here, and all other items, including
        // home, return whatever super gives.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return item.getItemId() == R.id.menu_search ||
                super.onOptionsItemSelected(item);
    }
}
