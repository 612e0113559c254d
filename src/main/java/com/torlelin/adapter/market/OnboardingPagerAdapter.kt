/*
 * Shows one ViewPager page per banner: each page is inflated straight into the pager, filled from
 * that banner (title into secondText, content into firstText) and removed again when the pager
 * destroys it.
 */
package com.torlelin.adapter.market

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.torlelin.R
import com.torlelin.binding.DoubleTextBinding
import com.torlelin.model.registrar.Banner
import com.torlelin.view.activity.BaseActivity

class OnboardingPagerAdapter(private val activity: BaseActivity, private val banners : MutableList<Banner>) : PagerAdapter() {

    override fun getCount(): Int = banners.size
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Attaching to the container here and returning the root makes the view its own page key,
        // which isViewFromObject matches and destroyItem removes.
        val binding = DataBindingUtil.inflate<DoubleTextBinding>(LayoutInflater.from(activity), R.layout.adapter_market_onboarding, container, true)
        val banner = banners[position]
        binding.secondText.text = banner.title
        binding.firstText.text = banner.content
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View?)
    }
}
