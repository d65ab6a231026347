package com.norletix.go_app.views

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * A piece of a text view's text that opens [url] when tapped.
 */
data class Link(
    val text: String,
    val url: String?,
)

/**
 * Told when a [Link] made by [addLinks] is tapped.
 */
interface LinkListener {
    fun onClick(view: View, link: Link)
}

/**
 * Opens the link's address in whatever app handles it; a link without an address does nothing.
 */
class DefaultLinkListener : LinkListener {
    override fun onClick(view: View, link: Link) {
        val url = link.url ?: return
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app can open the address; the tap is dropped.
        }
    }
}

/**
 * Makes each link's text, where it stands in this view's text, tappable; the taps go to [listener].
 * A link whose text does not occur is skipped.
 */
fun TextView.addLinks(links: List<Link>, listener: LinkListener) {
    val spannable = SpannableString(text)
    val content = spannable.toString()
    links.forEach { link ->
        val start = content.indexOf(link.text)
        if (link.text.isEmpty() || start < 0) return@forEach
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onClick(widget, link)
                }
            },
            start,
            start + link.text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
