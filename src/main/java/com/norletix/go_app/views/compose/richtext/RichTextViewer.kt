/*
 * Shows HTML as styled, tappable text in a platform TextView hosted in Compose. On every update,
 * Jsoup parses the HTML, anchors carrying a data type get hrefs built from their data attributes,
 * and ordered lists become numbered paragraphs before HtmlCompat turns the result into spans.
 * handleUrlClicks then swaps each URL span for a clickable span that passes the URL to
 * linkClicked.
 */
package com.norletix.go_app.views.compose.richtext

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import app.instrumentation.ViewInstrumentation
import com.norletix.go_app.theme.NorletixTheme
import org.jsoup.Jsoup

@Composable
fun RichTextView(
    modifier: Modifier = Modifier,
    htmlString: String,
    linkClicked: (String) -> Unit

) {
    val context = LocalContext.current
    val textColor = NorletixTheme.color.ink

    AndroidView(
        factory = { context -> TextView(context) },
        modifier = modifier,
        update = { textView ->
            textView.setTextColor(textColor.toArgb())
            val doc = Jsoup.parse(htmlString)
            doc.select("a[$DATA_TYPE_FIELD]").forEach { anchor ->
                val recordId = anchor.attr(DATA_RECORD_ID_FIELD)
                val label = anchor.attr(DATA_LABEL_FIELD)
                val email = anchor.attr(DATA_CONTACT_EMAIL)
                val newHref = "${NORLETIX_CONTACT_LINK}$recordId/$label/$email"
                anchor.attr("href", newHref)
            }
            // Turn ordered lists into a div of numbered paragraphs
            doc.select("ol").forEach { ol ->
                ol.tagName("div")
                // Only direct children are numbered, starting from 1 in each list, and each item's
                // content is replaced by its plain text, so a third item reading Milk becomes 3.
                // Milk.
                ol.children().forEachIndexed { index, li ->
                    li.tagName("p")
                    li.text("${index + 1}. ${li.text()}")
                }
            }
            val htmlContent = doc.toString()
            val spanned = HtmlCompat.fromHtml(htmlContent, HtmlCompat.FROM_HTML_MODE_COMPACT)
            ViewInstrumentation.setTextSafely(textView, spanned as Spannable)
            textView.handleUrlClicks(linkClicked)
        }
    )
}

/**
 * Must run after the text is set, because it rewrites the spans of the current text; each URL span
 * is replaced by a clickable span over the same range and then removed, so a tap goes only to the
 * callback.
 */
fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    val strBuilder = SpannableStringBuilder.valueOf(text)
    val urls = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
    urls.forEach { urlSpan ->
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                ViewInstrumentation.onSpanClick(this, view)
                onClicked?.invoke(urlSpan.url)
            }

            override fun updateDrawState(tp: TextPaint) {
                // Remove underline
                tp.isUnderlineText = false
                // Link color
                tp.color = Color.parseColor("#07A254")
            }
        }
        strBuilder.setSpan(
            clickable,
            strBuilder.getSpanStart(urlSpan),
            strBuilder.getSpanEnd(urlSpan),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        strBuilder.removeSpan(urlSpan)
    }

    ViewInstrumentation.setTextSafely(this, strBuilder)

    // Without this movement method the clickable spans receive no taps.
    movementMethod = LinkMovementMethod.getInstance()
}

const val NORLETIX_CONTACT_LINK = "alvivio://"
const val DATA_TYPE_FIELD = "data-type"
const val DATA_RECORD_ID_FIELD = "data-record-id"
const val DATA_CONTACT_EMAIL = "data-contact-email"
const val DATA_LABEL_FIELD = "data-label"
