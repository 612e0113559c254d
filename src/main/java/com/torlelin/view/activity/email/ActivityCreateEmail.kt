/*
 * Lets the user build an email address from wheel pickers: a local-part wheel, a fixed "@" wheel
 * and a domain wheel. On creation it restores a CreateEmail draft for callerIdEntry, either from
 * DataHolder or from the JSON stored in the holder table, and only when a draft is found does it
 * fill the domain wheel through loadUI. Before each move to another screen, the draft is saved
 * with DataHolder.saveAsync under this instance's hash-code caller id, and that save is awaited.
 * The same id is then passed to IntentFactory. An RxBus EMAIL_CHECKOUT_COMPLETED event finishes
 * the Activity, and its subscription is released in onDestroy.
 */
package com.torlelin.view.activity.email

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.torlelin.R
import com.torlelin.binding.WheelPickerBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.model.CreateEmail
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.email.Domain
import com.torlelin.view.activity.BaseScopedActivity
import com.torlelin.view.custom.wheelview.CustomWheelAdapter
import com.torlelin.view.custom.wheelview.WheelEmailAdapter
import com.wx.wheelview.widget.WheelView
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ActivityCreateEmail : BaseScopedActivity<WheelPickerBinding>() {

  private var createEmail: CreateEmail? = null
  /**
   * A result is handled only when it has this request code and RESULT_OK.
   */
  private val codeResultSignUp: Int = 43695
  /**
   * Shared by the domains getter and the initial wheel selection, so that with more than four
   * suggestions the wheel opens on the first suggestion.
   */
  private val pivotIndex = 4
  private val compositeSubscription = CompositeSubscription()

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    if (resultCode == RESULT_OK && requestCode == codeResultSignUp) {
      launch {
        // super.hashCode() gives the same id for the life of this instance, so every save in this
        // Activity goes under one key.
        val callerId = super.hashCode().toString()
        val password = data?.getStringExtra("password")

        // The returned password is put on the draft before it is saved, so the plans screen
        // receives a draft that already has a password.
        createEmail?.password = password
        DataHolder.saveAsync(this@ActivityCreateEmail, callerId, createEmail!!).await()
        startActivity(IntentFactory.intentForEmailPlans(this@ActivityCreateEmail, callerId))
        finish()
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    compositeSubscription.clear()
    compositeSubscription.unsubscribe()
  }

  override fun loadToolbar() {
    initializeToolbar(bind.toolbarLayout.toolbar(), true)
  }

  override fun doOnCreated(dataBinding: WheelPickerBinding, bundle: Bundle?) {
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

    initRx()

    // One style object is shared by all three wheels.
    val style = WheelView.WheelViewStyle()
    style.selectedTextSize = 16
    style.textSize = 14
    style.backgroundColor = 0
    style.holoBorderColor = ContextCompat.getColor(this, R.color.content)
    style.selectedTextColor = ContextCompat.getColor(this, R.color.content)
    style.textAlpha = 0.6f
    style.textColor = ContextCompat.getColor(this, R.color.content)

    initWheelLHS(style)
    initWheelAt(style)
    initWheelDomain(style)

    launch {
      val callerIdEntry = callerIdEntry

      // GlobalScope.async without a dispatcher runs on Dispatchers.Default, so the database
      // queries run off the main thread, while loadUI runs after the await in the launching
      // coroutine.
      createEmail = GlobalScope.async {
        val dao = UniDatabase.getInstance(this@ActivityCreateEmail).holderDao()
        val entry = dao.findByCallerId(callerIdEntry)

        // The holder table is cleared once it has more than 20 rows, after this caller's entry
        // has been read.
        if (dao.count() > 20) dao.clear()

        // A CreateEmail from DataHolder.load takes precedence, and the entry's JSON is parsed only
        // when load yields none.
        val email = DataHolder.load(callerIdEntry) as? CreateEmail

        if (null != email) {
          email
        } else {
          if (entry?.item.isNullOrBlank().not()) {
            JsonHolder.helper.gson.fromJson(entry!!.item, CreateEmail::class.java)
          } else null
        }
      }.await()

      // When no draft exists, the wheels keep their blank placeholders and no click listeners are
      // attached.
      if (null != createEmail) loadUI()
    }
  }

  private fun initRx() {
    // Close this Activity when a dismiss event is posted.
    compositeSubscription.add(RxBus.getDefault().toObservable()
        .filter { it.type == Event.EMAIL_CHECKOUT_COMPLETED }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ finish() }, { }))
  }

  private fun initWheelLHS(style: WheelView.WheelViewStyle) {
    bind.wheelLHS.setWheelAdapter(WheelEmailAdapter(this))
    bind.wheelLHS.setWheelSize(15)
    // Five blank placeholders fill the wheel until a domain selection replaces them with local
    // parts.
    bind.wheelLHS.setWheelData(listOf("", "", "", "", ""))
    bind.wheelLHS.setWheelClickable(true)
    bind.wheelLHS.style = style
    bind.wheelLHS.setSelection(3)
  }

  private fun initWheelAt(style: WheelView.WheelViewStyle) {
    bind.wheelAt.setWheelAdapter(WheelEmailAdapter(this))
    bind.wheelAt.setWheelData(listOf("@"))
    bind.wheelAt.setWheelClickable(true)
    bind.wheelAt.style = style
  }

  private fun initWheelDomain(style: WheelView.WheelViewStyle) {
    bind.wheelDomain.setWheelAdapter(WheelEmailAdapter(this))
    bind.wheelDomain.setWheelSize(15)
    bind.wheelDomain.setWheelData(listOf("", "", "", "", ""))
    bind.wheelDomain.setWheelClickable(true)
    bind.wheelDomain.style = style
  }

  private fun loadUI() {
    val domains: ArrayList<Domain> = domains

    // With no suggestions, the free-domain screen is opened and this one is closed.
    if (domains.isEmpty()) {
      launchFindDomain()
      finish()
      return
    }

    // The placeholder adapter is replaced because the data are now Domain objects rather than
    // strings.
    bind.wheelDomain.setWheelAdapter(CustomWheelAdapter(this))
    bind.wheelDomain.setWheelData(domains)

    bind.btnContinue.setOnClickListener {
      // The prefix comes from the left-hand wheel, which the selection listener below fills with
      // the local parts of the selected domain's emails.
      val domain: Domain = bind.wheelDomain.selectionItem as Domain
      val prefix: CharSequence = bind.wheelLHS.selectionItem as CharSequence
      val email: String = "$prefix@${domain.domain}"

      createEmail?.domainName = domain.domain
      createEmail?.email = email
      createEmail?.domain = domain
      // The prefix holds no "@" because it was split off at "@", so the username equals the
      // prefix.
      createEmail?.username = email.substringBefore("@")

      val callerId = super.hashCode().toString()

      launch {
        DataHolder.saveAsync(this@ActivityCreateEmail, callerId, createEmail!!).await()

        // If a password is already on the draft, for example from onActivityResult, the password
        // screen is skipped.
        if (createEmail?.password.isNullOrBlank().not()) {
          startActivity(IntentFactory
              .intentForEmailPlans(this@ActivityCreateEmail, callerId))
        } else {
          startActivity(
              IntentFactory.intentForCreateEmailInboxPassword(
                  this@ActivityCreateEmail, callerId))
        }
      }
    }

    bind.btnFindDomain.setOnClickListener {
      launchFindDomain()
    }

    // For example, with 4 domains the index is 3 (the last item), and with 2 domains it is 0.
    val indexItemSelected = when (domains.size > pivotIndex - 1) {
      true -> pivotIndex - 1
      else -> null
    } ?: 0

    bind.wheelDomain.setSelection(indexItemSelected)
    bind.wheelDomain.setOnWheelItemSelectedListener(object : WheelView.OnWheelItemSelectedListener<Any> {
      override fun onItemSelected(position: Int, item: Any?) {
        if (item is Domain) {
          val emails = item.emails
              .map { it.split("@").first() }

          bind.wheelLHS.setWheelData(emails)
        }
      }
    })

    // After 600 ms, the wheel container fades in.
    bind.btnFindDomain.postDelayed({
      TransitionManager.beginDelayedTransition(bind.llContainer,
          TransitionSet().apply {
            this.setOrdering(TransitionSet.ORDERING_TOGETHER)
            setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            addTransition(Fade(Fade.OUT).setDuration(150))
            addTransition(Fade(Fade.IN).setDuration(150))
          })

      bind.rlWheel.visibility = View.VISIBLE
    }, 600)
  }

  private fun launchFindDomain() {
    launch {
      val callerId = super.hashCode().toString()

      DataHolder.saveAsync(this@ActivityCreateEmail, callerId, createEmail!!).await()
      startActivity(
          IntentFactory.intentForFreeDomainName(this@ActivityCreateEmail, callerId))
    }
  }

  override fun onResume() {
    super.onResume()
    // Each time the screen resumes, the domain choice is cleared, so the draft holds a domain only
    // after Continue is pressed again.
    createEmail?.domainName = ""
    createEmail?.domain = null
  }

  override fun layoutToInflate(): Int = R.layout.activity_create_email

  // The first pivotIndex suggestions come first in reverse order, followed by the rest.
  private val domains: ArrayList<Domain>
    get() = createEmail?.suggestionsDomains?.let { suggestions ->
      when {
        // For example, suggestions A, B, C, D, E, F become D, C, B, A, E, F. Four or fewer
        // suggestions keep their order, and null suggestions give an empty list.
        suggestions.size > pivotIndex -> {
          val before: List<Domain> = suggestions.take(pivotIndex)
              .toMutableList()
              .reversed()

          before.toMutableList()
              .apply { addAll(suggestions.drop(pivotIndex)) }
              .toCollection(arrayListOf())
        }
        else -> suggestions.toCollection(arrayListOf())
      }
    } ?: run { arrayListOf() }
}
