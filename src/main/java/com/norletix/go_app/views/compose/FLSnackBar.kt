/*
 * Draws a Material snackbar showing a message, with up to two optional controls, a cancel icon and
 * a text action, in its action slot. Both controls dismiss whatever snackbar the given host state
 * is currently showing. Colors default to the theme colors read from the composition local, and
 * the content color is applied to both the message and the action text.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.LocalNorletixColor

/**
 * Both flags default to false, so the action row is empty and no dismiss control is shown unless
 * the caller enables one.
 */
@Composable
fun FLSnackBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalNorletixColor.current.gray.gray900,
    contentColor: Color = LocalNorletixColor.current.white,
    snackBarHostState: SnackbarHostState,
    showDismissActionIcon: Boolean = false,
    showDismissAction: Boolean = false,
    actionText: String = "Action",
    message: String
) {
    // The background color is drawn twice, by the modifier after clipping to a rectangle and by
    // the snackbar's own backgroundColor. actionOnNewLine = false keeps the action row beside the
    // message.
    Snackbar(
        action = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both flags can be true together; the icon is then placed before the text because
                // the row is start-arranged.
                if (showDismissActionIcon) {
                    Icon(
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable {
                                // The safe call makes a click do nothing when the host has no
                                // snackbar showing. Otherwise it dismisses the host's current
                                // snackbar, which is not necessarily the one this composable
                                // draws.
                                snackBarHostState.currentSnackbarData?.dismiss()
                            },
                        imageVector = Icons.Default.Cancel,
                        contentDescription = stringResource(R.string.snackbar_cancel_icon_content_desc)
                    )
                }
                // actionText is shown as given, with no localization, and it falls back to the
                // literal "Action".
                if (showDismissAction) {
                    Text(
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable {
                                snackBarHostState.currentSnackbarData?.dismiss()
                            },
                        text = actionText,
                        color = contentColor,
                        style = NorletixTheme.typography.body1
                    )
                }
            }
        },
        modifier = modifier
            .clip(RectangleShape)
            .background(backgroundColor),
        contentColor = contentColor,
        backgroundColor = backgroundColor,
        actionOnNewLine = false,
        content = {
            Text(
                text = message,
                color = contentColor,
            )
        }
    )
}
