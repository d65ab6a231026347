/*
 * Attaches a vertical divider drawn from a drawable resource to a RecyclerView, and a swipe
 * callback that passes each swiped view holder to a lambda.
 */
package com.norletix.go_app.extensions

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.SwipeCallback

fun RecyclerView.addDivider(@DrawableRes drawable: Int = R.drawable.inset_divider) {
    val dividerItemDecoration = DividerItemDecoration(
        context,
        DividerItemDecoration.VERTICAL
    )
    val dividerDrawable = AppCompatResources.getDrawable(
        context,
        drawable
    )
    // If the drawable cannot be resolved, the decoration keeps its default divider drawable.
    if (dividerDrawable != null) {
        dividerItemDecoration.setDrawable(dividerDrawable)
    }
    addItemDecoration(dividerItemDecoration)
}

fun RecyclerView.addSwipeHandler(@StringRes text: Int?, @DrawableRes icon: Int? = null, @ColorRes color: Int = R.color.brandGreen, @ColorRes textColor: Int = R.color.fl_white, onSwiped: (viewHolder: RecyclerView.ViewHolder) -> Unit) {
    // Colors, icon and text go to SwipeCallback, and only onSwiped is overridden here, so swipe
    // directions come from SwipeCallback; the direction is dropped before the lambda runs.
    val swipeHandler = object : SwipeCallback(context, color, icon, text, textColor) {
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            onSwiped.invoke(viewHolder)
        }
    }
    ItemTouchHelper(swipeHandler).attachToRecyclerView(this)
}
