package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

/**
 * These tags are what UI tests use to find each part of the dialog. Renaming a value breaks any
 * test that looks the node up by that string. They are internal so tests in the same module can
 * reference them.
 */
internal const val FlAlertDialogTitleTestTag = "FlAlertDialogTitleTestTag"
internal const val FlAlertDialogMessageTestTag = "FlAlertDialogMessageTestTag"
internal const val FLAlertDialogButtonRow = "FLAlertDialogButtonRow "
internal const val FLAlertDialogPositiveTestButton = "FLAlertDialogPositiveTestButton"
internal const val FLAlertDialogPositiveTestButtonLbl = "FLAlertDialogPositiveTestButtonLbl"
internal const val FLAlertDialogNegativeTestButton = "FLAlertDialogNegativeTestButton"
internal const val FLAlertDialogNegativeTestButtonLbl = "FLAlertDialogNegativeTestButtonLbl"

/**
 * Displays an alert dialog with customizable title, message, and buttons. The dialog can be configured to
 * show a title if provided, a message text, and two buttons: one for negative action and one for positive
 * action. It also supports custom colors for button texts and handles button click events.
 *
 * @param message The main message content of the alert dialog.
 * @param negativeBtnLbl The label text for the negative button.
 * @param positiveBtnLbl The label text for the positive button.
 * @param title Optional title for the alert dialog. If null, no title is displayed.
 * @param negativeBtnColor The color of the text for the negative button. Defaults to green.
 * @param positiveBtnColor The color of the text for the positive button. Defaults to green.
 * @param onNegativeClick A lambda function to handle clicks on the negative button.
 * @param onPositiveClick A lambda function to handle clicks on the positive button.
 * @param onDismiss A lambda function that is called when the dialog is dismissed.
 */
@Composable
fun FLAlertDialog(
    message: String = "",
    negativeBtnLbl: String = "",
    positiveBtnLbl: String = "",
    title: String? = null,
    negativeBtnColor: Color = NorletixTheme.color.green.core,
    positiveBtnColor: Color = NorletixTheme.color.green.core,
    onNegativeClick: () -> Unit = {},
    onPositiveClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    header: String? = null,
    negativeButtonText: String? = null,
    positiveButtonText: String? = null,
    actionButtonTitle: String? = null,
    confirmationButtonTitle: String? = null,
    negativeButtonColor: Color? = null,
    positiveButtonColor: Color? = null,
    onClickNegativeButton: (() -> Unit)? = null,
    onClickPositiveButton: (() -> Unit)? = null,
    onActionButtonClick: (() -> Unit)? = null,
    onConfirmationButtonClick: (() -> Unit)? = null,
) {
    // Screens name these parts in several ways; the first one given under any name is used. The
    // action button is the negative (left) one, the confirmation button the positive one.
    val title = title ?: header
    val negativeBtnLbl = negativeButtonText ?: actionButtonTitle ?: negativeBtnLbl
    val positiveBtnLbl = positiveButtonText ?: confirmationButtonTitle ?: positiveBtnLbl
    val negativeBtnColor = negativeButtonColor ?: negativeBtnColor
    val positiveBtnColor = positiveButtonColor ?: positiveBtnColor
    val onNegativeClick = onClickNegativeButton ?: onActionButtonClick ?: onNegativeClick
    val onPositiveClick = onClickPositiveButton ?: onConfirmationButtonClick ?: onPositiveClick
    // Outside taps and the back button call onDismiss only. Button clicks call just their own
    // callback, so callers must hide the dialog in onNegativeClick and onPositiveClick too. With
    // the default empty lambdas the dialog stays shown.
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            ButtonsContent(
                negativeBtnLbl = negativeBtnLbl,
                positiveBtnLbl = positiveBtnLbl,
                negativeBtnColor = negativeBtnColor,
                positiveBtnColor = positiveBtnColor,
                onNegativeClick = onNegativeClick,
                onPositiveClick = onPositiveClick,
            )
        },
        title = title?.let {
            {
                // A null title makes the let return null instead of a lambda, so AlertDialog drops
                // the title slot entirely rather than laying out an empty one.
                TitleContent(title = title)
            }
        },
        text = {
            MessageContent(message = message)
        },
        shape = NorletixTheme.shape.large,
    )
}

/**
 * Displays the main content of the alert dialog's message.
 * This composable function renders the provided message text using the appropriate theme styling.
 *
 * @param modifier Modifier to be applied to the [Text] composable.
 * @param message The message text to be displayed.
 */
@Composable
internal fun MessageContent(modifier: Modifier = Modifier, message: String) {
    // The caller's modifier comes first and the tag is chained after it, so the message always
    // carries its test tag whatever modifier is passed.
    Text(
        text = message,
        modifier = modifier.testTag(FlAlertDialogMessageTestTag),
        color = NorletixTheme.color.gray.gray600,
        style = NorletixTheme.typography.body1,
    )
}

/**
 * Displays the title content of the alert dialog.
 * This composable function renders the title text using the appropriate theme styling.
 *
 * @param modifier Modifier to be applied to the [Text] composable.
 * @param title The title text to be displayed in the dialog.
 */
@Composable
internal fun TitleContent(modifier: Modifier = Modifier, title: String) {
    Text(
        text = title,
        modifier = modifier.testTag(FlAlertDialogTitleTestTag),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.headline1,
    )
}

/**
 * Composable function that renders the buttons at the bottom of the alert dialog.
 * It arranges the negative and positive buttons in a row and handles their respective click actions.
 * @param negativeBtnLbl Label for the negative button.
 * @param positiveBtnLbl Label for the positive button.
 * @param negativeBtnColor Color for the text of the negative button.
 * @param positiveBtnColor Color for the text of the positive button.
 * @param onNegativeClick Callback for when the negative button is clicked.
 * @param onPositiveClick Callback for when the positive button is clicked.
 */
@Composable
internal fun ButtonsContent(
    negativeBtnLbl: String,
    positiveBtnLbl: String,
    negativeBtnColor: Color = NorletixTheme.color.green.core,
    positiveBtnColor: Color = NorletixTheme.color.green.core,
    onNegativeClick: () -> Unit = {},
    onPositiveClick: () -> Unit = {},
) {
    // Arrangement.End pushes both buttons to the right edge. Their order in the row decides which
    // sits nearest the edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(FLAlertDialogButtonRow),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Declared first, so the negative button sits left of the positive one.
        TextButton(
            onClick = onNegativeClick,
            modifier = Modifier.testTag(FLAlertDialogNegativeTestButton),
        ) {
            // The label has its own tag apart from the button, so tests can check the text on one
            // node and click the other.
            ButtonText(
                modifier = Modifier
                    .testTag(
                        FLAlertDialogNegativeTestButtonLbl,
                    ),
                text = negativeBtnLbl,
                color = negativeBtnColor,
            )
        }

        TextButton(
            onClick = onPositiveClick,
            modifier = Modifier.testTag(FLAlertDialogPositiveTestButton),
        ) {
            ButtonText(
                modifier = Modifier
                    .testTag(
                        FLAlertDialogPositiveTestButtonLbl,
                    ),
                text = positiveBtnLbl,
                color = positiveBtnColor,
            )
        }
    }
}

/**
 * Composable that renders a text element styled like a button label.
 * This function is used specifically for button text within the alert dialog, ensuring
 * consistent styling with the theme.
 *
 * @param modifier Modifier to apply to the [Text] composable.
 * @param text The text to display as the button label.
 * @param color The color of the text.
 */
@Composable
private fun ButtonText(modifier: Modifier, text: String, color: Color) {
    // Button labels use body1, the same style as the message, and only the color changes per
    // button.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = NorletixTheme.typography.body1,
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    GoTheme {
        // The preview uses the default callbacks, so its buttons and dismissal do nothing.
        FLAlertDialog(
            title = "Title",
            message = "This is an alert dialog body.",
            negativeBtnLbl = "Cancel",
            positiveBtnLbl = "Ok",
        )
    }
}
