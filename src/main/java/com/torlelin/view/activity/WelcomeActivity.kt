/*
 * Both buttons start a screen with the same request code. A RESULT_OK return from either is
 * forwarded as this activity's own RESULT_OK, carrying the password extra, and the activity
 * finishes. The status bar is made transparent or translucent depending on the API level.
 */
package com.torlelin.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.torlelin.R
import com.torlelin.binding.GuidelineBinding4
import com.torlelin.manager.IntentFactory
import com.torlelin.view.activity.market.BaseActivityMarket

/**
 * Welcome screen offering sign-up and login; passes the resulting password back to the caller.
 */
class WelcomeActivity : BaseActivityMarket<GuidelineBinding4>() {

    /**
     * One shared request code for sign-up and login, so onActivityResult treats both results
     * alike.
     */
    private val code = 47866

    override fun layoutToInflate(): Int {
        return R.layout.activity_welcome
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbarBinding.toolbarView, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == code) {
            val intent = Intent()
            // If data is null, the forwarded password extra is null.
            intent.putExtra("password", data?.getStringExtra("password"))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun doOnCreated(binding: GuidelineBinding4, savedInstanceState: Bundle?) {
        //Set status bar color to transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        bind.actionButton.setOnClickListener{
            startActivityForResult(IntentFactory.intentForSignUp(this), code)
        }

        bind.infoText.setOnClickListener {
            startActivityForResult(IntentFactory.intentForLogin(this), code)
        }
    }

}
