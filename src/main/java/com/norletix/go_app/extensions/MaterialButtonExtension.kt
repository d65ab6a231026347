/*
 * Switches a MaterialButton between a spinning progress icon with no text and its normal label
 * with no icon.
 */
package com.norletix.go_app.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.norletix.go_app.R
import com.google.android.material.button.MaterialButton

fun MaterialButton.setShowProgress(showProgress: Boolean, @StringRes textId: Int) {
    (icon as? CircularProgressDrawable)?.stop()
    icon = if (showProgress) {
        CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            setColorSchemeColors(ContextCompat.getColor(context, R.color.fl_white))
            start()
        }
    } else {
        null
    }
    // While progress shows, textId is not read.
    text = if (showProgress) null else context.getText(textId)
    // The spinner's frames only repaint the button if its invalidations reach the view, so this
    // callback forwards them and ignores scheduling calls.
    icon?.callback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) = this@setShowProgress.invalidate()
        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
        override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
    }
}
