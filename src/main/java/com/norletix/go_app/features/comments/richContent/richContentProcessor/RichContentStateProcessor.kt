/*
 * Renders one top-level block of a rich comment by choosing a block strategy from the state's type
 * string. Paragraphs, bulleted lists and numbered lists each get a new strategy on every call, and
 * those strategies pass their nested children on to RichContentChildProcessor. Any other type,
 * including the TEXT fallback for null or unknown strings, renders as an empty string.
 */
package com.norletix.go_app.features.comments.richContent.richContentProcessor

import androidx.compose.ui.text.AnnotatedString
import com.norletix.go.common.model.RichContentState
import com.norletix.go_app.features.comments.richContent.RichContentStateType
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.RichContentBulletedListStrategy
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.RichContentNumberedListStrategy
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.RichContentParagraphStrategy
import com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.delegate.RichContentStateStrategy

class RichContentStateProcessor {

    private fun configureAttributeContent(strategy: RichContentStateStrategy, state: RichContentState): AnnotatedString {
        return strategy.configureAttributeContent(state)
    }

    fun process(state: RichContentState): AnnotatedString {

        return when (RichContentStateType.fromString(state.type)) {
            RichContentStateType.PARAGRAPH -> {
                configureAttributeContent(RichContentParagraphStrategy(), state)
            }
            RichContentStateType.BULLETED_LIST -> {
                configureAttributeContent(RichContentBulletedListStrategy(), state)
            }
            RichContentStateType.NUMBERED_LIST -> {
                configureAttributeContent(RichContentNumberedListStrategy(), state)
            }
            else -> {
                // Example: a state whose type is null or "quote" maps to TEXT and produces no
                // visible output.
                AnnotatedString("")
            }
        }
    }
}
