/*
 * Wraps a nullable survey Choice; a null choice is not Other and has null text.
 */
package com.torlelin.viewmodel

import com.torlelin.model.survey.Choice
import com.torlelin.model.survey.Other

class ChoiceWrapper(val choice: Choice?) {

    fun isOther(): Boolean {
        return choice is Other
    }

    fun getText(): CharSequence? {
        return choice?.text
    }
}
