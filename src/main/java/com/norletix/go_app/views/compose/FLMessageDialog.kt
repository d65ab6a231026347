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
 * This variant takes arbitrary composable content in place of a message string.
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
    // The content-only AlertDialog takes its shape, background and padding from this modifier.
    // Clip runs before background so the paper color gets the 28dp rounded corners. Padding comes
    // after, so the 24dp inset sits inside the colored area.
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
                    color = NorletixTheme.color.gray.gray900,
                    modifier = Modifier.tag("FLMessageDialogTitleTestTag"),
                )

                // The spacer sits inside the let, so a null title leaves no 16dp gap above the
                // content.
                Spacer(modifier = Modifier.height(16.dp))
            }

            content()

            Spacer(modifier = Modifier.height(24.dp))

            // End arrangement right-aligns the buttons, with cancel placed before action.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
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

                    // This gap appears only between the two buttons. Without cancelText the action
                    // button stands alone at the end.
                    Spacer(modifier = Modifier.width(8.dp))
                }

                // Only actionTaken fires here, not onDismiss. The dialog stays on screen until the
                // caller stops composing it.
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
 * This plain-text variant has the same layout as the overload above and reuses its test tag
 * strings, so UI tests can find either one.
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
    // Same modifier order as above: clip, then background, then padding.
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
