/*
 * Exposes one SearchHistory entry's value as the text a list row displays.
 */
package com.torlelin.viewmodel

import android.content.Context
import com.torlelin.model.SearchHistory

class SearchHistoryItem(context: Context, private val searchHistory: SearchHistory)  : ApiViewModel(){

    fun getDisplayValue(): CharSequence? {
        return searchHistory.value
    }
}
