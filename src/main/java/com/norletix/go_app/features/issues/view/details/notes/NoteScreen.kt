/*
 * Shows a full-screen form for entering one note, with a top bar holding a title, a subtitle, a
 * close button and a confirm action that can be hidden. The note text lives in local remembered
 * state that the text input rewrites on every change. Confirming hands the current text to
 * onNoteConfirmed. Closing calls navigateBack and passes no text.
 */
package com.norletix.go_app.features.issues.view.details.notes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.form.TextFormInput

@Composable
fun NoteScreen(title: String, subTitle: String, required: Boolean = false, onNoteConfirmed: (String) -> Unit, navigateBack: () -> Unit) {
    // Remembered so the same requester survives recompositions and the input keeps a stable focus
    // target.
    val focusRequester = remember { FocusRequester() }

    // Starts empty each time the screen enters composition. Plain remember keeps it across
    // recompositions but not across configuration changes.
    var note by remember { mutableStateOf("") }

    // The content column applies the Scaffold's contentPadding so the input sits below the top bar
    // rather than under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(title, color = NorletixTheme.color.black, style = NorletixTheme.typography.callout1)
                        Text(subTitle, color = NorletixTheme.color.black, style = NorletixTheme.typography.caption)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { navigateBack() }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = ""
                        )
                    }
                },
                actions = {
                    // A required note can only be confirmed once it has text.
                    if (required && note.isNotEmpty() || !required) {
                        // The condition reduces to "not required, or the note is non-empty". For
                        // example, required=true with "" hides the action, while " " shows it,
                        // because isNotEmpty does not trim whitespace.
                        Text(
                            stringResource(id = R.string.menu_confirm),
                            modifier = Modifier
                                .clickable { onNoteConfirmed(note) }
                                .padding(16.dp),
                            color = NorletixTheme.color.green.green700
                        )
                    }
                },
                backgroundColor = NorletixTheme.color.white,
                elevation = 0.dp
            )
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each keystroke writes into note, which recomposes the screen and re-checks whether
            // the confirm action is shown.
            TextFormInput(
                modifier = Modifier.padding(horizontal = 16.dp),
                placeholder = stringResource(id = R.string.issue_details_note),
                required = required,
                value = note,
                focusRequester = focusRequester,
                onValueChanged = { note = it },
            )
        }
    }
}
