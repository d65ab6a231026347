/*
 * Functional interface that maps a whole RichContentState to an AnnotatedString; any matching
 * lambda can implement it.
 */
package com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.delegate

import androidx.compose.ui.text.AnnotatedString
import com.norletix.go.common.model.RichContentState

internal fun interface RichContentStateStrategy {
    fun configureAttributeContent(state: RichContentState): AnnotatedString
}
