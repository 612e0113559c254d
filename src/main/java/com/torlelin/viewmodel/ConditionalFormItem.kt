/*
 * Decides whether a form element is shown. Each show-if key gets its own flag. updateConditions
 * sets the flags for one key from the chosen options, and getVisibility hides the item until every
 * flag is true.
 */
package com.torlelin.viewmodel

import android.view.View
import com.torlelin.model.MutablePair
import com.torlelin.model.Option
import com.torlelin.model.Question
import com.torlelin.model.registrar.RegistrationForm

abstract class ConditionalFormItem(
        private var question: Question?,
        val element: RegistrationForm.Element?) : ApiViewModel() {

    private val conditions = mutableListOf<MutablePair<String, Boolean>>()

    init {
        // Each flag starts false, so an element with conditions stays hidden until each key has
        // been answered. With no element or no showIf, the list stays empty.
        conditions.addAll(element?.showIf?.keys?.map { MutablePair(it.first, false) } ?: mutableListOf())
    }

    fun getQuestion(): Question? {
        return question
    }

    fun getVisibility(): Int = if (hasShowIf() && !conditions.all { it.second }) View.GONE else View.VISIBLE

    fun hasConditionOn(key: String): Boolean {
        return element?.showIf?.keys?.any { it.first == key } ?: false
    }

    fun hasShowIf(): Boolean {
        return element?.showIf != null
    }

    fun setQuestion(question: Question?) {
        this.question = question
    }

    // Each expected answer must match every option value; the condition holds if any expected answer does.
    fun updateConditions(key: String, options: List<Option>): Boolean {
        val association = element?.showIf?.keys?.firstOrNull { it.first == key }
        val visible = association?.second?.map { answer -> options.map { it.value }.map { it == answer }.all { it } }?.any { it }
        // A key with no show-if entry leaves all flags unchanged.
        if (visible != null) {
            conditions.filter { it.first == key }.forEach { it.second = visible }
        }
        // An empty flag list yields true.
        return conditions.all { it.second }
    }

}
