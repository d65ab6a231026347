/*
 * Renders a mention child as green, undecorated text tagged with a MENTION annotation that packs
 * the contact id, the shown text and the email into one identifier string.
 */
package com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.norletix.go.common.model.RichContentChild
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.delegate.RichContentChildStrategy
import com.norletix.go_app.theme.norletixColor

class RichContentMentionStrategy : RichContentChildStrategy {

    override fun configureAttributeContent(child: RichContentChild): AnnotatedString {
        val data = child.data ?: return AnnotatedString("")
        // The shown text comes from the first child's text, and the mention data's label is used
        // when that text is absent.
        val text = child.children?.firstOrNull()?.text ?: data.label
        // A missing contact id drops the whole mention, even when text is available.
        val userId = data.contact?.id ?: return AnnotatedString("")
        val userEmail = data.contact?.email.orEmpty()
        // Example: id 42, text Ann and no email give an identifier ending in 42/Ann/, keeping the
        // trailing slash because a missing email becomes an empty string.
        val identifier = "alvivio://$userId/$text/$userEmail"
        val builder = AnnotatedString.Builder()
        builder.pushStringAnnotation("MENTION", identifier)
        builder.withStyle(
            style = SpanStyle(
                color = norletixColor.green.core,
                textDecoration = TextDecoration.None
            )) {
            builder.append(text)
        }
        builder.pop()
        return builder.toAnnotatedString()
    }
}
