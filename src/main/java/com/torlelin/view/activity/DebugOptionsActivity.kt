/*
 * Provides developer controls for the API host, the response cache, the session flag and stored
 * preferences. The host typed into the text field is saved to PrefsStore under "host", and
 * finishApp then force-stops the app through a root shell so it can be reopened. The other buttons
 * act at once without restarting.
 */
package com.torlelin.view.activity

import android.os.Bundle
import android.widget.Toast
import com.torlelin.R
import com.torlelin.binding.ButtonGroupBinding
import com.torlelin.manager.PrefsStore
import com.torlelin.manager.SessionManager
import com.torlelin.network.TorlelinApi
import com.torlelin.view.activity.market.BaseActivityMarket
import java.io.DataOutputStream

class DebugOptionsActivity : BaseActivityMarket<ButtonGroupBinding>() {

  // ----------------------------------------------------------------
  // Private members
  // ----------------------------------------------------------------
  private fun finishApp() {
    Toast.makeText(this, "Reopen app", Toast.LENGTH_SHORT).show()
    // Commands are written to a "su" process, so this works only on a rooted device. Each command
    // line ends in a newline and is flushed so the shell receives it right away.
    val process = Runtime.getRuntime().exec("su")
    val os = DataOutputStream(process.outputStream)
    os.writeBytes("adb shell\n")
    os.flush()
    os.writeBytes("am force-stop ${applicationContext.packageName}\n")
    os.flush()
  }

  // ----------------------------------------------------------------
  // Overrides
  // ----------------------------------------------------------------

  override fun layoutToInflate() = R.layout.activity_debug_options

  override fun loadToolbar() {
    initializeToolbar(bind.toolbarLayout.toolbar(), true)
  }

  override fun doOnCreated(dataBinding: ButtonGroupBinding?, savedInstanceState: Bundle?) {
    bind.inputEditText.setText(PrefsStore.getInstance().getString("host"))
    bind.firstButton.setOnClickListener {
      PrefsStore.getInstance().putString("host", bind.inputEditText.text.toString())
      finishApp()
    }
    bind.thirdButton.setOnClickListener {
      SessionManager.getInstance().initApi()
    }
    bind.secondButton.setOnClickListener {
      TorlelinApi.clearResponseCache()
    }
    bind.fourthButton.setOnClickListener {
      val prefs = PrefsStore.getInstance()
      // filter builds a new map, so the keys are removed from a copy rather than while iterating
      // the stored set.
      prefs.all
          .filter { it.key.contains("domain_email_banner") }
          .keys
          .forEach { prefs.remove(it) }

      prefs.remove("search")
      prefs.remove("search")
      prefs.remove("show_splash")
    }

    bind.fifthButton.setOnClickListener {
      SessionManager.getInstance().isAuthenticated = false
    }

    // Saves a fixed development host and restarts, skipping the text field entirely.
    bind.sixthButton.setOnClickListener {
      PrefsStore.getInstance()
          .putString("host", "https://mail-dev.example/")
      finishApp()
    }

    bind.seventhButton.setOnClickListener {
      // Only fills in the text field, and the value is saved only when the first button is tapped.
      bind.inputEditText.setText("https://production.example/")
    }
  }
}
