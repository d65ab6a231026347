/*
 * Shows a modal card for editing the route URL of a home shortcut, or for creating a shortcut when
 * none is passed in. The typed URL lives in local Compose state that is seeded from the incoming
 * shortcut and updated by the text input. On OK, that URL is merged into a copy of the shortcut,
 * or into a new one, and handed to onConfirmation. A delete button appears only for shortcuts that
 * carry an id. Neither button closes the dialog itself, so the caller must hide it from its
 * callbacks.
 */
package com.norletix.go_app.features.home.ui.widgets.shortcuts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.home.ui.states.HomeShortcut
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.form.TextFormInput

@Composable
fun ShortcutDialog(
    shortcut: HomeShortcut? = null,
    onDismissRequest: () -> Unit,
    onDelete: (HomeShortcut) -> Unit,
    onConfirmation: (HomeShortcut) -> Unit,
) {
    // The remember has no key, so the field is seeded only on first composition. If a different
    // shortcut is passed while the dialog stays composed, the old text remains. With no shortcut,
    // or no routeUrl, the field starts empty.
    var deepLinkUrl by remember { mutableStateOf(shortcut?.routeUrl ?: "") }

    // Back presses and taps outside the card are routed to onDismissRequest. The typed URL is then
    // dropped and no shortcut callback fires.
    Dialog(onDismissRequest = onDismissRequest) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors().copy(
                containerColor = Color.White,
            )
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.link_dialog_url_title)
                )
                TextFormInput(
                    value = deepLinkUrl,
                    onValueChanged = { deepLinkUrl = it }
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Delete is offered only for shortcuts with an id. Because the id check
                    // passed, shortcut is smart-cast to non-null inside onClick.
                    if (shortcut?.id != null) {
                        FLButton(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.delete_plain_text),
                            onClick = {
                                onDelete(shortcut)
                            },
                            buttonColor = NorletixTheme.color.red.core
                        )
                        // The spacer appears only alongside the delete button, so a lone OK button
                        // has no leading gap.
                        Spacer(modifier = Modifier.size(16.dp))
                    }
                    // An existing shortcut keeps its key, title and id, with only routeUrl
                    // replaced. Without one, a new shortcut is built from the typed URL with a
                    // blank key and title.
                    FLButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.ok_plain_text),
                        onClick = {
                            val updatedShortcut = shortcut?.copy(
                                routeUrl = deepLinkUrl
                            ) ?: HomeShortcut(
                                key = "",
                                title = UiText.DynamicString(value = ""),
                                routeUrl = deepLinkUrl
                            )
                            onConfirmation(updatedShortcut)
                        },
                        buttonColor = NorletixTheme.color.green.core
                    )
                }
            }
        }
    }
}
