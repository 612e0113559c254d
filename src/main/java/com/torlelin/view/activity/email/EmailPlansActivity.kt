/*
 * Shows the grouped email plans in a paged carousel and walks the chosen plan through a chain of
 * follow-up screens. Each pick is saved to DataHolder under a key made from this activity's hash
 * code, and that key goes to the next screen. onItemClick opens the first unmet step for a result;
 * onActivityResult marks the step done and calls onItemClick again, or after a DNS step opens the
 * summary.
 */
package com.torlelin.view.activity.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonDeserializer
import com.torlelin.R
import com.torlelin.binding.TabPagerBinding
import com.torlelin.cancelemail.EmailPlansViewModel
import com.torlelin.email.picker.PlanPagerAdapter
import com.torlelin.listener.OnItemClickListener
import com.torlelin.manager.AnalyticsTracker
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.model.CreateEmail
import com.torlelin.model.email.GroupedPlans
import com.torlelin.view.activity.BaseScopedActivity
import com.torlelin.view.custom.ViewError
import kotlinx.coroutines.launch

class EmailPlansActivity:
    BaseScopedActivity<TabPagerBinding>(), EmailPlansViewModel.EmailPlansView, OnItemClickListener<CreateEmail?> {
  override fun layoutToInflate() = R.layout.activity_email_plans

  override fun loadToolbar() = initializeToolbar(bind.toolbar.toolbar(), true)

  private lateinit var viewModel: EmailPlansViewModel

  /**
   * Last plan passed to onItemClick; restored from saved state in doOnCreated and reused by
   * onActivityResult.
   */
  private var createEmailResult: CreateEmail? = null

  /**
   * Request codes telling onActivityResult which follow-up screen returned.
   */
  private val requestCodeConflict = 0xafab

  private val requestCodePayment = 0xABFA

  private val requestCodeAddress = 0xADAF

  private val requestCodeNameServer = 0xabba

  override fun doOnCreated(dataBinding: TabPagerBinding, bundle: Bundle?) {
    val callerId = intent.getStringExtra("class_caller_id")
    viewModel = EmailPlansViewModel(this, callerId, this)
    // The chosen plan comes back with the screen, so a result that arrives after the process was
    // ended still finds it. Its summary lines hold their texts as CharSequence, saved as strings.
    createEmailResult = bundle?.getString("create_email_result")?.let {
      JsonHolder.gson.newBuilder().registerTypeAdapter(CharSequence::class.java, JsonDeserializer { json, _, _ -> json.asString })
          .create().fromJson(it, CreateEmail::class.java)
    }
    bind.viewpager.apply {
      // With clipping off, pages can draw into the padding set below.
      offscreenPageLimit = 4
      clipToPadding = false
      clipChildren = false
    }
    val pageMargin = AppUtils.dpToPx(16f, this)
    bind.viewpager.apply {
      this.pageMargin = pageMargin
    }
    // Pages get twice the margin on the left and one margin on top and right so neighbours peek
    // in: with a 16dp margin that is 32dp left, 16dp top and right, 0 bottom.
    bind.viewpager.setPadding(pageMargin*2, pageMargin, pageMargin, 0)
    bind.tabLayout.setupWithViewPager(bind.viewpager, true)
    viewModel.loadPlans()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (Activity.RESULT_OK == resultCode) {
      val id = hashCode().toString()
      when(requestCode) {
        // After either DNS screen the plan is flagged for DNS changes, then falls through to
        // saving it and opening the summary.
        requestCodeConflict -> createEmailResult?.apply {
          changeDnsSettings = true
        }
        requestCodeNameServer -> createEmailResult?.apply {
          changeDnsSettings = true
        }
        // Payment and address mark their step done on the view model and re-run onItemClick, which
        // picks the next unmet step; the return skips the summary launch below.
        requestCodePayment -> {
          viewModel.payment = true
          createEmailResult?.apply {
            onItemClick(this)
          }
          return
        }
        requestCodeAddress -> {
          viewModel.address = true
          createEmailResult?.apply {
            onItemClick(this)
          }
          return
        }
      }
      // Saved again under the same key so the summary reads the updated DNS flag.
      launch {
        DataHolder.saveAsync(this@EmailPlansActivity, id, createEmailResult!!).await()
        startActivity(IntentFactory.intentForCreateEmailSummary(this@EmailPlansActivity, id))
      }
    }
  }

  override fun onCheckoutComplete() = finish()

  override fun onDestroy() {
    super.onDestroy()
    viewModel.unsubscribeAll()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stored as JSON for doOnCreated to read back.
    createEmailResult?.let { outState.putString("create_email_result", JsonHolder.serialize(it)) }
  }

  override fun onGenericErrorRetryable(message: String?) {
    // The retry button hides the error view and asks for the plans again.
    bind.errorView.setError(3, R.drawable.ic_warning_black, message, getString(R.string.retry), true, object : ViewError.Listener {
      override fun onErrorButtonClick() {
        AppUtils.setVisible(bind.errorView, false)
        viewModel.loadPlans()
      }
    })
    AppUtils.setVisible(bind.errorView, true)
  }

  override fun onGenericError(message: String?) {

  }

  override fun onLoading(isLoading: Boolean) {
    bind.pbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
  }

  override fun plans(email: CreateEmail?, plans: List<GroupedPlans>, hasPayment: Boolean, hasAddress: Boolean) {
    // The shift depends on which page is current, not on each page's position: with 32px padding
    // (16dp at density 2) the first page moves -32px, the last -11.2px and any other -16px.
    val ITEMS_PADDING = AppUtils.dpToPx(16f, this).toFloat()
    val adapter = PlanPagerAdapter(this, plans, email, this)
    bind.viewpager.apply {
      offscreenPageLimit = 3
      setPageTransformer(false) { page, position ->
        page.setLayerType(View.LAYER_TYPE_NONE, null)
        when (bind.viewpager.currentItem){
          0 -> {
            page.translationX = -ITEMS_PADDING
          }
          adapter.count - 1 -> {
            page.translationX = -ITEMS_PADDING*0.35f
          }
          else -> {
            page.translationX = -ITEMS_PADDING*0.5f
          }
        }
      }
    }

    // Opens on the first group of type PROFESSIONAL.
    val backgroundIndex = plans.map { it.type }.indexOf(GroupedPlans.Type.PROFESSIONAL)
    bind.viewpager.adapter = adapter
    bind.viewpager.currentItem = backgroundIndex
    val parent = bind.root as ViewGroup
    val transition = TransitionSet().apply {
      ordering = TransitionSet.ORDERING_TOGETHER
      interpolator = FastOutSlowInInterpolator()
      addTransition(Fade(Fade.OUT).apply {
        duration = 300
      })
      addTransition(Fade(Fade.IN).apply {
        duration = 300
      })
    }

    // The transition starts before the pager turns visible so the change fades in over 300ms.
    TransitionManager.beginDelayedTransition(parent, transition)
    bind.viewpager.visibility = View.VISIBLE
  }

  override fun onItemClick(createEmail: CreateEmail?) {
    createEmailResult = createEmail
    val id = hashCode().toString()
    launch {
      // The save is awaited before any screen opens, so the key it receives already resolves to
      // this plan.
      DataHolder.saveAsync(this@EmailPlansActivity, id, createEmail!!).await()
    // Checks run in order and the first step not yet done wins: with payment done and no address
    // yet, the address screen opens even if name servers must change.
    if (!viewModel.payment) {
      val price = AppUtils.getUsCurrencyFormat().format(createEmail.price)
      AnalyticsTracker.getInstance().trackScreen("AddPaymentProfile")
      startActivityForResult(IntentFactory.intentForAddPaymentMethod(this@EmailPlansActivity, price, id), requestCodePayment)
    } else if (!viewModel.address) {
      AnalyticsTracker.getInstance().trackScreen("AddAddress")
      startActivityForResult(IntentFactory.intentForAddAddressWithCaller(this@EmailPlansActivity, id), requestCodeAddress)
    } else if (createEmail.nsChangeRequired) {
      AnalyticsTracker.getInstance().trackScreen("DnsIssues")
      startActivityForResult(IntentFactory.intentForDnsSettingsEmail(this@EmailPlansActivity, id), requestCodeNameServer)
    } else if (createEmail.hasDnsConflict) {
      AnalyticsTracker.getInstance().trackScreen("DnsIssues")
      startActivityForResult(IntentFactory.intentForDnsSettingsConflict(this@EmailPlansActivity, id), requestCodeConflict)
    } else startActivity(IntentFactory.intentForCreateEmailSummary(this@EmailPlansActivity, id)).also {
      AnalyticsTracker.getInstance().trackCreateEmail(createEmail)
    }
  }
  }
}
