/*
 * Shows a contact add/edit form driven by the state published by a ContactFormViewModel, switching
 * between a spinner, a retry screen, the editable fields and a post-save callback.
 * ContactFormScreen asks the model to reload on each resume and hands the observed state to
 * ContactFormContent. ContactFormContent collects field edits in a local map and sends them to the
 * model as a Save event once the caller sets save. When the state becomes a successful
 * SaveSuccess, onAfterSave receives the saved name and id. A local flag keeps that callback from
 * repeating while this content stays composed.
 */
package com.norletix.go_app.features.contacts.presentation.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.norletix.go.common.ui.compose.OnLifecycleEvent
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactNavEvent
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.avatar.FLAvatar
import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.FormFieldsView
import com.norletix.go_app.views.compose.form.FormSectionHeader

/**
 * Entry point that takes its model from Hilt. Saving is triggered from outside through the save
 * flag rather than by a control inside the form.
 */
@Composable
fun ContactFormScreen(
    model: ContactFormViewModel = hiltViewModel(),
    onNavigationEvent: (ContactNavEvent) -> Unit,
    save: Boolean,
    onAfterSave: (String, Int) -> Unit,
) {
    // Runs on every resume, including the first, so the form loads again after returning from a
    // screen opened through onNavigationEvent, such as ShowPhotos.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        model.onEvent(ContactFormEvent.Reload)
    }

    // Delegated read of the model's Compose state, so this function recomposes whenever the model
    // publishes a new state.
    val state: ContactFormState by model.state
    ContactFormContent(
        state = state,
        onEvent = model::onEvent,
        onNavigationEvent = onNavigationEvent,
        save = save,
        onAfterSave = onAfterSave,
    )
}

/**
 * Holds no data of its own beyond UI bookkeeping: everything shown comes from state, and every
 * user action leaves through onEvent or onNavigationEvent.
 */
@Composable
private fun ContactFormContent(
    state: ContactFormState,
    onEvent: (ContactFormEvent) -> Unit,
    onNavigationEvent: (ContactNavEvent) -> Unit,
    save: Boolean,
    onAfterSave: (String, Int) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Remembered outside the when, so it survives switches between branches and stops
        // onAfterSave from being called again on later recompositions of SaveSuccess.
        var saveNotified by remember { mutableStateOf(false) }

        when (state) {
            is ContactFormState.Form -> {
                // Holds only the fields the user has changed, keyed by FieldModel.key, so a later
                // edit to the same field replaces the earlier one. It is remembered inside the
                // Form branch, so it is dropped whenever state leaves Form.
                val editModels = remember {


                    mutableStateMapOf<String, FieldModel>()
                }

                // The original fields come from formData.map and the edited ones from editModels,
                // and each change reported through onUpdated is written back into that map.
                FormFieldsView(
                    state.formData.map,
                    dirtyFields = editModels,
                    topContent = {
                        // Error banner
                        state.formData.errorMessages?.let { error ->
                            Column(
                                modifier = Modifier.padding(16.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Title of the error banner, which appears whenever errorMessages
                                // is non-null.
                                Text(
                                    text = stringResource(id = R.string.fragment_fuel_entry_form_error_title_message),
                                    color = NorletixTheme.color.red.red500
                                )
                                // An empty but non-null error still shows a bulleted generic
                                // message, so the banner never appears without text.
                                Text(
                                    text = error.ifEmpty { "• ${stringResource(id = R.string.generic_form_error_message)}" },
                                    color = NorletixTheme.color.red.red500
                                )
                            }
                        }

                        // New Form
                        if (state.isNew) {
                            // A new contact gets only a name header, because the photo controls
                            // below need an existing contact to open ShowPhotos with.
                            FormSectionHeader(title = stringResource(id = R.string.name_plain_text))
                            FLDivider(modifier = Modifier.padding(16.dp))

                        } else {
                            // Edit Form

                            FormSectionHeader(title = stringResource(id = R.string.name_and_photo))
                            FLDivider(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp))
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {

                                // Both the avatar and the text under it open the photo screen. If
                                // contact is null, the tap does nothing and the avatar gets a null
                                // entity.
                                FLAvatar(
                                    modifier = Modifier
                                        .size(72.dp)
                                        .clickable {
                                            state.contact?.let {
                                                onNavigationEvent(
                                                    ContactNavEvent.ShowPhotos(
                                                        it
                                                    )
                                                )
                                            }
                                        },
                                    entity = state.contact?.defaultImageUrl,
                                )
                                Text(
                                    text = stringResource(id = R.string.change_photo),
                                    modifier = Modifier
                                        .clickable {
                                            state.contact?.let {
                                                onNavigationEvent(
                                                    ContactNavEvent.ShowPhotos(
                                                        it
                                                    )
                                                )
                                            }
                                        },
                                    color = NorletixTheme.color.green.green700,
                                    style = NorletixTheme.typography.body2,
                                )
                            }

                            FLDivider(modifier = Modifier.padding(16.dp))
                        }
                    },
                    onUpdated = { updatedField ->
                        editModels.put(updatedField.key, updatedField)
                    },
                )

                // Save Contact
                if (save) {
                    // Runs once when save turns true while the Form branch is composed, sending
                    // the edits collected so far.
                    LaunchedEffect(Unit) {
                        // The effect is keyed on Unit, so it does not restart while save stays
                        // true. It runs again only if this block leaves composition and comes
                        // back, for example when save goes false and then true.
                        onEvent(ContactFormEvent.Save(editModels))
                    }
                }
            }
            is ContactFormState.SaveSuccess -> {

                // Save successful
                if (state.successful && !saveNotified) {
                    // A SaveSuccess whose successful is false shows nothing and calls nothing. The
                    // flag is set before the callback so that later recompositions skip the call.
                    saveNotified = true
                    // Passes the name first and the id second, matching the (String, Int) order of
                    // onAfterSave.
                    onAfterSave(state.updatedName, state.updateId)
                }
            }
            is ContactFormState.LoadError -> {
                // Loading the form failed
                NoInternetConnectionScreen(onRetry = {
                    onEvent(ContactFormEvent.Reload)
                })
            }
            is ContactFormState.Loading -> {
                // While loading, only the spinner is composed; the Form branch and its remembered
                // edits are not.
                FlProgressBar(color = NorletixTheme.color.green.green700)
            }
        }
    }
}
