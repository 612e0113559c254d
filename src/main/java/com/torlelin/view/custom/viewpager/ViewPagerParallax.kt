/*
 * Keeps a parallax view in step with a ViewPager and advances the pager on a timer. Every
 * constructor calls init, which inflates the bound layout and installs a page listener that
 * scrolls the parallax view horizontally in proportion to the pager's scroll. setPagerAdapter must
 * come after construction: it sets the adapter that the listener and timer read, then starts the
 * five-second timer. The timer's subscription is kept in a CompositeSubscription that is released
 * when the view detaches.
 */
package com.torlelin.view.custom.viewpager

import android.annotation.TargetApi
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.torlelin.R
import com.torlelin.binding.ViewpagerParallaxBinding
import com.torlelin.adapter.market.OnboardingPagerAdapter
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class ViewPagerParallax : RelativeLayout {
    /**
     * Holds the auto-advance timer subscriptions so that onDetachedFromWindow can stop them.
     */
    private val composite = CompositeSubscription()
    lateinit var bind: ViewpagerParallaxBinding

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    private fun getAttributes(attrs: AttributeSet?): TypedArray {
        return context.obtainStyledAttributes(attrs, R.styleable.ActionButton, 0, 0)
    }

    fun init(attrs: AttributeSet?) {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.viewpager_parallax, this, true)
        val ta = getAttributes(attrs)

        //viewpager page change
        bind.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // For example, with background 1000 px, pager 400 px and 4 pages, the factor is
                // 0.5, so page 1 with 200 px offset gives 0.5 × 600 = 300, and the last page gives
                // 600, the background's full extra width.
                val xPosition = computeFactor() * (position * bind.viewpager.width + positionOffsetPixels)
                bind.parallax.scrollTo(xPosition.toInt(), 0)
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Ratio of the background's extra width to the total scrollable width of the pager
            private fun computeFactor(): Float {
                // The adapter must already be set, or the !! throws during the first scroll.
                return ((bind.background.width - bind.viewpager.width).toFloat()) / (bind.viewpager.width * (bind.viewpager.adapter!!.count - 1))
            }
        })

        ta?.recycle()
    }

    fun initRx() {
        val rx = Observable
                .interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Moves one page forward, and from the last page wraps back to page 0.
                    if (bind.viewpager.currentItem < bind.viewpager.adapter!!.count - 1)
                        bind.viewpager.currentItem = bind.viewpager.currentItem + 1
                    else bind.viewpager.currentItem = 0
                }, {})
        composite.add(rx)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        composite.clear()
        // Once unsubscribed, the composite at once unsubscribes any subscription added later, so a
        // later initRx starts no timer.
        composite.unsubscribe()
    }

    fun setPagerAdapter(adapter: OnboardingPagerAdapter) {
        bind.viewpager.adapter = adapter
        // Each call adds another five-second timer alongside any earlier one.
        initRx()
    }
}
