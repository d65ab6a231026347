/*
 * Paints the normal drawer icon first, then a filled yellow circle on top while the badge flag is
 * on. The flag starts on, and setEnabled asks for a redraw only when its value actually changes.
 */
package com.norletix.go_app

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import com.fullstory.instrumentation.FSDraw

/**
 * This provides an extension to [DrawerArrowDrawable] that draws a badge dot over the
 *   top-right corner of the drawer icon while enabled
 */
class BadgeDrawerArrowDrawable(context: Context) : DrawerArrowDrawable(context), FSDraw {

    companion object {
        private const val SIZE_FACTOR = 0.2f
        private const val HALF_SIZE_FACTOR = 0.1f
    }

    private val backgroundPaint: Paint = Paint()
    private var enabled = true

    init {
        backgroundPaint.color = ContextCompat.getColor(context, R.color.fl_yellow_600)
        backgroundPaint.isAntiAlias = true
        // Sets the arrow's own colour, which is separate from the badge paint.
        color = ContextCompat.getColor(context, R.color.fl_white)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (!enabled) {
            return
        }

        // For 100x100 bounds the centre is (90, 10) and the radius is 20, so the circle reaches
        // past the top and right edges of the bounds.
        canvas.drawCircle(
            bounds.width() * (1 - HALF_SIZE_FACTOR),
            bounds.height() * HALF_SIZE_FACTOR,
            bounds.width() * SIZE_FACTOR,
            backgroundPaint
        )
    }

    fun setEnabled(enabled: Boolean) {
        if (this.enabled != enabled) {
            this.enabled = enabled
            invalidateSelf()
        }
    }
}
