/*
 * Gives the theme binding a preview URL, the theme's description and a check mark shown only for
 * the checked theme.
 */
package com.torlelin.viewmodel.postboard

import android.content.Context
import android.view.View
import com.torlelin.model.postboard.Theme
import com.torlelin.viewmodel.ApiViewModel

class ThemeViewModel(context: Context?, private val theme: Theme) : ApiViewModel(){
    val previewUrl: String?
        get() = theme.version?.previewUrl ?: theme.versions?.find { (it.name == "light") }?.previewUrl

    val checkedVisibility : Int
        get() = if (theme.checked) View.VISIBLE else View.GONE

    val description : String?
        get() = theme.desc
}
