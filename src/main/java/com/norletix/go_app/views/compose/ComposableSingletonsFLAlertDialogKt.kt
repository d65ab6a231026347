/*
 * Holds a sample dialog body. lambda1 stacks the title, the message and the buttons in one column,
 * and lambda2 places that column inside a Card.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.norletix.go_app.theme.NorletixTheme

object ComposableSingletonsFLAlertDialogKt {
    /**
     * Children sit in declaration order from the top, aligned to the start edge, so the title is
     * drawn above the message and the buttons come last.
     */
    val lambda1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleContent(title = "Dialog Title")
            MessageContent(message = "This is a dialog message.")
            ButtonsContent(
                "Cancel",
                "OK",
            )
        }
    }

    /**
     * The Card takes the medium shape from NorletixTheme, and lambda1 fills it as the card's
     * content.
     */
    val lambda2: @Composable () -> Unit = {
        Card(shape = NorletixTheme.shape.medium, content = ComposableSingletonsFLAlertDialogKt.lambda1)
    }
}
