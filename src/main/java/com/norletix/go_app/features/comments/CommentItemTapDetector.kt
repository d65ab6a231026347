/*
 * Turns taps on comment text into screen events: the tap position becomes a character offset via
 * the stored layout, and the annotated string is checked there for a link and a mention.
 */
package com.norletix.go_app.features.comments

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.norletix.go.common.model.RichContentContact

suspend fun PointerInputScope.detectCommentItemTaps(
    layoutResult: MutableState<TextLayoutResult?>,
    displayText: AnnotatedString,
    onEvent: (CommentsScreenContract.Event) -> Unit
) {
    // Taps that arrive before any layout result is stored are ignored.
    detectTapGestures { position ->
        layoutResult.value?.let { result ->
            val offset = result.getOffsetForPosition(position)

            // Start equal to end returns the annotations covering that character; only the first
            // counts. Both checks always run, so a character with both tags sends both events.
            displayText.getStringAnnotations(
                tag = "LINK",
                start = offset,
                end = offset
            ).firstOrNull()?.let { stringAnnotation ->
                onEvent(
                    CommentsScreenContract.Event.LinkClicked(stringAnnotation.item)
                )
            }

            // For example, the path 12/Ann/Lee/x splits into id 12 and name Ann/Lee.
            displayText.getStringAnnotations(
                tag = "MENTION",
                start = offset,
                end = offset
            ).firstOrNull()?.let { stringAnnotation ->
                // Mention items have the form "alvivio://<id>/<displayName>/<type>"
                stringAnnotation.item.replace("alvivio://", "").split("/").let {
                    // The name is everything between the id and the email, so a name holding a
                    // slash stays whole. A non-numeric id gives a null id.
                    val userContact = RichContentContact(
                        id = it[0].toIntOrNull(),
                        fullName = it.drop(1).dropLast(1).joinToString("/")
                    )
                    onEvent(CommentsScreenContract.Event.MentionedContactClicked(userContact))
                }
            }
        }
    }
}
