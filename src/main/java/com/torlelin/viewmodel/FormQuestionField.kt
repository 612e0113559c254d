package com.torlelin.viewmodel

import com.torlelin.model.Question
import com.torlelin.model.registrar.RegistrationForm

/**
 * View model for a question item to be used in a form
 */
class FormQuestionField(question: Question?, element: RegistrationForm.Element?)  : ConditionalFormItem(question, element)
