/*
 * Wraps an inflated search_bar layout and turns each edit of its text field into emissions on two
 * Rx subjects. One is debounced for 400 ms and forwarded to a Listener; the other is debounced for
 * five seconds and saved as search history in PrefsStore as JSON under a caller-given name. The
 * saved history is shown in a RecyclerView from a RecyclerSectionBinding, and a backing view is
 * resized to fit its rows. The text watcher is attached only by setListener, so history is
 * recorded only after both setListener and history have run; unsubscribeAll and unsubscribeHistory
 * each stop one pipeline.
 */
package com.torlelin.view.custom

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlelin.R
import com.torlelin.binding.AbstractSearchBinding
import com.torlelin.binding.RecyclerSectionBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.PrefsStore
import com.torlelin.model.SearchHistory
import com.torlelin.network.TorlelinApi
import com.torlelin.adapter.SearchHistoryAdapter

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 *  A custom search View to handle when listening for user inputs
 */
class SearchBarView : RelativeLayout, SearchHistoryAdapter.SearchHistoryListener {

    /**
     * Every constructor calls init, so searchBarBind exists before any public method can be used.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Callbacks are delivered on the main thread; onTextChanged gets the text only after typing
     * pauses for 400 ms.
     */
    interface Listener {
        fun onClearClick()

        fun onFilterClick()

        fun onTextChanged(text: String)
    }

    private val prefs = PrefsStore.getInstance()

    private val gson: Gson = TorlelinApi.getGson()

    private var listener : Listener? = null

    /**
     * Holds the listener pipeline; clear() in unsubscribeAll unsubscribes it but keeps the
     * container usable.
     */
    private var compositeSubscription: rx.subscriptions.CompositeSubscription? = null

    //Save search history while typing
    private var compositeHistory: rx.subscriptions.CompositeSubscription? = null

    lateinit var searchBarBind : AbstractSearchBinding

    /**
     * Both subjects stay null until setListener or history creates them, so the watcher's safe
     * calls drop text typed before then.
     */
    private var subject: rx.subjects.PublishSubject<CharSequence>? = null
    private var subjectHistory: rx.subjects.PublishSubject<CharSequence>? = null

    private var adapterHistory: SearchHistoryAdapter? = null

    /**
     * Set by history; removing or recording history before history has run throws on these
     * lateinit fields.
     */
    private lateinit var historyBinding : RecyclerSectionBinding
    private lateinit var dbName : String

    /**
     * Sums the heights of all rows but the last; for example, three 48 px rows give 96, while zero
     * or one row gives 0.
     */
    private fun calculateBackHeight(b: RecyclerSectionBinding) {
        var size = 0
        // Sums the heights of all history rows except the last one
        (0 until b.rvHistory.childCount - 1)
                .map { b.rvHistory.getChildAt(it) }
                .forEach { size += it.height }

        // Reassigning layoutParams is what makes the new height take effect on the next layout.
        val params = b.back.layoutParams
        params.height = size
        b.back.layoutParams = params
        b.back.invalidate()
    }

    /**
     * Blank input is ignored, so clearing the field never stores an empty entry.
     */
    private fun addHistoryItem(text: CharSequence, historyName: String) {
        if (text.isBlank()) return

        val list = historyList(historyName)
        // The new entry sits at index 0, so distinctBy keeps it over an older one with the same
        // value; with [a, b] stored, adding a again gives [a(new), b].
        list.add(0, SearchHistory(text.trim().toString(), Date()))

        //make sure its unique
        val most = list
                .distinctBy { it.value }
                .sortedByDescending { it.date }

        // Up to six entries can be written here, five read back plus the new one, and the next
        // read trims to five.
        prefs.putString(historyName, gson.toJson(most))

        updateHistoryList()
    }

    private fun removeHistoryItem(value: CharSequence, historyName: String) {
        // Drops every entry whose value matches, then rewrites the stored list.
        val list = historyList(historyName).filter { it.value != value }

        //make sure its unique
        val most = list
                .distinctBy { it.value }
                .sortedByDescending { it.date }

        prefs.putString(historyName, gson.toJson(most))

        // Only the height is recomputed here; the adapter's items are not reloaded from storage.
        calculateBackHeight(historyBinding)
    }

    private fun historyList(historyName: String) : MutableList<SearchHistory> {
        // A missing or empty stored value falls back to an empty list.
        val list : MutableList<SearchHistory> = gson.fromJson(
                prefs.getString(historyName),
                object : TypeToken<List<SearchHistory>>() {}.type)
                ?: mutableListOf()
        list.sortedByDescending { it.date }
        // Returns at most five entries in stored order, which addHistoryItem writes newest first.
        return list.take(5).toMutableList()
    }

    private fun updateHistoryList(){
        adapterHistory?.clearItems()
        adapterHistory?.addAllItems(historyList(dbName))

        calculateBackHeight(historyBinding)
    }

    /**
     *  Sets up the history list stored under [db] and records typed searches into it
     */
    fun history(db: String, bind: RecyclerSectionBinding) {

        // These must be set before the subscription below can call addHistoryItem with dbName.
        historyBinding = bind
        dbName = db

        val rootView = historyBinding.root as ViewGroup
        val transitionSet = TransitionSet()
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER)
        transitionSet.setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
        transitionSet.addTransition(ChangeBounds().setDuration(2000))
        transitionSet.addTransition(Fade(Fade.OUT).setDuration(200))
        transitionSet.addTransition(ChangeBounds().setDuration(200))
        transitionSet.addTransition(Fade(Fade.IN).setDuration(200))
        // Animates the next layout change inside the history root with this combined transition
        // set.
        TransitionManager.beginDelayedTransition(rootView, transitionSet)

        compositeHistory = rx.subscriptions.CompositeSubscription()
        subjectHistory = rx.subjects.PublishSubject.create()

        // Records text only after five seconds without typing; an error reaches the empty handler
        // and ends this subscription.
        compositeHistory?.add(subjectHistory
                ?.debounce(5, TimeUnit.SECONDS)
                ?.onBackpressureLatest()
                ?.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe ({
                    // Text starting with "." is skipped and never saved.
                    if (!TextUtils.isEmpty(it)) {
                        if ("." == it.toString().substring(0, 1))
                            return@subscribe
                    }

                    if (it.toString().isNotBlank()) {
                        addHistoryItem(it, dbName)
                    }

                }, { /* Fail */ }))

        val list : MutableList<SearchHistory> = historyList(dbName)
        adapterHistory =  SearchHistoryAdapter(list, this)
        historyBinding.rvHistory.layoutManager = LinearLayoutManager(context)
        historyBinding.rvHistory.adapter = adapterHistory

        // Measures only rows already laid out, so the height may be 0 until the RecyclerView has
        // drawn its children.
        calculateBackHeight(historyBinding)
    }

    fun init(){
        compositeSubscription = rx.subscriptions.CompositeSubscription()

        //Binding
        var binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.search_bar, this, true)
        // Inflation attaches the layout to this view, so searchBarBind's views are children of
        // this RelativeLayout.
        this.searchBarBind = binding as AbstractSearchBinding
    }

    override fun onItemClick(searchHistory: SearchHistory) {
        // setText fires the text watcher, so the chosen value also reaches both subjects and,
        // after the debounce, the listener.
        searchBarBind.etSearch.setText(searchHistory.value)
        searchBarBind.etSearch.setSelection(searchBarBind.etSearch.text!!.length)
    }

    /**
     * Deletes the value from the list named by the last history call.
     */
    override fun onItemRemove(value: String) {
        removeHistoryItem(value, dbName)
    }

    /**
     * Tints the filter icon with the main color when filters are active, otherwise with the
     * content color.
     */
    fun setHasFilters(value: Boolean) {
        searchBarBind.ivFilter.setColorFilter(ContextCompat.getColor(context,
                if (value) R.color.main else R.color.content))
    }

    fun setListener(list : Listener?){
        listener = list

        // A new subject is created on each call; the listener sees only text that passes the 400
        // ms debounce and does not start with ".".
        subject = rx.subjects.PublishSubject.create()
        compositeSubscription?.add(subject
                ?.debounce(400, TimeUnit.MILLISECONDS)
                ?.onBackpressureLatest()
                ?.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe ({
                    if (!TextUtils.isEmpty(it)) {
                        if ("." == it.toString().substring(0, 1))
                            return@subscribe
                    }

                    listener?.onTextChanged(it.toString())

                }, { /* Fail */ }))

        // The watcher is attached here only, so without setListener neither subject receives text.
        searchBarBind.etSearch.addTextChangedListener(textWatcher)

        searchBarBind.ivClean.setOnClickListener {
            if (TextUtils.isEmpty(searchBarBind.etSearch.text.toString()))
                return@setOnClickListener

            // Clearing fires the watcher with empty text, so onTextChanged("") follows after the
            // debounce, besides the direct onClearClick.
            searchBarBind.etSearch.text?.clear()
            listener?.onClearClick()
            AppUtils.showKeyboard(searchBarBind.etSearch)
        }

        searchBarBind.ivFilter.setOnClickListener {
            listener?.onFilterClick()
        }
    }

    /**
     *  To get what user types
     */
    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            // Both subjects get every change; each applies its own debounce downstream.
            subject?.onNext(charSequence.toString())
            subjectHistory?.onNext(charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    fun setSearchHint(value : String) {
        searchBarBind.etSearch.hint = value
    }

    /**
     * Stops listening for input and clears the search field.
     */
    fun unsubscribeAll(){

        //Removing text watcher
        searchBarBind.etSearch.removeTextChangedListener(textWatcher)

        // The watcher is removed before clearing so the delayed clear below emits nothing to the
        // subjects.
        compositeSubscription?.clear()

        // Runs on the calling thread's Looper after 10 ms; the history pipeline stays subscribed
        // until unsubscribeHistory.
        Handler().postDelayed({
            searchBarBind.etSearch.text?.clear()
            searchBarBind.etSearch.clearFocus()
        }, 10)
    }

    /**
     * Stops history recording independently of the listener pipeline.
     */
    fun unsubscribeHistory(){
        compositeHistory?.clear()
    }
}
