/*
 * Feeds a ViewPager one page per item of a list fixed at construction, and getFragment builds each
 * page from its item and index. Only the current page is resumed. Pages out of range may be
 * destroyed, with their state saved.
 */
package com.dalbetra.banksmart.android.core.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** A page for each item, made by getFragment. */
abstract class FragmentPagerAdapter<T>(fm: FragmentManager, private val items: List<T>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    abstract fun getFragment(item: T, i: Int): Fragment

    override fun getItem(position: Int) = getFragment(items[position], position)

    override fun getCount() = items.size
}
