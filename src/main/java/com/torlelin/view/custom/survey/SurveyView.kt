/*
 * Shows one survey question either as single-choice rows or as a free-text field, and reports the
 * answer through Listener when the done button is pressed. init inflates the layout and wires the
 * button. loadSurvey must run before any taps: it fills choices and llChoices from the survey's
 * choices, plus one optional other entry. onClick records the tapped row in selectedChoice, which
 * the done handler later reads in choice mode, and keeps only that row checked.
 */
package com.torlelin.view.custom.survey

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torlelin.R
import com.torlelin.binding.InputFormBinding2
import com.torlelin.binding.RadioEditBinding
import com.torlelin.manager.AppUtils
import com.torlelin.model.survey.Choice
import com.torlelin.model.survey.Other
import com.torlelin.model.survey.Survey
import com.torlelin.viewmodel.ChoiceWrapper

class SurveyView : LinearLayout, View.OnClickListener {
    /**
     * Set once in init; every other method reaches its views through it.
     */
    private lateinit var bind: InputFormBinding2
    /**
     * Binding of the last tapped row, set only by onClick.
     */
    private lateinit var selectedChoice: RadioEditBinding
    /**
     * One entry per row built by loadSurvey, null where binding failed; onClick walks all of them
     * to keep a single row checked.
     */
    private val choices : ArrayList<RadioEditBinding?> = ArrayList()
    /**
     * Kept so it can be handed back to the listener with the answer.
     */
    var survey : Survey? = null
    var listener : Listener? = null

    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes){
        init()
    }


    /**
     * Runs from every constructor and attaches the inflated layout directly to this view.
     */
    fun init(){
        val binding: InputFormBinding2 = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_survey, this, true)

        this.bind = binding

        bind.btDone.setOnClickListener {
            // Locks the rows and the button once pressed; they stay locked until
            // enableActions(true) is called again.
            enableActions(false)

            // Picks the mode: loadSurvey hides llChoices only for open answers.
            if(bind.llChoices.visibility != View.GONE){
                /* Checks if other field was selected and sends the answer text of the choice - ON ANSWER TEXTBOX */
                if(selectedChoice.viewModel!=null && selectedChoice.viewModel?.isOther()!!) {
                    (selectedChoice.viewModel?.choice as Other).answerText = selectedChoice.etNote.text.toString()
                }
                /* Calls on answer click */
                listener?.onSendButtonClick(selectedChoice.viewModel?.choice!!, survey)
            }
            /* Calls open answer */
            else{
                listener?.onSendButtonClick(choice = null, survey = survey, openAnswerText = bind.inputEditText.text.toString())
            }
        }

        // The scroll view and bottom container come from the layout, so the elevation listener is
        // attached once per instance.
        setBottomLayoutElevation(bind.scrollView, bind.containerA)
    }

    private fun addChoice(choice: Choice?) : RadioEditBinding?{
        // Inflated with no parent; loadSurvey adds the root to llChoices only after all rows
        // exist.
        val binding = DataBindingUtil.bind<RadioEditBinding>(LayoutInflater.from(context).inflate(R.layout.view_survey_single_choice, null))
        binding?.viewModel = ChoiceWrapper(choice)
        // Every row routes its clicks to onClick.
        binding?.rowLayout?.setOnClickListener(this)
        return binding
    }

    /**
     * Recurses depth-first, so nested controls inside each row are switched as well.
     */
    private fun enableDisableView(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i)
                enableDisableView(child, enabled)
            }
        }
    }

    fun enableActions(enable: Boolean){
        enableDisableView(bind.llChoices, enable)
        bind.btDone.isEnabled = enable
    }

    /**
     * An open answer returns early and leaves any rows from an earlier load in place, only hidden.
     */
    fun loadSurvey(s: Survey, isOpenAnswer: Boolean = false){
        survey = s
        // Only the first heading is shown; with no headings the text becomes null.
        bind.textView.text = survey?.headings?.firstOrNull()?.heading

        if(isOpenAnswer){
            bind.llChoices.visibility = View.GONE
            bind.inputLayout.visibility = View.VISIBLE
            return
        }

        // Cleared first so that repeated loads do not stack duplicate rows.
        choices.clear()
        bind.llChoices.removeAllViews()
        val answers = survey?.answers

        answers?.choices?.forEach {
            choices.add(addChoice(it))
        }

        answers?.other?.let { other ->
            addChoice(other).apply {
                this?.etNote?.apply {
                    // Caps the note at numChars characters, e.g. 50 allows at most 50 typed
                    // characters.
                    filters = arrayOf(InputFilter.LengthFilter(other.numChars!!))
                }
            }.also {
                choices.add(it)
            }
        }

        // Null bindings stay in choices but are never added to the layout.
        choices.filterNotNull().forEach {
            bind.llChoices.addView(it.root)
        }
    }

    override fun onClick(view: View?) {
        // The button becomes usable only after some row is tapped.
        bind.btDone.isEnabled = true

        selectedChoice = DataBindingUtil.getBinding<RadioEditBinding>(view!!)!!

        /* Hides the keyboard when selecting an option - DON'T HIDE THE KEYBOARD IF OTHER VIEW WAS SELECTED */
        if(selectedChoice.viewModel==null || !selectedChoice.viewModel?.isOther()!!) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(this.windowToken, 0)
        }

        // Unchecks and hides the note of every row, then re-shows the note only on the tapped
        // other row and opens the keyboard there.
        choices.forEach {
            it?.rowLayout?.isChecked = it?.rowLayout == view
            it?.radioButton?.isChecked = it?.rowLayout == view
            it?.etNote?.visibility = GONE
            it?.etNote?.clearFocus()
            if(it?.rowLayout == view && it?.viewModel!=null && it?.viewModel?.isOther()!!){
                it?.etNote?.visibility = VISIBLE
                AppUtils.showKeyboard(it.etNote)
            }
        }
    }

    /* Raises the bottom layout while there is more content to scroll below */
    private fun setBottomLayoutElevation(scrollView: View, bottomView: View) {
        // Elevation falls as the view nears the end. With content 1500 and view 1000, the
        // difference is 500. At scrollY 0 the value is |0−100| = 100, capped to 40; at 400 it is
        // |80−100| = 20; at the end it is 0.
        if (scrollView is NestedScrollView) {
            scrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                val view = scrollView.getChildAt(0)
                val scrollHeightDiff = view.height - scrollView.height
                if (v.canScrollVertically(1)) {
                    val translation = Math.abs(scrollY * 100 / scrollHeightDiff - 100)
                    ViewCompat.setElevation(bottomView, Math.min(translation, 40).toFloat())
                } else {
                    ViewCompat.setElevation(bottomView, 0f)
                }
            }
        }
        // A RecyclerView gets a fixed 30 while more content lies below.
        if(scrollView is RecyclerView){
            scrollView.addOnScrollListener(object:RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    ViewCompat.setElevation(bottomView, if(recyclerView.canScrollVertically(1)) 30.toFloat() else 0.toFloat())
                }
            })
        }
    }

    /**
     * For open answers, choice is null and openAnswerText holds the text; otherwise choice is set
     * and the text stays null.
     */
    interface Listener{
        fun onSendButtonClick(choice: Choice?, survey: Survey?, openAnswerText: String? = null)
    }
}
