/*
 * Renders one inline child into styled text by choosing a strategy from the child's type string
 * and handing the child to it. Text, link and mention children each get a new strategy instance on
 * every call, while list items and any other kind produce an empty string. The paragraph and list
 * strategies call this for each nested child they render.
 */
package com.norletix.go_app.features.comments.richContent.richContentProcessor

import androidx.compose.ui.text.AnnotatedString
import com.norletix.go.common.model.RichContentChild
import com.norletix.go_app.features.comments.richContent.RichContentChildType
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.RichContentLinkStrategy
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.RichContentMentionStrategy
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.RichContentTextStrategy
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.delegate.RichContentChildStrategy

class RichContentChildProcessor {

    private fun configureAttributeContent(strategy: RichContentChildStrategy, child: RichContentChild): AnnotatedString {
        return strategy.configureAttributeContent(child)
    }

    fun process(child: RichContentChild): AnnotatedString {

        return when (RichContentChildType.fromString(child.type)) {
            RichContentChildType.TEXT -> {
                configureAttributeContent(RichContentTextStrategy(), child)
            }
            RichContentChildType.LINK -> {
                configureAttributeContent(RichContentLinkStrategy(), child)
            }
            RichContentChildType.MENTION -> {
                configureAttributeContent(RichContentMentionStrategy(), child)
            }
            else -> {
                // A LIST_ITEM child ends up here, because the list strategies unwrap list items
                // and process the items' own children instead.
                AnnotatedString.Builder().toAnnotatedString()
            }
        }
    }
}
