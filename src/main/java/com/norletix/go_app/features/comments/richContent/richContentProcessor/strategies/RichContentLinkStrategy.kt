/*
 * Renders a link child as green, underlined text that carries a LINK string annotation holding the
 * child's url, which can be read back by tag and offset from the resulting string.
 */
package com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.norletix.go.common.model.RichContentChild
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.delegate.RichContentChildStrategy
import com.norletix.go_app.theme.norletixColor

class RichContentLinkStrategy : RichContentChildStrategy {

    override fun configureAttributeContent(child: RichContentChild): AnnotatedString {
        val children = child.children
        if(children == null) {
            return AnnotatedString("")
        }
        // A link with null children or no url renders as empty text, so a LINK annotation is never
        // emitted without a url.
        val url = child.url ?: return AnnotatedString("")
        val builder = AnnotatedString.Builder()
        val richContentTextStrategy = RichContentTextStrategy()
        // The annotation is pushed once before the loop and popped after it, so it spans the text
        // of every sub-child. Each sub-child is rendered through the text strategy, whatever its
        // own type.
        builder.pushStringAnnotation("LINK", url)
        children.forEach { subChild ->
            builder.withStyle(
                SpanStyle(
                    color = norletixColor.green.core,
                    textDecoration = TextDecoration.Underline
                )) {
                builder.append(richContentTextStrategy.configureAttributeContent(subChild))
            }
        }
        builder.pop()
        return builder.toAnnotatedString()
    }
}
