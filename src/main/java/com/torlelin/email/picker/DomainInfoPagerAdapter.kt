/*
 * Supplies three fixed intro pages to a ViewPager. Each page is inflated from the same tab layout
 * and filled with a title and explanation string picked by position, and the page's root view
 * doubles as the key object the pager tracks.
 */
package com.torlelin.email.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.torlelin.R
import com.torlelin.binding.TabTextBinding

class DomainInfoPagerAdapter(private val context: Context) : PagerAdapter() {

    private val firstPage = 0
    private val secondPage = 1
    private val thirdPage = 2

    /**
     * instantiateItem returns the root view as the page key, so the view is compared directly with
     * that key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int = 3

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With attachToRoot true the page is added to the container here; destroyItem removes the
        // same root view later.
        val binding = DataBindingUtil.inflate<TabTextBinding>(
                LayoutInflater.from(context),
                R.layout.adapter_domain_info,
                container,
                true)

        // Only positions 0, 1 and 2 set text; getCount keeps the pager from asking for any other.
        if (position == firstPage) {
            binding.tvTitle.text = context.getString(R.string.find_the_perfect_name)
            binding.tvSubtitle.text = context.getString(R.string.domain_explanation_1)
        } else if (position == secondPage) {
            binding.tvTitle.text = context.getString(R.string.use_it_as_your_webpage)
            binding.tvSubtitle.text = context.getString(R.string.domain_explanation_2)
        } else if (position == thirdPage) {
            binding.tvTitle.text = context.getString(R.string.use_it_for_personalized_email)
            binding.tvSubtitle.text = context.getString(R.string.domain_explanation_3)
        }
        return binding.root
    }

    /**
     * The key is the root view returned by instantiateItem, which is why the cast to View holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

}
