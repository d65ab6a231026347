/*
 * Functional interface that turns one RichContentChild into an AnnotatedString, so a lambda can
 * implement it.
 */
package com.norletix.go_app.features.comments.richContent.richContentProcessor.strategies.delegate

import androidx.compose.ui.text.AnnotatedString
import com.norletix.go.common.model.RichContentChild

internal fun interface RichContentChildStrategy {
    fun configureAttributeContent(child: RichContentChild): AnnotatedString
}
