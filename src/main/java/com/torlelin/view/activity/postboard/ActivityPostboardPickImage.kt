/*
 * Lets the user search images, browse the results in a grid that pages in more as it scrolls, and
 * open one image's detail screen. When that screen returns RESULT_OK, this picker closes too. The
 * view model reports back through the ImageSearchListener callbacks: onLoading drives a loading
 * dialog, onImages appends a page, and onEmptyResult or onGenericError end a request. Typing
 * starts a fresh search over an emptied grid. The endless scroll listener asks for further pages
 * of the same query, and requestOnWay keeps those scroll requests from overlapping. The tapped
 * item reaches the detail screen through DataHolder under a string key.
 */
package com.torlelin.view.activity.postboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.torlelin.R
import com.torlelin.ViewIds
import com.torlelin.binding.SearchRecyclerBinding
import com.torlelin.listener.EndlessScrollListener
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.postboard.ImageGallery
import com.torlelin.ui.adapter.postboard.PostboardImageAdapter
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.CustomEditText
import com.torlelin.view.custom.GridAutofitLayoutManager
import com.torlelin.view.custom.MarginDecoration
import com.torlelin.view.custom.SearchBarView
import com.torlelin.postboard.editor.PostboardImageSearchViewModel

class ActivityPostboardPickImage : BaseActivityMarket<SearchRecyclerBinding>(),
        PostboardImageSearchViewModel.ImageSearchListener, PostboardImageAdapter.ImageGalleryListener {

    /**
     * Request code for the detail screen. onActivityResult finishes only when a result comes back
     * under this code with RESULT_OK.
     */
    private val code = 47803
    private val adapter: PostboardImageAdapter = PostboardImageAdapter(this, arrayListOf(), this)
    /**
     * Assigned in doOnCreated. onDestroy reads it, and an unassigned lateinit throws there.
     */
    private lateinit var viewModel: PostboardImageSearchViewModel
    /**
     * onLoadMore skips its request while this is true. It is cleared when a page of images
     * arrives, or when a search ends empty or with an error.
     */
    private var requestOnWay: Boolean = false

    override fun layoutToInflate(): Int {
        return R.layout.activity_postboard_pick_image
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == code) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the view model to drop its subscriptions once this screen is destroyed.
        viewModel.unsubscribeAll()
    }

    override fun onEmptyResult(shouldShow: Boolean) {
        requestOnWay = false
        // With shouldShow true the grid is hidden and the error view shown; false does the
        // reverse. setError runs either way, so the error view is always filled.
        bind.resultsList.visibility = if (shouldShow) View.GONE else View.VISIBLE
        bind.errorView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        bind.errorView.setError(
                2,
                R.drawable.ic_warning_black,
                getString(R.string.your_search_didn_t_match_any_result),
                null, null, null)
    }

    override fun onGenericError(message: String) {
        requestOnWay = false
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String) {

    }

    override fun onImages(images: List<ImageGallery>) {
        // Cleared before anything else so the next scroll can ask for another page.
        requestOnWay = false
        // Appends rather than replaces. The grid is emptied only in onTextChanged, before a new
        // query.
        adapter.appendItems(images)

        // Animate the search bar and the results in together
        TransitionManager.beginDelayedTransition(
                bind.root as ViewGroup,
                TransitionSet().run {
                    this.setOrdering(TransitionSet.ORDERING_TOGETHER)
                    // The run block yields the set returned by setInterpolator, with the three 200
                    // ms transitions added to it, and that set is what gets passed in.
                    setInterpolator(FastOutSlowInInterpolator()).apply {
                        addTransition(ChangeBounds().apply { setDuration(200) })
                        addTransition(Fade(Fade.IN).apply { setDuration(200) })
                        addTransition(Fade(Fade.OUT).apply { setDuration(200) })
                    }
                })

        bind.searchBar.visibility = View.VISIBLE
        bind.resultsList.visibility = View.VISIBLE
    }

    override fun onItemClick(item: ImageGallery, position: Int) {
        // The key comes from the item's hashCode. The item is stored in DataHolder under it, and
        // only the key travels in the Intent.
        val key = item.hashCode().toString()
        DataHolder.put(key, item)
        startActivityForResult(IntentFactory.intentForImageGalleryDetail(this, key), code)
    }

    override fun onLoading(shouldShow: Boolean) {
        if (shouldShow)
            showLoadingDialog("")
        else
            hideLoadingDialog()
    }

    override fun doOnCreated(binding: SearchRecyclerBinding?, savedInstanceState: Bundle?) {
        // The extra must be present: a null from getStringExtra cannot be assigned to the non-null
        // String, so it throws here.
        val callerId: String = intent.getStringExtra("class_caller_id")
        viewModel = PostboardImageSearchViewModel(this, callerId, this)

        bind.searchBar.setSearchHint(getString(R.string.search_image))
        // The filter button is hidden, and onFilterClick below does nothing.
        bind.searchBar.findViewById<ImageButton>(ViewIds.ibFilter).visibility = View.GONE
        bind.searchBar.setListener(object : SearchBarView.Listener {
            override fun onClearClick() {
                bind.searchBar.findViewById<CustomEditText>(ViewIds.etSearch).text?.clear()
            }

            override fun onTextChanged(s: String) {
                // Clears the old results, then searches with only the query, leaving the page at
                // its default. requestOnWay is not set here.
                adapter.clearItems()
                viewModel.searchImages(query = s)
            }

            override fun onFilterClick() {}
        })

        val cellLength = AppUtils.dpToPx(150f, this)
        val mLayoutManager = GridAutofitLayoutManager(this, cellLength)
        with(bind.resultsList) {
            layoutManager = mLayoutManager
            adapter = this@ActivityPostboardPickImage.adapter
            addOnScrollListener(object : EndlessScrollListener(mLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: View) {
                    // Checking and setting the flag together lets only one scroll-triggered
                    // request run until a callback clears it.
                    if (requestOnWay) return
                    requestOnWay = true
                    // Passes the listener's page plus one along with the current search text, so
                    // later pages continue the same query.
                    viewModel.searchImages(page + 1, bind.searchBar.searchBarBind.etSearch.text.toString())
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Returns unless the scroll moved vertically and the search field has focus. A
                    // horizontal-only scroll (dy 0) leaves the keyboard open.
                    if (dy == 0 || bind.searchBar.searchBarBind.etSearch.hasFocus().not()) return

                    AppUtils.hideKeyboard(bind.searchBar.searchBarBind.etSearch, this@ActivityPostboardPickImage)
                    bind.searchBar.searchBarBind.etSearch.clearFocus()
                }
            })
        }


        // 16 dp converted to pixels and halved, giving 8 dp that is passed for all four arguments.
        val spacing = AppUtils.dpToPx(16f, this@ActivityPostboardPickImage) / 2
        val decoration = MarginDecoration(spacing, spacing, spacing, spacing)
        bind.resultsList.addItemDecoration(decoration)
        // The first search runs with default arguments, before any text is typed.
        viewModel.searchImages()
    }
}
