/*
 * Renders a bulleted list block as one indented bullet line for each nested child of each list
 * item.
 */
package com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies

import androidx.compose.ui.text.AnnotatedString
import com.norletix.go.common.model.RichContentState
import com.norletix.go_app.features.comments.richContent.richContentProcessor.RichContentChildProcessor
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.delegate.RichContentStateStrategy

class RichContentBulletedListStrategy : RichContentStateStrategy {

    override fun configureAttributeContent(state: RichContentState): AnnotatedString {
        val children = state.children
        if (children == null) {
            return AnnotatedString("")
        }

        val builder = AnnotatedString.Builder()
        val richContentProcessor = RichContentChildProcessor()

        // Each top-level child is treated as a list item whose own children hold the content, and
        // an item with null children adds nothing. Every sub-child gets its own bullet and
        // newline, so an item with two sub-children yields two bullet lines, and a non-empty
        // result always ends with a newline.
        children.forEach { child ->
            child.children?.forEach { subChild ->
                val childProcessed = richContentProcessor.process(subChild)
                builder.append("   • ")
                builder.append(childProcessed)
                builder.append("\n")
            }
        }

        return builder.toAnnotatedString()
    }
}
