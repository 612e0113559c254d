package com.torlelin.manager.database

import android.content.Context

/** Keeps a survey answer for the next screen: DataHolder under another name. */
class SurveyDatabase private constructor() {
    fun save(context: Context, id: String, any: Any) = DataHolder.save(context, id, any)

    companion object {
        val instance = SurveyDatabase()
    }
}
