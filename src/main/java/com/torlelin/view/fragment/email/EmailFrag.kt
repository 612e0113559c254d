/*
 * Hosts the email screen: a pager of welcome pages with tab dots, above a list of the user's email
 * accounts loaded by DomainEmailsViewModel. The view model reports through the DomainEmailsView
 * callbacks implemented here, and these switch between the account list, the onboarding group and
 * the error view. Swipe-to-refresh and the error retry button both ask MainActivity to reload. The
 * refresh spinner stays until onEmails or onGenericErrorRetryable clears it.
 */
package com.torlelin.view.fragment.email

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.torlelin.R
import com.torlelin.binding.AbstractMainBinding
import com.torlelin.binding.DomainItemBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.model.email.Account
import com.torlelin.model.email.Service
import com.torlelin.email.picker.EmailWelcomePagerAdapter
import com.torlelin.view.activity.registrar.MainActivity
import com.torlelin.view.custom.ViewError
import com.torlelin.view.fragment.market.BaseFragmentBind
import com.torlelin.model.detail.EmailAccountItemViewModel
import com.torlelin.cancelemail.DomainEmailsViewModel

class EmailFrag : BaseFragmentBind<AbstractMainBinding>(),
    DomainEmailsViewModel.DomainEmailsView {
    override fun setUpToolbar() {}
    override fun onGenericError(message: String) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Set by the first onEmails and never reset; until then playOnBoardingAnimation does nothing.
     */
    private var didLoadEmails = false

    override fun layoutToInflate(): Int {
        return R.layout.frag_email
    }

    private var mainActivity: MainActivity? = null

    /**
     * Asks the adapter for the page at position 0. A page that is not a BaseEmailWelcomeFragment
     * fails the as? cast, and nothing plays.
     */
    private fun playFirstAnimation() {
        bind.viewpager.adapter?.let {
            (it.instantiateItem(bind.viewpager,
                0) as? BaseEmailWelcomeFragment<*>)?.playAnimation()
        }
    }

    private lateinit var viewModel: DomainEmailsViewModel

    override fun doOnCreated(bundle: Bundle?) {
        mainActivity = baseActivity as? MainActivity
        // The host must be a MainActivity; otherwise the !! throws before any view is set up.
        viewModel = DomainEmailsViewModel(mainActivity!!, this)
        mainActivity?.let {
            val adapter = EmailWelcomePagerAdapter(it.supportFragmentManager)
            bind.viewpager.adapter = adapter
            // Keeps up to four pages on each side of the current one alive, so they are not
            // rebuilt while swiping.
            bind.viewpager.offscreenPageLimit = 4
            bind.tabLayout.setupWithViewPager(bind.viewpager, true)
            bind.viewpager.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                // The page shown at start is never reported as selected, so page 0 is covered by
                // playFirstAnimation instead.
                override fun onPageSelected(position: Int) {
                    (adapter.instantiateItem(bind.viewpager,
                        position) as? BaseEmailWelcomeFragment<*>)?.playAnimation()
                }
            })
        }
        bind.swipeContainer.setOnRefreshListener {
            mainActivity?.reloadBanner()
        }
        bind.swipeContainer.setColorSchemeResources(
            R.color.main,
            R.color.error,
            R.color.warning,
            R.color.info
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on doOnCreated having assigned the lateinit viewModel.
        viewModel.unsubscribeAll()
    }

    override fun onEmails(accounts: List<Service>,hasDomains: Boolean) {
        // Drops rows from an earlier call, so repeated deliveries do not stack duplicates.
        bind.bottomContainer.removeAllViews()
        accounts.map { Account(it) }.forEach {
            val view =
                layoutInflater.inflate(R.layout.adapter_email_account_item, null)
            // bind returns null if the layout is not a data-binding layout; the row is then added
            // without a view model.
            val binding = DataBindingUtil.bind<DomainItemBinding>(view)
            val itemViewModel =
                EmailAccountItemViewModel(mainActivity!!, it, null)
            binding?.viewModel = itemViewModel
            bind.bottomContainer.addView(view)
        }
        didLoadEmails = true
        bind.swipeContainer.isRefreshing = false
        // An empty list hides the account list and shows onboarding; one or more accounts does the
        // reverse.
        bind.rlEmailList.visibility =
            if (accounts.isEmpty()) View.GONE else View.VISIBLE
        bind.groupOnBoarding.visibility =
            if (accounts.isEmpty()) View.VISIBLE else View.GONE
        bind.viewError.visibility = View.GONE
        bind.cancelButton.setOnClickListener {
            startActivity(
                IntentFactory.intentForCreateEmailWithDomains(baseActivity)
            )
        }
        // With domains the user goes to the create-with-domains screen, like the cancel button;
        // without domains, to the first and last names screen.
        bind.nextButton.setOnClickListener {
            if (hasDomains){
                startActivity(
                    IntentFactory.intentForCreateEmailWithDomains(baseActivity)
                )
            }else{
                startActivity(
                    IntentFactory.intentForFirstLastNames(baseActivity,null)
                )
            }

        }
    }

    override fun onGenericErrorRetryable(message: String) {
        // The error view replaces both the list and onboarding. Its retry hides the error view,
        // shows the loader and reloads again.
        onLoading(false)
        bind.swipeContainer.isRefreshing = false
        bind.viewError.setError(
            3, R.drawable.ic_warning_black, message,
            getString(R.string.retry), true, object : ViewError.Listener {
                override fun onErrorButtonClick() {
                    AppUtils.setVisible(bind.viewError, false)
                    onLoading(true)
                    mainActivity?.reloadBanner()
                }
            }
        )
        bind.rlEmailList.visibility = View.GONE
        bind.groupOnBoarding.visibility = View.GONE
        AppUtils.setVisible(bind.viewError, true)
    }

    override fun onLoading(isLoading: Boolean) {
        bind.pbLoading.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    fun playOnBoardingAnimation() {
        // Plays only after emails loaded with an empty list. After an error groupOnBoarding is
        // GONE, so nothing plays even though didLoadEmails stays true.
        if (didLoadEmails) {
            if (bind.groupOnBoarding.visibility == View.VISIBLE) {
                playFirstAnimation()
            }
        }
    }
}
