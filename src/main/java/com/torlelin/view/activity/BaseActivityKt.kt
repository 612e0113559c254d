/*
 * Sets the window's status bar color according to whether the bar should look visible, choosing
 * resource colors by API level; nothing happens with a null context or below Lollipop.
 */
@file:JvmName("BaseActivityKt")

package com.torlelin.view.activity

import android.content.Context
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.torlelin.R

fun changeStatusBarStyle(context: Context?, statusBarVisible: Boolean, window: Window?) {
        context?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Without this flag the window does not apply statusBarColor.
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            // On Marshmallow and later the hidden color is background; on Lollipop
                            // it is transparent.
                            val color = ContextCompat.getColor(context, if (statusBarVisible) R.color.content else R.color.background)
                            window?.statusBarColor = color
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                        window?.let {
                            val color = ContextCompat.getColor(context, if (statusBarVisible) R.color.content else R.color.transparent)
                            it.statusBarColor = color

                        }
                    }
                }
            }
        }
    }
