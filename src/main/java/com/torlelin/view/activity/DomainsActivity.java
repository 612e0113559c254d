/*
 * Lists domains parsed from a JSON string in an expandable RecyclerView. doOnCreated binds the
 * list and starts a DomainListLoader with the JSON from getDomainJson. The loader answers through
 * onDomainsLoad, which replaces the adapter's items. Subclasses change the JSON source by
 * overriding getDomainJson, or change the adapter by overriding onDomainsLoad.
 */
package com.torlelin.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.binding.RecyclerLayoutBinding;
import com.torlelin.model.Domain;
import com.torlelin.adapter.DomainExpandAdapter;
import com.torlelin.presenter.DomainListLoader;

import java.util.ArrayList;
import java.util.List;

public class DomainsActivity extends BaseActivity implements DomainListLoader.DomainListCallback {

    public RecyclerLayoutBinding binding;

    private DomainExpandAdapter adapter;

    /**
     * Public and non-final because DomainsTransferExpandActivity reads it in its scroll listener
     * and replaces it in its onDomainsLoad.
     */
    public LinearLayoutManager layoutManager;

    @Override
    protected int layoutToInflate(){
        return R.layout.activity_domains;
    }

    @Override
    protected void doOnCreated() {
        String domains = getDomainJson();
        binding = (RecyclerLayoutBinding) getDataBinding();

        adapter = new DomainExpandAdapter(new ArrayList<>());

        layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // No reference is kept to the loader; results come back only through this activity as its
        // callback.
        new DomainListLoader(domains, this);
    }

    /**
     * Hook that subclasses override to list domains from another source.
     */
    protected String getDomainJson() {
        return getIntent().getStringExtra("domains_list");
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDomainsLoad(List<Domain> domains) {
        adapter.clearItems();
        adapter.addAllItems(domains);
    }
}
