package com.si.simembers.ui.logview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import com.si.simembers.api.LogData
import com.si.simembers.databinding.ViewLogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logview.LogAdapter
import app.settings.AppConfig

class CustomLogView(
    context: Context,
    attrs: AttributeSet?,
): LinearLayout(context, attrs, 0) {

    /**
     * Inflates into this view on first access. With logging off, the first show, hide or
     * submitList call does the inflating.
     */
    private val binding: ViewLogBinding by lazy { ViewLogBinding.inflate(LayoutInflater.from(context), this, true) }
    private val mAdapter: LogAdapter by lazy { LogAdapter() }
    var expanded = false
    var collapsed = false

    init {
        // The adapter is attached to the list only when logging is enabled.
        if (AppConfig.isLogEnabled()) {
            binding.list.adapter = mAdapter
        }
        // Starts collapsed, so every touch goes to this view until collapsed is cleared.
        collapsed = true
    }

    fun show() = binding.rootView.run {
        alpha = 1.0f
        isClickable = true
    }

    fun submitList(list: List<LogData>?) {
        mAdapter.submitList(list)
        // after a short delay, move the list back to its first item
        CoroutineScope(Dispatchers.Main).launch {
            delay(200L)
            binding.list.scrollToPosition(0)
        }
    }

    fun setData(list: List<LogData>?) = submitList(list)

    /** Shows the log again after the flags have changed (expanded in place). */
    fun refresh() = show()

    fun hide() = binding.rootView.run {
        alpha = 0.55f
        isClickable = false
    }


    // While collapsed, touches are taken by this view instead of its children.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        collapsed

}
