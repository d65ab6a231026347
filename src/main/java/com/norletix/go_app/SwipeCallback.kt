/*
 * Paints a left-swipe action under list rows. As a row slides left, the strip it uncovers is
 * filled with the background color, and the icon and label are laid out from the strip's right
 * edge inward, icon first, with a 16 dp margin between them. Drag-to-move is off, and the base
 * class moves the row itself after this painting.
 */
package com.norletix.go_app

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-to-act on list rows (RecyclerView.addSwipeHandler): rows are swiped to the left, and the
 * uncovered area is filled with color and shows the icon and text at its right end. Subclasses
 * say what the swipe does in onSwiped.
 */
abstract class SwipeCallback(
    context: Context,
    @ColorRes color: Int,
    @DrawableRes icon: Int?,
    @StringRes text: Int?,
    @ColorRes textColor: Int,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background = ColorDrawable(ContextCompat.getColor(context, color))
    private val iconDrawable = icon?.let { ContextCompat.getDrawable(context, it) }
    private val label = text?.let { context.getString(it) }
    /**
     * 16 dp in pixels, for example 42 px at density 2.625. It serves as both the edge margin and
     * the gap between icon and label.
     */
    private val margin = (16 * context.resources.displayMetrics.density).toInt()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ContextCompat.getColor(context, textColor)
        // scaledDensity follows the user's font scale, and right alignment makes drawText end at
        // the x it is given.
        textSize = 14 * context.resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.RIGHT
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val itemView = viewHolder.itemView
        // dX is negative only while the row is swiped left, so nothing extra is painted for 0 or a
        // positive value. Example: with right at 1080 and dX at -300, the fill covers 780..1080. A
        // 72 px icon with a 42 px margin then spans 966..1038, and the label ends at x 924.
        if (dX < 0) {
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)
            var right = itemView.right - margin
            iconDrawable?.let { drawable ->
                val top = itemView.top + (itemView.height - drawable.intrinsicHeight) / 2
                drawable.setBounds(right - drawable.intrinsicWidth, top, right, top + drawable.intrinsicHeight)
                drawable.draw(c)
                right -= drawable.intrinsicWidth + margin
            }
            label?.let {
                // ascent is negative, so subtracting half of descent plus ascent puts the text's
                // vertical middle on the row's middle.
                val baseline = itemView.top + itemView.height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
                c.drawText(it, right.toFloat(), baseline, textPaint)
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
