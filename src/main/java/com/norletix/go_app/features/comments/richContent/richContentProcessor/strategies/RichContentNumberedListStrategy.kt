/*
 * Renders a numbered list block, putting an indented counter that starts at 1 before the content
 * of each list item.
 */
package com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies

import androidx.compose.ui.text.AnnotatedString
import com.norletix.go.common.model.RichContentState
import com.norletix.go_app.features.comments.richContent.richContentProcessor.RichContentChildProcessor
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.delegate.RichContentStateStrategy

class RichContentNumberedListStrategy : RichContentStateStrategy {

    override fun configureAttributeContent(state: RichContentState): AnnotatedString {
        val children = state.children
        if (children == null) {
            return AnnotatedString("")
        }
        val richContentProcessor = RichContentChildProcessor()
        var info = 1

        val builder = AnnotatedString.Builder()

        children.forEach { child ->
            // Items without children do not advance the numbering
            val subChildren = child.children ?: return@forEach
            // Every sub-child of one item gets its own line but shares that item's number, so an
            // item with two sub-children prints "1." twice before the next item gets "2.". The
            // counter advances only after all of an item's sub-children are written.
            subChildren.forEach { subChild ->
                val childProcessed = richContentProcessor.process(subChild)
                builder.append("   $info. ")
                builder.append(childProcessed)
                builder.append("\n")
            }
            info += 1
        }
        return builder.toAnnotatedString()
    }
}
