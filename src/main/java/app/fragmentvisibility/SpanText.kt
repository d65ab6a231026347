/*
 * Extracts the text covered by a clicked link span in a TextView. It returns null, with a debug
 * log, when the text is null, is not Spanned, or the span's range is invalid.
 */
package app.fragmentvisibility

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import logging.Logger

internal fun TextView.getClickedText(span: ClickableSpan): String? {
  text?.let {
        val spanned = it as? Spanned

        if (spanned != null) {
          val start = spanned.getSpanStart(span)
          val end = spanned.getSpanEnd(span)
          return try {
            it.subSequence(start, end).toString()
          } catch (ignored: IndexOutOfBoundsException) {
            null
          }
        }
        Logger.debug("CharSequence $it is not an instance of android.text.Spanned")
      }
      ?: run {
        Logger.debug("Found null text in TextView when capturing link click.")
      }
  return null
}
