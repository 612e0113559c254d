/*
 * Runs an onboarding pager whose scrolling drives two effects: a parallax scroll of a wider
 * background, and two images that slide in from the right edge. init inflates the layout, attaches
 * the page-change listener and links the tab indicator to the pager. setPagerAdapter must be
 * called next, to supply the pages and place both images at their starting offsets. Those offsets
 * are measured once from the laid-out views and reused by every scroll callback.
 */
package com.torlelin.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.torlelin.R
import com.torlelin.adapter.market.OnboardingPagerAdapter
import com.torlelin.binding.TabPagerBinding4
import rx.subscriptions.CompositeSubscription

class MarketOnBoardingView : RelativeLayout {

    lateinit var bind: TabPagerBinding4

    /**
     * Page indices that onPageScrolled compares with the current position to choose which image to
     * move.
     */
    private var  first = 0
    private val  second = 1
    private val  third = 2

    private lateinit var composite: CompositeSubscription

    /**
     * Gap from the image's right edge to the root's right edge, measured once on first use. With a
     * root width of 1080, x of 600 and width of 300, the gap is 180, so translating by it puts the
     * image flush with the right edge.
     */
    private val womanXpos: Float by lazy {
        bind.root.width.toFloat() - bind.ivWoman.x - bind.ivWoman.width
    }

    private val cupXpos: Float by lazy {
        bind.root.width.toFloat() - bind.ivCup.x - bind.ivCup.width
    }
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    init{
        composite = CompositeSubscription()
    }

    fun init(attrs: AttributeSet?) {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_market_onboarding, this, true)

        bind.viewpager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Maps the pager's scroll range onto the wider background for a parallax effect
                fun computeFactor() : Float { return (bind.background.width - bind.viewpager.width).toFloat() / (bind.viewpager.width * (bind.viewpager.adapter!!.count - 1)) }
                // The total scrolled pixels are scaled to the background's extra width. With a
                // background of 1500, a pager of 1000 and 3 pages, the factor is 500/2000 = 0.25,
                // so halfway through page 1 (1500 px) scrolls the background to 375. The adapter
                // must already be set.
                bind.tabScroll.scrollTo((((position * bind.viewpager.width) +  positionOffsetPixels) * computeFactor()).toInt(), 0)
                // Offset rounded to two decimals, e.g. 0.4567 becomes 0.46.
                val rounded = (Math.round(positionOffset * 100.0) / 100.0).toFloat()
                if (position == first) {
                    // During the swipe from page 0, the translation falls from the full gap to 0,
                    // so at offset 0.25 the image still sits 75% of the way out.
                    bind.ivWoman.translationX = womanXpos * (1 - rounded)
                } else if (position == second) {
                    bind.ivCup.translationX = cupXpos * (1 - rounded)
                } else if (position == third) {
                    // On the third page both images rest at their laid-out positions.
                    bind.ivWoman.translationX = 0f
                    bind.ivCup.translationX = 0f
                }

            }

            override fun onPageSelected(position: Int) {

            }

        })

        // The tab indicator follows the pager and refreshes when the adapter's data changes.
        bind.tabs.setupWithViewPager(bind.viewpager, true)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The init block creates composite before any constructor body runs, so it always exists
        // here.
        composite.clear()
        composite.unsubscribe()
    }

    fun setPagerAdapter( adapter: OnboardingPagerAdapter) {
        bind.viewpager.adapter = adapter

        // Posting defers the measurement until after layout, so the lazy offsets read real widths
        // rather than 0.
        bind.ivCup.post {
            bind.ivCup.translationX = cupXpos
        }

        bind.ivWoman.post {
            bind.ivWoman.translationX = womanXpos
        }

    }
}
