/*
 * Shows a paged list of tasks. One loadTasks call fills the first page, and a scroll listener asks
 * for more when the user scrolls down close to the end. The loadNextPage flag links the listener
 * to the view-model callbacks: a request clears it, and onTasks or onGenericError sets it again,
 * so only one page request runs at a time. Each page is appended to the adapter and never replaces
 * what is shown. The view model takes the caller id from the intent, and its subscriptions are
 * released in onDestroy.
 */
package com.torlelin.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlelin.R
import com.torlelin.binding.ToolbarListBinding2
import com.torlelin.manager.AppUtils
import com.torlelin.model.Task
import com.torlelin.presenter.TaskListViewModel
import com.torlelin.adapter.TaskAdapter
import com.torlelin.view.activity.market.BaseActivityMarket

class TaskListActivity : BaseActivityMarket<ToolbarListBinding2>()
    , TaskListViewModel.TaskListView {

    private lateinit var viewModel: TaskListViewModel
    private lateinit var adapter: TaskAdapter

    /**
     * Stops duplicate page requests: it is cleared when a request starts and set again only when
     * onTasks delivers a page or the request reports an error.
     */
    private var loadNextPage = true
    /**
     * These three are written only inside the scroll listener, each time before the threshold
     * check.
     */
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var pastVisibleItems = 0

    override fun layoutToInflate(): Int { return R.layout.activity_task_list }

    override fun doOnCreated(binding: ToolbarListBinding2, bundle: Bundle?) {
        // This is null when the intent carries no such extra, and it is passed on as it is.
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = TaskListViewModel(this, callerId, this)
        // Starts with an empty mutable list, so the first page and every later one arrive through
        // addAllItems.
        adapter = TaskAdapter(listOf<Task>().toMutableList())
        val layoutManager = LinearLayoutManager(this)
        bind.rvTasks.layoutManager = layoutManager
        bind.rvTasks.adapter = adapter
        // Request the next page when scrolling down near the end of the list
        bind.rvTasks.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls count; upward movement and passes with dy of zero never
                // request a page.
                if (dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    if (loadNextPage) {
                        // Example: with 10 children shown, the first visible at position 30 and 50
                        // items in total, 40 >= 35 and a page is requested. With 20 or fewer
                        // items, any downward scroll passes the check.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount - 15) {
                            loadNextPage = false
                            viewModel.loadTasks()
                        }
                    }
                }
            }
        })
        viewModel.loadTasks()
    }

    override fun loadToolbar() { initializeToolbar(bind.toolbar.toolbar(), true) }

    override fun onDestroy() { super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onLoading(isLoading: Boolean) { AppUtils.setVisible(bind.progressBar, isLoading) }
    /**
     * Setting the flag again lets a later scroll retry after a failed page.
     */
    override fun onGenericError(message: String) { loadNextPage = true; showErrorDialog(message) }

    override fun onTasks(tasks: List<Task>) {
        adapter.addAllItems(tasks)
        // The flag is set again even for an empty page, so the next downward scroll near the end
        // asks again.
        loadNextPage = true
    }

    override fun onTitle(description: String) { bind.toolbar.setTitle(description) }

    override fun onGenericErrorRetryable(message: String) {}

}
