/*
 * Renders a paragraph block by joining its children, each rendered by type through
 * RichContentChildProcessor, with no separator or trailing newline. A null child list yields an
 * empty string.
 */
package com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies

import androidx.compose.ui.text.AnnotatedString
import com.norletix.go.common.model.RichContentState
import com.norletix.go_app.features.comments.richContent.richContentProcessor.RichContentChildProcessor
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.delegate.RichContentStateStrategy

class RichContentParagraphStrategy : RichContentStateStrategy {

    override fun configureAttributeContent(state: RichContentState): AnnotatedString {
        val children = state.children ?: return AnnotatedString("")
        val richContentProcessor = RichContentChildProcessor()
        val builder = AnnotatedString.Builder()

        // Children are appended in list order, so the text follows the source order. Any list-item
        // child contributes nothing here because the child processor renders it as empty.
        children.forEach {
            builder.append(richContentProcessor.process(it))
        }
        return builder.toAnnotatedString()
    }
}
