/*
 * Serves a fixed two-page info pager from one layout; the first page keeps the texts and icon the
 * layout defines, while the second overwrites them with the how-it-works title, the templates
 * message and the laptop icon.
 */
package com.torlelin.ui.adapter.postboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.torlelin.R
import com.torlelin.binding.PostboardInfoBinding

class PostboardInfoPagerAdapter(private val context: Context) : PagerAdapter() {

    override fun getCount(): Int = 2
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Attaching to the container and returning the root lets isViewFromObject match the page
        // and destroyItem remove it.
        val binding = DataBindingUtil.inflate<PostboardInfoBinding>(LayoutInflater.from(context), R.layout.adapter_postboard_info, container, true)

        if(position == 1) {
            binding.title.text = context.getString(R.string.how_does_it_work)
            binding.message.text = context.getString(R.string.postboard_templates_info)
            binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_laptop_domain))
        }

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View?)
    }
}
