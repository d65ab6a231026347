/*
 * Draws the error value as the content for the error state, stretched to fill the enclosing Box.
 * Alignment, scale, description, color filter and alpha are fixed when the object is built and are
 * reused on every call.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import imaging.ImageContent
import imagestate.EditorEvent

internal class FLGlideImage4(
    private val error: Any?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val contentDescription: String?,
    private val colorFilter: ColorFilter?,
    private val alpha: Float
) {
    @Composable
    operator fun invoke(boxScope: BoxScope, state: EditorEvent.Error) {
        // A null error draws nothing, and matchParentSize exists only inside BoxScope, which is
        // why the passed boxScope is entered with with().
        error?.ImageContent(
            modifier = with(boxScope) { Modifier.matchParentSize() },
            alignment = alignment,
            contentScale = contentScale,
            contentDescription = contentDescription,
            colorFilter = colorFilter,
            alpha = alpha,
        )
    }
}
