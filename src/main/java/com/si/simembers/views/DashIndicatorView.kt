/*
 * Draws a row of dash-shaped page indicators in this LinearLayout, one child view per page. The
 * selected page's child has a different background drawable. setViewPager or setupDots rebuilds
 * the children and records currentIndex, the index of the highlighted child. setCurrentIndexDot
 * then moves the highlight by swapping two backgrounds rather than rebuilding the row. Nothing
 * here listens to the pager, so page changes must be forwarded to setCurrentIndexDot.
 */
package com.si.simembers.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.si.simembers.R

class DashIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var mViewpager: ViewPager

    /**
     * -1 means no child is highlighted, and setCurrentIndexDot only clears an old highlight when
     * this is 0 or more.
     */
    private var currentIndex = -1
    /**
     * Pixel sizes come from the system display density. For example, density 3.0 gives a 6px
     * margin and 30x3px dashes.
     */
    private var dotMargin = (2 * Resources.getSystem().displayMetrics.density).toInt()
    var mIndicatorWidth = (10 * Resources.getSystem().displayMetrics.density).toInt()
    var mIndicatorHeight = (1 * Resources.getSystem().displayMetrics.density).toInt()
    var mSelectedDrawable = R.drawable.dash_indicator_on
    var mUnSelectedDrawable = R.drawable.dash_indicator_off

    fun setupDots(count: Int, position: Int = 0) {
        removeAllViews()
        // With a count of one or less the row is left empty and currentIndex keeps its old value.
        if (count > 1) {
            for (i in 0 until count) {
                if (position == i) {
                    addDot(mSelectedDrawable)
                } else {
                    addDot(mUnSelectedDrawable)
                }
            }
            currentIndex = position
            invalidate()
        }
    }

    fun addDot(drawable: Int) {
        val v = View(context)
        v.setBackgroundResource(drawable)
        addView(v, mIndicatorWidth, mIndicatorHeight)
        // Adding with a width and height gives the child this parent's LayoutParams, so the cast
        // holds.
        val params =
            v.layoutParams as LayoutParams
        params.rightMargin = dotMargin
        params.leftMargin = dotMargin
        v.layoutParams = params
    }

    fun setCurrentIndexDot(position: Int) {
        // These returns leave the highlight unchanged for single-dash rows, repeated positions and
        // positions past the last child.
        if (childCount <= 1)
            return
        if (currentIndex == position)
            return
        if (childCount <= position)
            return
        if (currentIndex >= 0) {
            getChildAt(currentIndex).setBackgroundResource(mUnSelectedDrawable)
        }
        val dotAtPosition = getChildAt(position)
        if (dotAtPosition != null) {
            dotAtPosition.setBackgroundResource(mSelectedDrawable)
            currentIndex = position
        }
    }

    fun setViewPager(viewPager: ViewPager) {
        mViewpager = viewPager
        val adapterCount = mViewpager.adapter?.count ?: 0
        // Fewer than two pages hides the view with INVISIBLE, which keeps its layout space, and
        // leaves existing children in place.
        if (adapterCount > 1) {
            visibility = VISIBLE
            if (mViewpager.adapter != null) {
                currentIndex = -1
                removeAllViews()
                val numberOfDashes = mViewpager.adapter?.count ?: 0
                if (numberOfDashes > 1) {
                    // The highlight starts at the pager's current item, so item 2 of 5 pages
                    // highlights the third dash.
                    val startingPosition = mViewpager.currentItem
                    for (i in 0 until numberOfDashes) {
                        if (startingPosition == i) {
                            addDot(mSelectedDrawable)
                        } else
                            addDot(mUnSelectedDrawable)

                    }
                    currentIndex = startingPosition
                }
            }
        } else
            visibility = INVISIBLE
    }
}
