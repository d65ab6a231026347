/*
 * Renders the issue form with Compose. IssueFormScreen reads the view model's state and builds an
 * event handler that sends attachment-view events to navigation and the rest to the model. It then
 * passes both to IssueFormContent. IssueFormContent chooses what to draw from the state and shows
 * the form fields for Ready and SaveError. It collects every edited field in one map keyed by
 * field key, and the save action and attachments section receive that same map. Meter-entry edits
 * also raise a validation event that carries the map, and SaveSuccess runs the post-save callbacks
 * once.
 */
package com.norletix.go_app.features.issues.view.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.features.attachments.LocalCommentsNavParams
import com.norletix.go_app.features.attachments.LocalDocumentsNavParams
import com.norletix.go_app.features.attachments.LocalPhotosNavParams
import com.norletix.go_app.features.issues.view.IssueNavDetails
import com.norletix.go_app.features.issues.view.IssuesNavEvent
import com.norletix.go_app.features.issues.view.form.IssueFormMapper.IssueKey
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.FormData
import com.norletix.go_app.views.compose.form.FormFieldsView
import com.norletix.go_app.views.compose.form.MeterEntryFieldModel
import kotlin.NoWhenBranchMatchedException

@Composable
fun IssueFormContent(
    state: IssueFormState,
    navigateToComments: (LocalCommentsNavParams) -> Unit,
    navigateBack: () -> Unit,
    onEvent: (IssueFormEvent) -> Unit,
    onNavigationEvent: (IssuesNavEvent) -> Unit,
    onAfterSave: (IssueNavDetails) -> Unit,
) {
    // Guards the SaveSuccess branch so that repeated recompositions in that state do not repeat
    // the callbacks. It is remembered rather than saved, so it resets if this content leaves the
    // composition.
    var handledSaveState by remember { mutableStateOf(false) }

    // Holds the user's edits by field key. The same map instance goes to the save action and the
    // attachments content, so they see each edit that the change callback stores here.
    val updatedFormData = remember { mutableStateMapOf<String, FieldModel>() }

    // The top bar's save action receives the state, onEvent and the edit map together.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    IssueFormTitleContent(state).invoke()
                },
                navigationIcon = {
                    IssueFormBackButton(navigateBack).invoke()
                },
                actions = {
                    with(IssueFormSaveAction(state, onEvent, updatedFormData)) { invoke() }
                },
                backgroundColor = NorletixTheme.color.paper,
                elevation = 0.dp
            )
        },
        backgroundColor = NorletixTheme.color.paper
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues),
        ) {
            // Error and Loading are compared with ==, so they act as single instances. Every other
            // state falls through to the checks below.
            if (state == IssueFormState.Error) {
                NoInternetConnectionScreen(
                    onRetry = { onEvent(IssueFormEvent.Reload) }
                )
            } else if (state == IssueFormState.Loading) {
                FlProgressBar(color = NorletixTheme.color.green.green700)
            } else {
                val isSaveError = state is IssueFormState.SaveError
                if (isSaveError || state is IssueFormState.Ready) {
                    // The outer check guarantees the state is Ready or SaveError, so the plain
                    // cast to SaveError runs only when the state is not Ready.
                    val formData = (state as? IssueFormState.Ready)?.formData
                        ?: (state as IssueFormState.SaveError).formData
                    // Only safe casts are used here, so issue can be null and is passed on as
                    // null.
                    val issue = (state as? IssueFormState.Ready)?.issue
                        ?: (state as? IssueFormState.SaveError)?.issue

                    FormFieldsView(
                        fields = formData.map, updatedFormData,
                        topContent = { IssueFormErrorMessage(formData).invoke() },
                        bottomContent = {
                            IssueFormAttachmentsContent(
                                issue = issue,
                                onEvent,
                                navigateToComments,
                                updatedFormData = updatedFormData
                            ).Content()
                        },
                        true
                    ) { field ->
                        when {
                            field.key == IssueKey.METER_ENTRY.key
                                    || field.key == IssueKey.SECONDARY_METER_ENTRY.key -> {
                                // Smart-casts field so that its value and copy can be used. Any
                                // other field type under these two keys throws ClassCastException.
                                field as MeterEntryFieldModel
                                // This is null on the first edit of the field, which then counts
                                // as a change against any non-null reading.
                                val previousFieldValue = updatedFormData[field.key] as? MeterEntryFieldModel
                                // Compares the new reading with the one last stored. If it
                                // changed, for example from 1200 to 1250, the field takes a copy
                                // of the new reading.
                                val field =  if (field.value?.value != previousFieldValue?.value?.value) {
                                        field.copy(value = field.value?.copy())
                                    } else { field }

                                // Stored before the event so that the FormData sent for validation
                                // already holds the new reading.
                                updatedFormData[field.key] = field
                                onEvent(
                                    IssueFormEvent.ValidateField(
                                        field = field,
                                        form = FormData(updatedFormData)
                                    )
                                )
                            }

                            else -> {
                                // Other fields are only recorded; no validation event is raised
                                // for them.
                                updatedFormData
                                    .put(field.key, field)
                            }
                        }
                    }
                } else if (state == IssueFormState.Error) {
                    NoInternetConnectionScreen(
                        onRetry = { onEvent(IssueFormEvent.Reload) }
                    )
                } else if (state is IssueFormState.SaveSuccess) {
                    // For example, if the screen recomposes three times while in SaveSuccess, the
                    // sprig event and onAfterSave run only on the first pass.
                    if (!handledSaveState) {
                        onNavigationEvent(IssuesNavEvent.ShowIssueCreatedSprigEvent)
                        handledSaveState = true
                        // Called after the flag is set, so a recomposition it triggers cannot
                        // reach this block again.
                        onAfterSave(state.issueNavDetails)
                    }
                } else {
                    // Any state not covered above fails here instead of rendering nothing.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

@Composable
fun IssueFormScreen(
    model: IssueFormViewModel = hiltViewModel(),
    navigateToComments: (LocalCommentsNavParams) -> Unit,
    navigateToLocalPhotos: (LocalPhotosNavParams) -> Unit,
    navigateToLocalDocuments: (LocalDocumentsNavParams) -> Unit,
    navigateBack: () -> Unit,
    onNavigationEvent: (IssuesNavEvent) -> Unit,
    onAfterSave: (IssueNavDetails) -> Unit
) {
    val state = model.state.value

    // Keyed on both navigation lambdas and the model, so the handler is rebuilt only when one of
    // them changes.
    val onEvent = remember (navigateToLocalPhotos, navigateToLocalDocuments, model) {
        { event: IssueFormEvent ->
            if (event is IssueFormEvent.ViewLocalPhotos) {
                navigateToLocalPhotos(event.navParams)
            }
            // The else pairs only with this check. A ViewLocalPhotos event navigates and is also
            // passed to model.onEvent, ViewLocalDocuments only navigates, and every other event
            // goes to the model.
            if (event is IssueFormEvent.ViewLocalDocuments) {
                navigateToLocalDocuments(event.navParams)
            } else {
                model.onEvent(event)
            }
        }
    }

    IssueFormContent(
        state,
        navigateToComments,
        navigateBack,
        onEvent,
        onNavigationEvent,
        onAfterSave
    )
}
