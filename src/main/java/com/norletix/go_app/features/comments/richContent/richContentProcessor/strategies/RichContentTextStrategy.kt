/*
 * Renders a plain text child as a string with one span style over its full length, set from the
 * child's bold, italic, underline and strikethrough flags. The public method appends the text
 * first and then styles it, because the style range is computed from that appended text. The link
 * strategy also uses this class for each linked sub-child.
 */
package com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.norletix.go.common.model.RichContentChild
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.delegate.RichContentChildStrategy

class RichContentTextStrategy : RichContentChildStrategy {

    private fun processAttributes(text: String, child: RichContentChild, builder: AnnotatedString.Builder) {
        // Empty or whitespace-only text is still appended by the caller, but it gets no style
        // span.
        if (text.isBlank()) {
            return
        }
        // Example: "Hi" has indices 0..1, so the span runs from 0 to an exclusive end of 2, which
        // equals the length.
        val range = text.indices
        val isBold = if(child.bold) { FontWeight.Bold } else { FontWeight.Normal }
        val isItalic = if(child.italic) { FontStyle.Italic } else { FontStyle.Normal }
        // With both flags set, the combined decoration draws both underline and line-through. With
        // neither set, the list is empty and the combined value draws no decoration.
        val decorations = listOfNotNull(
            if(child.underline) { TextDecoration.Underline } else null,
            if(child.strikethrough) { TextDecoration.LineThrough } else null
        )
        builder.addStyle(
            SpanStyle(
                fontWeight = isBold,
                fontStyle = isItalic,
                textDecoration = TextDecoration.combine(decorations),
            ),
            start = range.first,
            end = range.last + 1
        )
    }

    override fun configureAttributeContent(child: RichContentChild): AnnotatedString {
        val text = child.text ?: return AnnotatedString("")
        // A new builder is used so that the span offsets, counted from 0, line up with this text
        // alone.
        val builder = AnnotatedString.Builder()
        builder.append(text)
        processAttributes(text, child, builder)
        return builder.toAnnotatedString()
    }
}
