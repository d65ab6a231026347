/*
 * Renders a contact's detail page from view-model state and turns taps into navigation callbacks.
 * ContactDetailsScreen gets its view model through Hilt, asks it to reload on each resume, reads
 * its observable state and passes that state, with the model's onEvent, to ContactDetailsContent.
 * The content picks one view per state: a retry screen on load error, a progress bar while
 * loading, and the field list under a photo header for both Details and Reloading, so the last
 * data stays on screen during a reload.
 */
package com.norletix.go_app.features.contacts.presentation.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.compose.OnLifecycleEvent
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactNavEvent
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.ItemOverviewHeader
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.form.DataFieldsView

@Composable
fun ContactDetailsContent(
    state: ContactDetailState,
    onLoaded: (isResourceUpdatable: Boolean) -> Unit,
    onNavigationEvent: (ContactNavEvent) -> Unit,
    onEvent: (ContactDetailEvent) -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (state) {
            is ContactDetailState.LoadError -> NoInternetConnectionScreen { onEvent(ContactDetailEvent.Reload) }
            is ContactDetailState.Loading -> FlProgressBar(color = NorletixTheme.color.green.green700)
            is ContactDetailState.Details, is ContactDetailState.Reloading -> {
                val data = when (state) {
                    is ContactDetailState.Details -> {
                        // This call runs during composition, so it fires each time this branch
                        // recomposes, not just once; it passes true only when a contact exists and
                        // canUpdate returns true for CONTACT.
                        onLoaded(state.data.contact?.canUpdate(PermissionTypes.CONTACT) == true)
                        state.data
                    }
                    else -> (state as ContactDetailState.Reloading).data
                }
                // Labels are built fresh on each composition in a fixed order: operator, employee,
                // technician. A null contact or all-false flags give an empty list.
                val headerItems = mutableListOf<String>()
                if (data.contact?.operator == true) {
                    headerItems.add(stringResource(id = R.string.operator_plain_text))
                }
                if (data.contact?.employee == true) {
                    headerItems.add(stringResource(id = R.string.employee_plain_text))
                }
                if (data.contact?.technician == true) {
                    headerItems.add(stringResource(id = R.string.technician_plain_text))
                }
                // Taps are routed by event string: "email", "phone" and "location". Any other
                // event, or a tap whose data is null, is ignored.
                DataFieldsView(
                    fields = data.fieldMap,
                    onItemTap = { clickData ->
                        clickData.data?.let { value ->
                            when (clickData.event) {
                                "email" -> onNavigationEvent(ContactNavEvent.ShowEmail(value))
                                "phone" -> onNavigationEvent(ContactNavEvent.ShowPhone(value))
                                "location" -> {
                                    // With no contact, the address is still shown, with an empty
                                    // display name.
                                    val displayName = data.contact?.displayName() ?: ""
                                    onNavigationEvent(ContactNavEvent.ShowAddress(value, displayName))
                                }
                            }
                        }
                    }) {
                    ItemOverviewHeader(
                        modifier = Modifier
                            .background(color = NorletixTheme.color.paper)
                            .clickable {
                                // With no contact loaded, tapping the header does nothing.
                                data.contact?.let { onNavigationEvent(ContactNavEvent.ShowPhotos(it)) }
                            },
                        imageUrl = data.contact?.defaultImageUrl,
                        title = data.contact?.name,
                        headerItems = headerItems
                    )
                }
            }
        }
    }
}

@Composable
fun ContactDetailsScreen(
    onLoaded: (isResourceUpdatable: Boolean) -> Unit,
    onNavigationEvent: (ContactNavEvent) -> Unit,
    model: ContactDetailViewModel = hiltViewModel()
) {
    // Every ON_RESUME sends Reload, so data is refetched when the user returns to this screen.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) { model.onEvent(ContactDetailEvent.Reload) }
    // Reading the state through a delegate makes this composable recompose whenever the view model
    // replaces the state.
    val state by model.state
    ContactDetailsContent(state, onLoaded, onNavigationEvent, model::onEvent)
}
