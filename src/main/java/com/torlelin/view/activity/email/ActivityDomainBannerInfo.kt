/*
 * A dialog-style tutorial pager with three pages explaining a domain, a webpage and an email
 * address. Opening it stores false under "domain_tutorial". While the user swipes, the laptop
 * image slides in from the left across the first page and the chat image slides in from the right
 * across the second. Both use offsets computed lazily once the views are laid out. Selecting a
 * page animates the tab container's bounds and swaps the example text and subtitle.
 */
package com.torlelin.view.activity.email

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.torlelin.R
import com.torlelin.binding.TabLayoutPagerBinding
import com.torlelin.manager.PrefsStore
import com.torlelin.email.picker.DomainInfoPagerAdapter
import com.torlelin.view.activity.BaseDialogStyleActivity

class ActivityDomainBannerInfo : BaseDialogStyleActivity<TabLayoutPagerBinding>() {

    /**
     * Page indices compared in both the scroll and selection callbacks.
     */
    private var first: Int = 0
    private val second: Int = 1
    private val third: Int = 2

    override fun loadToolbar() {
    }

    override fun layoutToInflate(): Int = R.layout.activity_domain_banner_info

    override fun doOnCreated(binding: TabLayoutPagerBinding, savedInstanceState: Bundle?) {
        // Written every time the screen opens, not only on first show.
        PrefsStore.getInstance().putBoolean("domain_tutorial", false)

        val pagerAdapter =
            DomainInfoPagerAdapter(
                this
            )
        bind.viewpager.adapter = pagerAdapter
        bind.tabLayout.setupWithViewPager(bind.viewpager)

        bind.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Rounds the swipe fraction to two decimals: 0.456 becomes Math.round(45.6) = 46,
                // then 0.46.
                val laptopXposNew =
                    (Math.round(positionOffset * 100.0) / 100.0).toFloat()

                if (position == first) {
                    // Translation is -laptopXpos * (1 - offset): with laptopXpos 300, offset 0
                    // keeps it hidden at -300, offset 0.5 gives -150, and offset near 1 brings it
                    // to 0.
                    bind.ivLaptop.setTranslationX(-laptopXpos - (-laptopXpos * laptopXposNew))
                } else if (position == second) {
                    // With chatXpos 400, offset 0.25 gives 300, so the chat image moves from
                    // off-screen right toward its laid-out position as the swipe reaches the third
                    // page.
                    bind.ivChat.setTranslationX((chatXpos * (1 - laptopXposNew)))
                }
            }

            override fun onPageSelected(position: Int) {

                // animate the container's bounds while its texts change
                val indicatorTransition = TransitionSet()
                indicatorTransition.setOrdering(TransitionSet.ORDERING_TOGETHER)
                // setInterpolator returns the same set, so transitionSet and indicatorTransition
                // are one object.
                val transitionSet = indicatorTransition.setInterpolator(FastOutSlowInInterpolator())
                val changeBounds = ChangeBounds()
                changeBounds.setDuration(200L)
                transitionSet.addTransition(changeBounds)
                // Must run before the texts change so ChangeBounds records the old bounds and
                // animates to the new ones.
                TransitionManager.beginDelayedTransition(bind.tabContainer, transitionSet)

                // Positions outside the three indices leave the texts unchanged.
                when (position) {
                    first -> {
                        bind.tvDomain.text = "domain.com"
                        bind.tvSubtitle.text = getString(R.string.that_s_your_domain_name)
                    }

                    second -> {
                        bind.tvDomain.text = "www.domain.com"
                        bind.tvSubtitle.text = getString(R.string.that_s_your_webpage)
                    }

                    third -> {
                        bind.tvDomain.text = "you@domain.com"
                        bind.tvSubtitle.text = getString(R.string.that_s_your_email_address)
                    }
                }
            }
        })

        // move the images to their start positions once they are laid out
        bind.ivLaptop.post { bind.ivLaptop.setTranslationX(-laptopXpos) }
        bind.ivChat.post { bind.ivChat.setTranslationX(chatXpos) }

        bind.button.setOnClickListener { finish() }
    }

    /**
     * Lazy, so the value is read on first use inside the posted runnables, after layout, when x
     * and width are real. It is then cached, and later size changes are not picked up.
     */
    private val laptopXpos by lazy { bind.ivLaptop.x + bind.ivLaptop.width.toFloat() }
    private val chatXpos by lazy {
        // Root width minus the view's x plus its width, which puts the image beyond the right
        // edge.
        bind.root.width.toFloat() - bind.ivChat.x + bind.ivChat.width.toFloat()
    }
}
