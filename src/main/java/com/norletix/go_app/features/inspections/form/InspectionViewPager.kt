/*
 * A ViewPager whose swipe paging can be switched off. While paging is disabled it neither
 * intercepts nor handles touches, so drags pass to child views and swipes no longer change the
 * page.
 */
package com.norletix.go_app.features.inspections.form

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

internal class InspectionViewPager : ViewPager {
    /**
     * Starts as true, so swiping between pages works until setPagingEnabled(false) is called.
     */
    private var swipeEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (this.swipeEnabled) {
            return super.onInterceptTouchEvent(event)
        }

        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (this.swipeEnabled) {
            return super.onTouchEvent(event)
        }

        return false
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.swipeEnabled = enabled
    }
}
