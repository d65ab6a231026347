/*
 * Renders the overview of a single contact as a scrolling Compose list, driven by a
 * ContactOverviewState from a Hilt-provided view model. ContactOverviewScreen wires in the view
 * model, asks it to reload on resume, and passes its current state and event handler to
 * ContactOverviewContent, which does all the drawing. That content takes one data object from the
 * Loading, Reloading or Success state. From it, it builds a header, a contact-details card, an
 * optional assigned-vehicles card and an optional attachments card. Taps never change state here;
 * they become ContactNavEvent values or the view-all callback for the caller, and the Error state
 * offers a retry that sends Reload back to the view model.
 */
package com.norletix.go_app.features.contacts.presentation.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.norletix.go.common.ui.compose.OnLifecycleEvent
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactNavEvent
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.ActionableSectionCard
import com.norletix.go_app.views.compose.AssetInfo
import com.norletix.go_app.views.compose.AssetWithInsetImage
import com.norletix.go_app.views.compose.ItemOverviewHeader
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.SelectableSection
import com.norletix.go_app.views.compose.statusColor
import com.norletix.go_app.views.compose.form.FormSectionHeader
import com.norletix.go_app.views.compose.table_cells.FLListItem

/**
 * Stateful entry point. The view model defaults to hiltViewModel(), so callers in a Hilt
 * navigation graph pass only the three callbacks, while tests or previews can hand in their own
 * model. It reads model.state.value on each composition and keeps no state of its own.
 */
@Composable
fun ContactOverviewScreen(
    model: ContactOverviewViewModel = hiltViewModel(),
    onLoaded: (isEditable: Boolean) -> Unit,
    onNavigationEvent: (ContactNavEvent) -> Unit,
    onViewAllDetailsClicked: () -> Unit,
) {
    // Reload is sent whenever ON_RESUME is delivered, so the data shown is requested again each
    // time this screen resumes.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        model.onEvent(ContactOverviewEvent.Reload)
    }
    ContactOverviewContent(
        onLoaded = onLoaded,
        onEvent = model::onEvent,
        state = model.state.value,
        onNavigationEvent = onNavigationEvent,
        onViewAllDetailsClicked = onViewAllDetailsClicked
    )
}

/**
 * Stateless renderer: everything it shows comes from state, and everything the user does leaves
 * through onEvent, onNavigationEvent, onViewAllDetailsClicked or onLoaded. It can therefore be
 * driven by a hand-built state.
 */
@Composable
fun ContactOverviewContent(
    modifier: Modifier = Modifier,
    onLoaded: (isEditable: Boolean) -> Unit,
    onEvent: (ContactOverviewEvent) -> Unit,
    state: ContactOverviewState,
    onNavigationEvent: (ContactNavEvent) -> Unit,
    onViewAllDetailsClicked: () -> Unit,
) {

    // This is drawn before and outside the when below, so during Loading the bar appears together
    // with the list built from the state's initial data rather than replacing it.
    if (state is ContactOverviewState.Loading) {
        FlProgressBar(color = NorletixTheme.color.green.green700)
    }

    // Error replaces the whole list with the no-connection screen. The other three states share
    // one layout and differ only in where their data comes from and whether a spinner row is
    // added.
    when (state) {
        is ContactOverviewState.Error -> NoInternetConnectionScreen {
            // Retry uses the same Reload event as the resume hook, so the view model decides which
            // state follows.
            onEvent(ContactOverviewEvent.Reload)
        }

        is ContactOverviewState.Loading,
        is ContactOverviewState.Reloading,
        is ContactOverviewState.Success,
        -> {
            // Success reports isEditable to the caller through onLoaded each time this branch is
            // composed. Loading uses its initial data, and Reloading keeps the data it carries on
            // screen. The Error case exists only to make this when exhaustive, since the outer
            // branch already excludes Error.
            val uiState = when (state) {
                is ContactOverviewState.Success -> state.data.also { dt ->
                    onLoaded.invoke(dt.isEditable)
                }
                is ContactOverviewState.Loading -> state.initial

                is ContactOverviewState.Reloading -> state.data
                is ContactOverviewState.Error -> ContactOverviewData()
            }

            // Role chips for the header are added in the fixed order operator, employee,
            // technician. For example, a contact flagged as operator and technician gets two chips
            // in that order, and one with no flags gets an empty list.
            val descriptors = arrayListOf<String>()
            if (uiState.isOperator) {
                descriptors.add(stringResource(R.string.operator_plain_text))
            }
            if (uiState.isEmployee) {
                descriptors.add(stringResource(R.string.employee_plain_text))
            }
            if (uiState.isTechnician) {
                descriptors.add(stringResource(R.string.technician_plain_text))
            }
            // The white background and full height make the list fill the screen even when few
            // sections are present.
            LazyColumn(
                modifier = modifier
                    .background(NorletixTheme.color.white)
                    .fillMaxHeight(),
            ) {
                // Reloading puts a spinner as the first list item, so the current data stays
                // visible and scrollable beneath it.
                if (state is ContactOverviewState.Reloading) {
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(16.dp),
                        )
                    }
                }
                // The header click acts only when contact is non-null; a tap with no contact does
                // nothing. It opens the same photos destination as the photos row further down.
                item {
                    ItemOverviewHeader(
                        modifier = Modifier
                            .background(NorletixTheme.color.paper)
                            .clickable {
                                uiState.contact?.let {
                                    onNavigationEvent(ContactNavEvent.ShowPhotos(it))
                                }
                            },
                        imageUrl = uiState.avatarImageUrl,
                        text = uiState.name,
                        chipDatas = descriptors,
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                item {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp)
                    ) {
                        // The card's action has an uppercased label and hands off to
                        // onViewAllDetailsClicked, leaving the full details screen to the caller.
                        ActionableSectionCard(
                            actionLabel = stringResource(id = R.string.fragment_home_view_all).uppercase(),
                            onActionClicked = { onViewAllDetailsClicked() },
                        ) {
                            Column {
                                // The group section is always shown and has no click handler,
                                // unlike the email, phone and address sections below.
                                SelectableSection(
                                    title = uiState.groupName,
                                    text = uiState.groupAncestry,
                                    icon = R.drawable.ic_subgroup,
                                )
                                // Email, phone and address each appear only when non-null and
                                // non-empty. Each is preceded by a 32dp spacer that separates it
                                // from the section above, and a tap emits the matching navigation
                                // event carrying that exact value.
                                uiState.email
                                    .takeIf { it?.isNotEmpty() == true }
                                    ?.let { email ->
                                        Spacer(modifier = Modifier.size(32.dp))
                                        SelectableSection(title = stringResource(id = R.string.email_plain_text),
                                            text = email,
                                            icon = R.drawable.ic_mail,
                                            onClick = {
                                                onNavigationEvent(ContactNavEvent.ShowEmail(email))
                                            })
                                    }
                                // The phone value is passed to ShowPhone as shown, with no
                                // formatting applied here.
                                uiState.phone
                                    .takeIf { it?.isNotEmpty() == true }
                                    ?.let { phone ->
                                        Spacer(modifier = Modifier.size(32.dp))
                                        SelectableSection(
                                            title = stringResource(id = R.string.fragment_contact_overview_phone),
                                            text = phone,
                                            icon = R.drawable.ic_phone,
                                            onClick = {
                                                onNavigationEvent(ContactNavEvent.ShowPhone(phone))
                                            },
                                        )
                                    }

                                // The name falls back to an empty string when the name is null,
                                // because the event is built even for unnamed contacts.
                                uiState.address
                                    .takeIf { it?.isNotEmpty() == true }
                                    ?.let { address ->
                                        Spacer(modifier = Modifier.size(32.dp))
                                        // Unlike email and phone, the address event also carries
                                        // the contact's name, so the receiver gets both the place
                                        // and whose it is.
                                        SelectableSection(
                                            title = stringResource(id = R.string.address_plain_text),
                                            text = address,
                                            icon = R.drawable.ic_map_marker,
                                            onClick = {
                                                onNavigationEvent(
                                                    ContactNavEvent.ShowAddress(
                                                        address = address,
                                                        name = uiState.name ?: ""
                                                    )
                                                )
                                            },
                                        )
                                    }
                            }
                        }
                    }
                }


                // Both the section header and the card are omitted when there are no assigned
                // vehicles, so no empty section appears.
                if (uiState.assignedVehicles.isNotEmpty()) {
                    item {
                        // The section title is passed through applyPreferences with the contact's
                        // preferences before display.
                        FormSectionHeader(
                            title =
                            stringResource(id = R.string.fragment_contact_overview_assigned_vehicles)
                                .applyPreferences(uiState.preferences),
                        )
                    }
                    item {
                        Column(
                            modifier =
                            Modifier
                                .padding(start = 16.dp, end = 16.dp),
                        ) {
                            // One AssetInfo row is built per vehicle, in list order. The subtitle
                            // joins year, make and model with spaces, and the chips show status
                            // name, type name and group name. A tap opens the vehicle only if it
                            // has an id, which is converted with toInt and sent with the vehicle's
                            // possibly null name.
                            ActionableSectionCard(
                                content = {
                                    uiState.assignedVehicles.forEach { vehicle ->
                                        AssetInfo(
                                            modifier =
                                            Modifier
                                                .padding(
                                                    vertical =
                                                    16.dp,
                                                ),
                                            title = vehicle.name ?: "",
                                            subtitle =
                                            listOf(
                                                vehicle.year,
                                                vehicle.make,
                                                vehicle.model,
                                            )
                                                .joinToString(
                                                    separator =
                                                    " ",
                                                )
                                                .takeIf { text ->
                                                    text.isNotEmpty()
                                                },
                                            statusColor =
                                            statusColor(
                                                vehicle.vehicleStatusColor.orEmpty(),
                                            ),
                                            chipLabels =
                                            listOf(
                                                vehicle.vehicleStatusName,
                                                vehicle.vehicleTypeName,
                                                vehicle.groupName,
                                            ),
                                            onClick = {
                                                vehicle.id?.let { id ->
                                                    onNavigationEvent.invoke(
                                                        ContactNavEvent.ShowVehicle(
                                                            id = id.toInt(),
                                                            name = vehicle.name,
                                                        ),
                                                    )
                                                }
                                            },
                                            imageComposable = {
                                                AssetWithInsetImage(
                                                    imageUrl = vehicle.defaultImageUrlMedium,
                                                    imageContent = if (vehicle.defaultImageUrlMedium == null) {
                                                        {
                                                            // A paper-tinted placeholder is supplied only when
                                                            // the vehicle has no medium image URL. The driver's
                                                            // avatar is passed as the inset either way.
                                                            Image(
                                                                painterResource(
                                                                    id = R.drawable.ic_placeholder_currency,
                                                                ),
                                                                contentDescription = null,
                                                                colorFilter =
                                                                ColorFilter.tint(
                                                                    NorletixTheme.color.paper,
                                                                ),
                                                            )
                                                        }
                                                    } else {
                                                        // When a URL is present, no custom content is
                                                        // passed, and AssetWithInsetImage gets the URL
                                                        // alone.
                                                        null
                                                    },
                                                    insetUrl = vehicle.driver?.defaultImageUrl,
                                                )
                                            },
                                        )
                                    }
                                },
                            )
                        }
                    }
                }
                // canReadAttachments gates the whole card and its leading spacer. Inside, each row
                // has its own permission check, so the card can hold any combination of the
                // photos, documents and comments rows.
                if (uiState.canReadAttachments()) {
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    item {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp)
                        ) {
                            ActionableSectionCard(
                                content = {
                                    Column() {
                                        // Each row shows its count as plain text via toString; for
                                        // example, an imagesCount of 3 shows "3". Like the header,
                                        // a row does nothing when contact is null.
                                        if (uiState.canReadPhotos()) {
                                            FLListItem(
                                                modifier = Modifier.clickable {
                                                    uiState.contact?.let {
                                                        onNavigationEvent.invoke(
                                                            ContactNavEvent.ShowPhotos(it)
                                                        )
                                                    }
                                                },
                                                backgroundColor = NorletixTheme.color.paper,
                                                icon = R.drawable.ic_document_image,
                                                titleRes = R.string.photos_plain_text,
                                                subTitle = uiState.imagesCount.toString(),
                                            )
                                        }
                                        // The documents row depends only on canReadDocuments,
                                        // independent of the photos permission above.
                                        if (uiState.canReadDocuments()) {
                                            FLListItem(
                                                modifier = Modifier.clickable {
                                                    uiState.contact?.let {
                                                        onNavigationEvent.invoke(
                                                            ContactNavEvent.ShowDocuments(it)
                                                        )
                                                    }
                                                },
                                                backgroundColor = NorletixTheme.color.paper,
                                                icon = R.drawable.ic_document,
                                                titleRes = R.string.document_plain_text,
                                                subTitle = uiState.documentsCount.toString(),
                                            )
                                        }
                                        // Comments need both the read permission and the
                                        // showComments flag; if either is false, the row is
                                        // hidden.
                                        if (uiState.canReadComments() && uiState.showComments) {
                                            FLListItem(
                                                modifier = Modifier.clickable {
                                                    uiState.contact?.let {
                                                        onNavigationEvent.invoke(
                                                            ContactNavEvent.ShowComments(it)
                                                        )
                                                    }
                                                },
                                                backgroundColor = NorletixTheme.color.paper,
                                                icon = R.drawable.ic_comment,
                                                titleRes = R.string.comments_plain_text,
                                                subTitle = uiState.commentsCount.toString(),
                                            )
                                        }

                                    }
                                }
                            )
                        }
                    }
                }
                // The bottom spacer keeps the last card from sitting on the list's lower edge.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
