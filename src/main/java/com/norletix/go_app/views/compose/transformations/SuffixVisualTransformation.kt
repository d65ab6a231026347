/*
 * Shows a fixed suffix after a text field's content without changing the stored value, and styles
 * the typed text and the suffix differently. filter builds the styled display string and an offset
 * mapping that keeps the cursor within the typed part. equals and hashCode compare all three
 * properties, so instances with the same values count as the same transformation.
 */
package com.norletix.go_app.views.compose.transformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import com.norletix.go_app.theme.NorletixColor
import com.norletix.go_app.theme.norletixColor
import kotlin.math.max

class SuffixVisualTransformation(
    val suffix: String,
    val textSpanStyle: SpanStyle = SpanStyle(color = norletixColor.gray.gray900, fontSize = 16.sp),
    val suffixSpanStyle: SpanStyle = SpanStyle(color = norletixColor.gray.gray600, fontSize = 16.sp)
) : VisualTransformation {

    @Deprecated("Use the constructor that takes span styles")
    constructor(suffix: String, norletixColor: NorletixColor) : this(
        suffix,
        SpanStyle(color = norletixColor.gray.gray900, fontSize = 16.sp),
        SpanStyle(color = norletixColor.gray.gray600, fontSize = 16.sp)
    )

    override fun filter(text: AnnotatedString): TransformedText {
        // Empty input shows no suffix, and offsets map one to one.
        if (text.text.isEmpty()) return TransformedText(text, OffsetMapping.Identity)
        val numberOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset
            // The typed text stays unchanged at the start, so offsets map straight across; offsets
            // inside the suffix are clamped. With "12" and suffix " kg", offset 5 maps back to 2.
            override fun transformedToOriginal(offset: Int) = max(0, offset.coerceAtMost(text.text.length))
        }

        val builder = AnnotatedString.Builder(text)
        builder.addStyle(textSpanStyle, 0, text.text.length)
        // The style is never popped, so it covers everything appended after this point, which is
        // only the suffix.
        builder.pushStyle(suffixSpanStyle)
        builder.append(suffix)

        return TransformedText(builder.toAnnotatedString(), numberOffsetTranslator)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuffixVisualTransformation) return false
        if (suffix != other.suffix) return false
        if (textSpanStyle != other.textSpanStyle) return false
        if (suffixSpanStyle != other.suffixSpanStyle) return false
        return true
    }

    override fun hashCode(): Int =
        (suffix.hashCode() * 31 + textSpanStyle.hashCode()) * 31 + suffixSpanStyle.hashCode()
}
