/*
 * Shows a searchable, checkable list of registrar names and returns the chosen selection to the
 * calling screen. On creation the presenter is built from the "class_caller_id" extra and asked to
 * load registrars. It answers through registrars(), onLoading() and onGenericError(), which fill
 * the adapter and switch the list, bottom bar, progress bar and error view. The search item stays
 * hidden until results arrive, and each query refills the adapter from the presenter. Either apply
 * button saves the adapter's items through the presenter and finishes with RESULT_OK.
 */
package com.torlelin.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import com.torlelin.R
import com.torlelin.binding.ToolbarActionsBinding
import com.torlelin.model.MutablePair
import com.torlelin.adapter.RegistrarListAdapter
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.presenter.RegistrarPickerPresenter

class RegistrarNamesActivity : BaseActivityMarket<ToolbarActionsBinding>(), RegistrarPickerPresenter.RegistrarListener, SearchView.OnQueryTextListener {

    private lateinit var viewModel : RegistrarPickerPresenter
    private var searchMenuItem: MenuItem? = null
    /**
     * Starts empty and is filled only by registrars() and by search queries.
     */
    private val adapter = RegistrarListAdapter(ArrayList())

    override fun layoutToInflate(): Int = R.layout.activity_registrar_names

    override fun loadToolbar() { initializeToolbar(bind.toolbar.toolbar(), true) }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on doOnCreated having set the lateinit viewModel; otherwise this access throws.
        viewModel.unsubscribeAll()
    }

    override fun doOnCreated(toolbarBinding: ToolbarActionsBinding?, savedInstanceState: Bundle?) {
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = RegistrarPickerPresenter(this, callerId, this)

        bind.rvNames.adapter = adapter

        // Shared by both apply buttons: the id returned by saveSelection goes back to the caller
        // under the same "class_caller_id" key.
        val submitListener = View.OnClickListener {
            val idResult = viewModel.saveSelection(adapter.getItems())
            val intent = Intent()
            intent.putExtra("class_caller_id", idResult)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        bind.btBigApply.setOnClickListener(submitListener)
        bind.leftButton.setOnClickListener(submitListener)
        // Clearing empties both the shown items and the presenter's selection.
        bind.bottomButton.setOnClickListener {
            adapter.clearItems()
            viewModel.clearSelection()
        }

        viewModel.loadRegistrars()

        setBottomLayoutElevation(bind.rvNames, bind.llBottomContainer)

    }

    override fun registrars(items: List<MutablePair<CharSequence, Boolean>>) {
        adapter.addAllItems(items)
        bind.llBottomContainer.visibility = View.VISIBLE
        // The big apply button shows only when savedFilters is non-null and empty; a null value
        // hides it.
        bind.btBigApply.visibility = if (viewModel.savedFilters?.isEmpty() == true) View.VISIBLE else View.GONE

        searchMenuItem?.isVisible = true

        // An empty result replaces the list and bottom bar with the error view. Nothing in this
        // class hides that view again.
        if (items != null && items.isEmpty()){
            bind.rvNames.visibility = View.GONE
            bind.llBottomContainer.visibility = View.GONE
            bind.errorView.setError(2,
                    R.drawable.ic_warning_black,
                    getString(R.string.your_search_didn_t_match_any_result), null, null, null)
            bind.errorView.visibility = View.VISIBLE

        }
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {}

    override fun onLoading(isLoading: Boolean) {
        bind.pbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Menu options
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_name_servers_menu, menu)
        searchMenuItem = menu?.findItem(R.id.menu_search)
        // Kept hidden until registrars() delivers data, so an empty adapter can't be searched.
        searchMenuItem?.isVisible = false
        (searchMenuItem?.actionView as SearchView).setOnQueryTextListener(this)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        // The search item is consumed here. Home triggers back navigation and then still falls
        // through to super.
        return item.itemId == R.id.menu_search || super.onOptionsItemSelected(item)
    }

    override fun onQueryTextSubmit(query: String?): Boolean { return false }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null or blank query restores the full list from the presenter's items instead of
        // filtering.
        if (newText.isNullOrBlank()){
            adapter.clearItems()
            adapter.addAllItems(viewModel.items)
            return true
        }

        adapter.clearItems()
        adapter.addAllItems(viewModel.filter(newText))

        return true
    }
}
