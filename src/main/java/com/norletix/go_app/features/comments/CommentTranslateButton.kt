/*
 * Renders a comment's translate/original toggle: the label and the tap both follow the comment's
 * translation state, and taps become screen events carrying the whole comment model.
 */
package com.norletix.go_app.features.comments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import icon.ButtonBorder
import ui.buttons.MicroButton
import com.norletix.go_app.R

/**
 * Holds no state; the button changes only when a new model is passed in.
 */
@Composable
fun CommentTranslateButton(
    commentUiModel: CommentUiModel,
    onEvent: (CommentsScreenContract.Event) -> Unit
) {
    // Only AVAILABLE offers a translation; every other state, LOADING included, shows the
    // see-original label.
    val labelText = when (commentUiModel.translationState) {
        CommentTranslationState.AVAILABLE -> stringResource(R.string.see_translation)
        else -> stringResource(R.string.see_original)
    }
    // The translate icon and its content description are built from resources on each composition.
    val translateBorder = ButtonBorder(
        painter = painterResource(id = R.drawable.translate),
        contentDescription = stringResource(id = R.string.cd_translate_icon)
    )
    // The loading indicator shows only during LOADING. The translate icon is always drawn on the
    // right.
    MicroButton(
        text = labelText,
        onClick = {
            when (commentUiModel.translationState) {
                // The state is read when the tap happens, from the model passed in at the last
                // composition.
                CommentTranslationState.AVAILABLE -> {
                    onEvent(
                        CommentsScreenContract.Event.TranslateComment(
                            comment = commentUiModel
                        )
                    )
                }

                else -> {
                    // Not reached while translationState is LOADING: MicroButton takes no taps
                    // while it loads.
                    onEvent(
                        CommentsScreenContract.Event.ShowOriginalComment(
                            comment = commentUiModel
                        )
                    )
                }
            }
        },
        isLoading = commentUiModel.translationState == CommentTranslationState.LOADING,
        rightIcon = translateBorder,
    )
}
