/*
 * Draws a rounded, paper-backed alert dialog in three overloads that share one layout: an optional
 * headline title, a body, a 24dp gap, then an end-aligned button row with an optional cancel
 * button before the action button. The first overload takes a composable body and the second a
 * plain message string. The third accepts many alternative names for each text and callback, and
 * resolves them with elvis chains before drawing. None of them remembers any state. The caller
 * decides whether the dialog is composed, and the callbacks only notify it.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme

/**
 * Variant with a composable body. The caller's content fills the space between title and buttons,
 * so any spacing around it beyond the fixed 16dp and 24dp gaps is up to the caller. Both buttons
 * default to the brand green, and the title uses gray900. The cancel button and an outside tap or
 * back press all call onDismiss, so the caller cannot tell them apart.
 */
@Composable
fun FLMessageDialog(
    actionText: String,
    onDismiss: () -> Unit,
    actionTaken: () -> Unit,
    title: String? = null,
    actionButtonTextColor: Color = NorletixTheme.color.green.brand,
    cancelText: String? = null,
    cancelButtonTextColor: Color = NorletixTheme.color.green.brand,
    content: @Composable () -> Unit,
) {
    // Modifier order matters here. Clip comes before background, so the paper fill is cut to the
    // 28dp corners. Padding comes after background, so the 24dp inset sits inside the filled area.
    // Swapping them would give square corners or padding outside the fill.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        modifier =
            Modifier
                .clip(RoundedCornerShape(28.dp))
                .background(NorletixTheme.color.paper)
                .padding(24.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title and its 16dp gap appear only when the title is non-null.
            title?.let {
                Text(
                    text = it,
                    style = NorletixTheme.typography.headline1,
                    color = NorletixTheme.color.gray.gray900,
                    modifier = Modifier.tag("FLMessageDialogTitleTestTag"),
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            content()

            Spacer(modifier = Modifier.height(24.dp))

            // End arrangement pushes the buttons to the right edge. The cancel button is emitted
            // first, so the action button always sits rightmost, with the 8dp spacer between them
            // only when cancel exists.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // A null cancelText leaves a single action button with no spacer.
                cancelText?.let {
                    TextButton(
                        onClick = { onDismiss() },
                        modifier = Modifier.tag("FLMessageDialogCancelButtonTestTag"),
                    ) {
                        Text(
                            text = it,
                            style = NorletixTheme.typography.body2,
                            color = cancelButtonTextColor,
                        )
                    }

                    Spacer(modifier = Modifier.width(8.dp))
                }

                TextButton(
                    onClick = { actionTaken() },
                    modifier = Modifier.tag("FLMessageDialogActionButtonTestTag"),
                ) {
                    Text(
                        text = actionText,
                        style = NorletixTheme.typography.body2,
                        color = actionButtonTextColor,
                    )
                }
            }
        }
    }
}

/**
 * Variant with a message string, built the same way as the one above. Its body is a body1 Text in
 * ink, the title is ink, both buttons default to linkPrimary, and the same tag strings are applied
 * through testTag.
 */
@Composable
fun FLMessageDialog(
    message: String,
    actionText: String,
    onDismiss: () -> Unit,
    actionTaken: () -> Unit,
    title: String? = null,
    actionButtonTextColor: Color = NorletixTheme.color.linkPrimary,
    cancelText: String? = null,
    cancelButtonTextColor: Color = NorletixTheme.color.linkPrimary,
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        modifier =
            Modifier
                .clip(RoundedCornerShape(28.dp))
                .background(NorletixTheme.color.paper)
                .padding(24.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            title?.let {
                Text(
                    text = it,
                    style = NorletixTheme.typography.headline1,
                    color = NorletixTheme.color.ink,
                    modifier = Modifier.testTag("FLMessageDialogTitleTestTag"),
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            // The message is required here, so this Text and the 24dp gap below it always render.
            Text(
                text = message,
                style = NorletixTheme.typography.body1,
                color = NorletixTheme.color.ink,
                modifier =
                    Modifier.testTag("FLMessageDialogMessageTestTag"),
            )

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                cancelText?.let {
                    TextButton(
                        onClick = { onDismiss() },
                        modifier = Modifier.testTag("FLMessageDialogCancelButtonTestTag"),
                    ) {
                        Text(
                            text = it,
                            style = NorletixTheme.typography.body2,
                            color = cancelButtonTextColor,
                        )
                    }

                    Spacer(modifier = Modifier.width(8.dp))
                }

                TextButton(
                    onClick = { actionTaken() },
                    modifier = Modifier.testTag("FLMessageDialogActionButtonTestTag"),
                ) {
                    Text(
                        text = actionText,
                        style = NorletixTheme.typography.body2,
                        color = actionButtonTextColor,
                    )
                }
            }
        }
    }
}

/**
 * The confirm/dismiss variant, with the same layout and test tags as the overloads above. Screens
 * name its texts and actions in several ways; each name below is one of them. The confirm button
 * shows when a confirm text is given, the dismiss button when a dismiss text is given.
 */
@Composable
fun FLMessageDialog(
    title: String? = null,
    message: String? = null,
    confirmText: String? = null,
    onConfirm: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    dismissText: String? = null,
    titleColor: Color? = null,
    confirmColor: Color? = null,
    dialogTitle: String? = null,
    titleText: String? = null,
    description: String? = null,
    text: String? = null,
    messageText: String? = null,
    positiveButtonText: String? = null,
    confirmButtonText: String? = null,
    confirmLabel: String? = null,
    positiveLabel: String? = null,
    buttonText: String? = null,
    buttonLabel: String? = null,
    okButtonTitle: String? = null,
    negativeButtonText: String? = null,
    cancelButtonText: String? = null,
    dismissButtonText: String? = null,
    dismissLabel: String? = null,
    negativeLabel: String? = null,
    cancelText: String? = null,
    confirmButtonColor: Color? = null,
    onPositiveButtonClick: (() -> Unit)? = null,
    onOkClick: (() -> Unit)? = null,
    onOkPress: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    positiveAction: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    onDismissClick: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // Each shown value takes the first non-null name in its chain, reading left to right. For
    // example, with title null, dialogTitle "A" and titleText "B", the headline shows "A". A later
    // name counts only when every earlier one is null.
    val shownTitle = title ?: dialogTitle ?: titleText
    val shownMessage = message ?: description ?: text ?: messageText
    val confirm = confirmText ?: positiveButtonText ?: confirmButtonText ?: confirmLabel ?: positiveLabel
        ?: buttonText ?: buttonLabel ?: okButtonTitle
    val dismiss = dismissText ?: negativeButtonText ?: cancelButtonText ?: dismissButtonText ?: dismissLabel
        ?: negativeLabel ?: cancelText
    val confirmAction = onConfirm ?: onPositiveButtonClick ?: onOkClick ?: onOkPress ?: onButtonClick ?: positiveAction
    // The outside-tap path and the dismiss button resolve their callbacks in nearly opposite
    // orders. With onDismiss and onCancel both given, an outside tap calls onDismiss while the
    // dismiss button calls onCancel. With only one of the five given, both paths reach that same
    // callback.
    val dismissRequest = onDismiss ?: onDismissRequest ?: onDismissClick ?: onCancel ?: negativeAction
    val dismissAction = negativeAction ?: onCancel ?: onDismissClick ?: onDismiss ?: onDismissRequest
    // The confirm color falls back to linkPrimary. The dismiss button has no color parameter and
    // is always linkPrimary.
    val confirmTextColor = confirmColor ?: confirmButtonColor ?: NorletixTheme.color.linkPrimary

    AlertDialog(
        onDismissRequest = { dismissRequest?.invoke() },
        modifier =
            Modifier
                .clip(RoundedCornerShape(28.dp))
                .background(NorletixTheme.color.paper)
                .padding(24.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            shownTitle?.let {
                Text(
                    text = it,
                    style = NorletixTheme.typography.headline1,
                    color = titleColor ?: NorletixTheme.color.ink,
                    modifier = Modifier.testTag("FLMessageDialogTitleTestTag"),
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            // No spacer follows the message, so content passed alongside it renders flush against
            // the text. The 16dp gap appears only after a title.
            shownMessage?.let {
                Text(
                    text = it,
                    style = NorletixTheme.typography.body1,
                    color = NorletixTheme.color.ink,
                    modifier = Modifier.testTag("FLMessageDialogMessageTestTag"),
                )
            }

            // Content renders after the message, so passing both stacks them. Passing neither puts
            // the title directly above the 24dp gap.
            content?.invoke()

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // With both button texts null the row is empty. That leaves outside taps or back
                // presses as the only way to signal dismissal.
                dismiss?.let {
                    TextButton(
                        onClick = { dismissAction?.invoke() },
                        modifier = Modifier.testTag("FLMessageDialogCancelButtonTestTag"),
                    ) {
                        Text(
                            text = it,
                            style = NorletixTheme.typography.body2,
                            color = NorletixTheme.color.linkPrimary,
                        )
                    }

                    Spacer(modifier = Modifier.width(8.dp))
                }

                // Whether the confirm button shows depends on its text alone. Given a confirm text
                // but no confirm callback, the button renders and clicking it does nothing.
                confirm?.let {
                    TextButton(
                        onClick = { confirmAction?.invoke() },
                        modifier = Modifier.testTag("FLMessageDialogActionButtonTestTag"),
                    ) {
                        Text(
                            text = it,
                            style = NorletixTheme.typography.body2,
                            color = confirmTextColor,
                        )
                    }
                }
            }
        }
    }
}
