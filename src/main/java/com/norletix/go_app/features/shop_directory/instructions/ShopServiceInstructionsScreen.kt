/*
 * Renders the shop service instructions screen. The entry composable collects UI state and one-off
 * events from a Hilt view model, logs a Sprig event, and then shows one of two step-by-step
 * layouts depending on its autoIntegrate argument. Both layouts read the same
 * ShopServiceInstructionsViewState and report every user action through one onEvent callback as a
 * ShopServiceInstructionsEvent, so the composables hold only UI state such as the notes toggle.
 * VehicleLabel is shared by both layouts and shows either the chosen vehicle card or a prompt to
 * pick one. The help block at the bottom appears only when the state carries an account.
 */
package com.norletix.go_app.features.shop_directory.instructions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.AutoIntegrateSettings
import com.norletix.go.common.services.SprigEventType
import com.norletix.go.common.services.SprigService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findActivity
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.shop_directory.instructions.ShopServiceInstructionsViewModel
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.FLInstructionStep
import com.norletix.go_app.views.compose.FLWebView
import com.norletix.go_app.views.compose.table_cells.FLLabelCell

/**
 * Bordered card with a single tappable row that emits CallOrgContact. The title is filled with the
 * account name, or an empty string when the name is null. The trailing text shows the contact
 * name, or a "not set" string when either the settings or the name is null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun HelpBlock(
    modifier: Modifier = Modifier,
    account: Account,
    onEvent: (ShopServiceInstructionsEvent) -> Unit,
) {
    // The border sits on the outer column with no padding of its own; the 16 dp inset comes from
    // the cell's modifier.
    Column(modifier = modifier
        .fillMaxWidth()
        .border(
            BorderStroke(1.dp, NorletixTheme.color.gray.gray50),
            NorletixTheme.shape.small,
        )
    ) {

        val orgContactPhone = account.autoIntegrateSettings?.autoIntegrateContactPhone
        // The whole cell is the click target and only emits the event; what happens next is
        // decided by whoever receives onEvent.
        FLLabelCell(
            modifier = Modifier.padding(16.dp),
            title = stringResource(id = R.string.fragment_shop_directory_org_contact_label, account.name ?: ""),
            onClick = { onEvent(ShopServiceInstructionsEvent.CallOrgContact) },
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = stringResource(id = R.string.cd_chevron_right),
                    tint = NorletixTheme.color.gray.gray600,
                )
            },
            trailingContent = {
                Text(
                    text = account.autoIntegrateSettings?.autoIntegrateContactName
                        ?: stringResource(id = R.string.fragment_shop_directory_instructions_not_set),
                    style = NorletixTheme.typography.body1,
                    color = NorletixTheme.color.gray.gray900
                )
            }
        )

    }
}

/**
 * Auto-integrate variant: a title, five numbered steps in one bordered group with the vehicle
 * label between steps 4 and 5, and then the help section. It reads account, vehicle and
 * isVehicleAssignedToUser from state and never changes them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ShopAutoIntegrateInstructionsContent(
    state: ShopServiceInstructionsViewState,
    onEvent: (ShopServiceInstructionsEvent) -> Unit,
) {
    // The scroll state is remembered, so the scroll position survives recomposition; the
    // background is applied before scrolling and the padding after it in the modifier chain.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.white)
            .instrumentModifierVerticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.fragment_shop_services_instructions_auto_integrate_steps_title),
            style = NorletixTheme.typography.title2,
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Groups the steps inside one rounded, light-gray border; the steps carry their own bottom
        // padding and this column adds none.
        Column(
            modifier = Modifier
                .border(
                    BorderStroke(1.dp, NorletixTheme.color.gray.gray100),
                    NorletixTheme.shape.small,
                ),
        ) {
            FLInstructionStep(
                modifier = Modifier.padding(bottom = 8.dp),
                number = 1,
                title = stringResource(id = R.string.fragment_shop_services_instructions_auto_integrate_step_1_title),
                description = stringResource(id = R.string.fragment_shop_services_instructions_auto_integrate_step_1_details)
            )
            FLInstructionStep(
                modifier = Modifier.padding(bottom = 8.dp),
                number = 2,
                title = stringResource(id = R.string.fragment_shop_services_instructions_auto_integrate_step_2_title),
                description = stringResource(
                    id = R.string.fragment_shop_services_instructions_auto_integrate_step_2_details
                )
            )
            FLInstructionStep(
                modifier = Modifier.padding(bottom = 8.dp),
                number = 3,
                title = stringResource(id = R.string.fragment_shop_services_instructions_auto_integrate_step_3_title),
                description = stringResource(
                    id = R.string.fragment_shop_services_instructions_auto_integrate_step_4_details
                )
            )
            // Step 4 has no description. Its title runs through applyPreferences with the
            // account's preferences, or an empty list when there is no account, in which case the
            // preference-based substitution has nothing to apply.
            FLInstructionStep(
                number = 4,
                title = stringResource(id = R.string.fragment_shop_services_instructions_auto_integrate_enter_info_below)
                    .applyPreferences(state.account?.getPreferences() ?: emptyList()),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The start inset depends on whether a vehicle is set: with a vehicle it is 16 dp, and
            // with vehicle == null it becomes 46 dp, so the "select vehicle" prompt is indented
            // further than the vehicle card.
            VehicleLabel(
                modifier = Modifier.padding(start = 16.dp.takeIf { state.vehicle != null } ?: 46.dp, end = 16.dp, top = 16.dp),
                onEvent = onEvent,
                vehicle = state.vehicle,
                autoIntegrate = state.isVehicleAssignedToUser,
                preferences = state.account?.getPreferences() ?: emptyList()
            )
            // Step 5 is last in the group and takes 16 dp of bottom padding so it does not touch
            // the group's border.
            FLInstructionStep(
                modifier = Modifier.padding(bottom = 16.dp),
                number = 5,
                title = stringResource(id = R.string.fragment_shop_directory_instructions_ro_approval),
                description = stringResource(
                    id = R.string.fragment_shop_services_instructions_auto_integrate_step_5_details
                )
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.fragment_shop_directory_instructions_need_help),
            style = NorletixTheme.typography.headline1,
            color = NorletixTheme.color.gray.gray900
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The "need help" heading is always drawn, but the contact block below it appears only
        // when the state holds an account.
        state.account?.let {
            HelpBlock(account = it, onEvent = onEvent)
        }
    }
}

/**
 * Preview of the auto-integrate layout with an account that has default AutoIntegrateSettings and
 * a vehicle at meter value 1234.0, so the vehicle card branch of VehicleLabel is shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview(showBackground = true)
@Composable
private fun ShopAutoIntegrateInstructionsContentPreview() {
    GoTheme {
        ShopAutoIntegrateInstructionsContent(
            state = ShopServiceInstructionsViewState(
                account = Account(id = 1, autoIntegrateSettings = AutoIntegrateSettings()),
                vehicle = Vehicle(id = 1, currentMeterValue = 1234.0),
                user = null,
            ),
            onEvent = {}
        )
    }

}

/**
 * Standard variant: an optional collapsible notes box, then three steps in a bordered group with
 * the vehicle label after step 1 and a button leading to the auto-integrate instructions, then the
 * help section.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ShopServiceInstructionsContent(
    state: ShopServiceInstructionsViewState,
    onEvent: (ShopServiceInstructionsEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.white)
            .instrumentModifierVerticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        // The notes box is composed only when account, settings and driver instructions are all
        // non-null and the HTML has visible text; for example, "<p></p>" strips to "" and hides
        // the whole box together with its trailing 16 dp spacer.
        state.account?.autoIntegrateSettings?.autoIntegrateDriverInstructions?.takeUnless { isHtmlContentEmpty(it) }?.let { instructions ->
            Column(
                modifier = Modifier
                    .border(
                        BorderStroke(
                            1.dp,
                            NorletixTheme.color.gray.gray100
                        ),
                        NorletixTheme.shape.small
                    )
            ) {
                // The toggle state is held only in this composition with remember, so the notes
                // start collapsed each time this box enters composition and are not restored after
                // a configuration change.
                var showNotes by remember { mutableStateOf(false) }

                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_note),
                        modifier = Modifier.size(20.dp),
                        contentDescription = stringResource(id = R.string.cd_note_icon),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        modifier = Modifier.weight(1F),
                        text = stringResource(id = R.string.fragment_shop_directory_instructions_important_notes),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.callout1
                    )
                    Spacer(modifier = Modifier.width(8.dp))

                    // Flipping showNotes recomposes both the chevron, which shows up when expanded
                    // and down when collapsed, and the body below.
                    IconButton(onClick = { showNotes = !showNotes }) {

                        Icon(
                            modifier = Modifier.size(20.dp),
                            painter = if (showNotes) painterResource(id = R.drawable.ic_chevron_up) else painterResource(
                                id = R.drawable.ic_chevron_down
                            ),
                            contentDescription = ""
                        )
                    }
                }

                // The divider and web view are composed only while expanded; collapsing removes
                // FLWebView from composition rather than hiding it.
                if (showNotes) {
                    Column(
                        modifier = Modifier.padding(
                            horizontal = 16.dp
                        )
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))
                        FLDivider()
                        Spacer(modifier = Modifier.height(8.dp))
                        FLWebView(html = instructions)
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
        Column(
            modifier = Modifier
                .border(
                    BorderStroke(1.dp, NorletixTheme.color.gray.gray100),
                    NorletixTheme.shape.small,
                ),
        ) {
            // Step 1's title goes through applyPreferences in the same way as the auto-integrate
            // step 4; this step has no description.
            FLInstructionStep(
                number = 1,
                title = stringResource(
                    id = R.string.fragment_shop_services_instructions_step_1_title
                ).applyPreferences(state.account?.getPreferences() ?: emptyList()),
            )
            // Same inset rule as the auto-integrate layout (16 dp with a vehicle, 46 dp without),
            // plus 24 dp of bottom space before the divider.
            VehicleLabel(
                modifier = Modifier.padding(
                    start = 16.dp.takeIf { state.vehicle != null } ?: 46.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 24.dp
                ),
                onEvent = onEvent,
                vehicle = state.vehicle,
                autoIntegrate = state.isVehicleAssignedToUser,
                preferences = state.account?.getPreferences() ?: emptyList()
            )
            // Dividers are inset 16 dp from the start, so they do not run to the group's left
            // border.
            FLDivider(modifier = Modifier.padding(start = 16.dp))
            Spacer(modifier = Modifier.height(8.dp))
            FLInstructionStep(
                modifier = Modifier.padding(bottom = 24.dp),
                number = 2,
                title = stringResource(id = R.string.fragment_shop_services_instructions_step_2_title),
                description = stringResource(id = R.string.fragment_shop_services_instructions_step_2_details)
            )
            FLDivider(modifier = Modifier.padding(start = 16.dp))
            FLInstructionStep(
                number = 3,
                title = stringResource(id = R.string.fragment_shop_services_instructions_step_3_title),
                description = stringResource(id = R.string.fragment_shop_services_instructions_step_3_details)
            )
            // The row and the button inside it both emit ShowAutoIntegrateInstructions. The row's
            // padding comes before clickable, so the padded margin itself is not a tap target.
            Row(
                modifier = Modifier
                    .padding(
                        start = 46.dp,
                        end = 16.dp,
                        top = 12.dp
                    )
                    .clickable { onEvent(ShopServiceInstructionsEvent.ShowAutoIntegrateInstructions) },
                verticalAlignment = Alignment.Top
            ) {
                FLButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.fragment_shop_directory_how_to_connect),
                    onClick = { onEvent(ShopServiceInstructionsEvent.ShowAutoIntegrateInstructions) },
                    backgroundColor = NorletixTheme.color.gray.gray50,
                    textColor = NorletixTheme.color.gray.gray900,
                    textStyle = NorletixTheme.typography.callout2,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
        // The help section matches the auto-integrate layout: the heading is always shown and the
        // contact block appears only when an account is present.
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.fragment_shop_directory_instructions_need_help),
            style = NorletixTheme.typography.headline1,
            color = NorletixTheme.color.gray.gray900
        )
        Spacer(modifier = Modifier.height(8.dp))
        state.account?.let {
            HelpBlock(account = it, onEvent = onEvent)
        }
    }
}

/**
 * Preview of the standard layout with a default Account and a vehicle at 13004.0. Whether the
 * notes box shows depends on Account's default autoIntegrateSettings.
 */
@Preview(showBackground = true)
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ShopServiceInstructionsContentPreview() {
    GoTheme {
        ShopServiceInstructionsContent(
            state = ShopServiceInstructionsViewState(
                vehicle = Vehicle(id = 0, currentMeterValue = 13004.0),
                account = Account()
            ),
            onEvent = {}
        )
    }

}

/**
 * Entry point. The autoIntegrate argument, not the view state, decides which layout is shown, and
 * both layouts send their events to model.onEvent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShopServiceInstructionsScreen(autoIntegrate: Boolean = false, model: ShopServiceInstructionsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // A new SprigService is constructed from the current context whenever this composable body
    // runs.
    val service = SprigService(context)
    // collectAsStateWithLifecycle collects the view model's state only while the lifecycle is at
    // least STARTED, and it recomposes the screen on each new value.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // Keyed on a constant, so the collection starts once when the screen enters composition and is
    // cancelled when it leaves. One-off UI events are handed to
    // ShopServiceInstructionEventCollector, which is built with the context.
    LaunchedEffect(true) {
        model.uiEvents.collect(ShopServiceInstructionEventCollector(context))
    }

    // Also keyed on a constant, so the "opened shop instructions" event is tracked once per entry
    // into composition, not on each recomposition. findActivity resolves the hosting activity from
    // the context.
    LaunchedEffect(Unit) {
        service.track(SprigEventType.OPENED_SHOP_INSTRUCTIONS, context.findActivity())
    }

    Column {
        // The progress bar is stacked above the content while loading; the content below is still
        // rendered during that time.
        if(uiState.isLoading) {
            FlProgressBar()
        }

        val state = uiState.viewState
        if (autoIntegrate) {
            ShopAutoIntegrateInstructionsContent(
                state = state,
                onEvent = model::onEvent
            )
        } else {
            ShopServiceInstructionsContent(
                state = state,
                onEvent = model::onEvent
            )
        }
    }
}

/**
 * Shows the selected vehicle as a card, or a tappable "select vehicle" prompt when vehicle is
 * null. In both branches the select action emits SelectVehicle, and the given modifier carries the
 * caller's inset.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun VehicleLabel(
    modifier: Modifier = Modifier,
    onEvent: (ShopServiceInstructionsEvent) -> Unit,
    vehicle: Vehicle? = null,
    autoIntegrate: Boolean = false,
    preferences: List<Preference<String>> = emptyList()
) {
    // In the vehicle branch only the "select different vehicle" row is clickable; in the null
    // branch the whole bordered box is the tap target.
    if(vehicle != null) {
        Box(
            modifier = modifier.border(
                border = BorderStroke(
                    0.5.dp,
                    NorletixTheme.color.gray.gray100
                ),
                shape = NorletixTheme.shape.small,
            )
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
            ) {
                // The info banner appears only when autoIntegrate is true; both callers pass
                // state.isVehicleAssignedToUser here.
                if (autoIntegrate) {
                    Row(
                        modifier = Modifier.padding(bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(id = R.drawable.ic_info_circle_fill),
                            contentDescription = stringResource(id = R.string.cd_info_icon),
                            tint = NorletixTheme.color.gray.gray600
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // The banner text and both select labels pass through applyPreferences
                        // with the caller's list, which defaults to empty.
                        Text(
                            text = stringResource(R.string.fragment_shop_services_instructions_assigned_to_you).applyPreferences(
                                preferences
                            ),
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2
                        )
                    }
                }
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    // The same placeholder drawable is used while the image loads, on a load error
                    // and as the fallback resource.
                    FLGlideImage(
                        url = vehicle.defaultImageUrl,
                        modifier = Modifier.size(48.dp),
                        placeholder = painterResource(id = R.drawable.all_resourceplaceholder),
                        error = painterResource(id = R.drawable.all_resourceplaceholder),
                        fallbackResId = R.drawable.all_resourceplaceholder,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Column {
                        // A vehicle with a null name shows an empty line rather than being
                        // skipped.
                        Text(
                            text = vehicle.name ?: "",
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.callout1,
                        )
                        // Details come from formattedDetails: the VIN first, then the meter
                        // readings on the next line, and either line is dropped when it has no
                        // value.
                        Text(
                            text = vehicle.formattedDetails(),
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2,
                        )

                        Spacer(modifier = Modifier.height(4.dp))
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.clickable {
                                onEvent(
                                    ShopServiceInstructionsEvent.SelectVehicle
                                )
                            }
                        ) {
                            Text(
                                text = stringResource(R.string.fragment_shop_services_instructions_select_different_vehicle).applyPreferences(
                                    preferences
                                ),
                                color = NorletixTheme.color.green.core,
                                style = NorletixTheme.typography.callout2
                            )
                            Icon(
                                modifier = Modifier.size(25.dp),
                                painter = painterResource(id = R.drawable.ic_chevron_right),
                                contentDescription = stringResource(id = R.string.cd_chevron_right),
                                tint = NorletixTheme.color.green.core,
                            )
                        }
                    }
                }
            }
        }
    }  else {
        // The prompt branch applies clickable after the border on the caller's modifier, so the
        // padded inset around the box is not tappable.
        Box(
            modifier = modifier
                .border(
                    border = BorderStroke(
                        0.5.dp,
                        NorletixTheme.color.gray.gray100
                    ),
                    shape = NorletixTheme.shape.small,
                )
                .clickable {
                    onEvent(
                        ShopServiceInstructionsEvent.SelectVehicle
                    )
                }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.fragment_shop_services_instructions_select_vehicle).applyPreferences(
                        preferences
                    ),
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.body1
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = stringResource(id = R.string.cd_chevron_right),
                    tint = NorletixTheme.color.gray.gray600,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun VehicleLabelPreview() {
    // Preview with a vehicle that has only an id. It takes the card branch with no banner because
    // autoIntegrate defaults to false, and with no name and, presumably, no readings the detail
    // text may be empty.
    GoTheme {
        VehicleLabel(
            vehicle = Vehicle(id = 0),
            onEvent = {}
        )
    }
}

/**
 * Builds the primary reading and, only when secondaryMeter is exactly true and a secondary value
 * exists, the secondary reading, then joins them with " • ". A blank join becomes null, and the
 * VIN and readings are joined with a newline. For example, vin "V1" with only a primary reading
 * gives "V1" followed by the formatted reading and meterUnit on a second line; with no VIN and no
 * readings the result is "".
 */
private fun Vehicle.formattedDetails(): String =
    listOfNotNull(currentMeterValue?.let{ "${it.toDouble().formatNumber()} $meterUnit" }, if (secondaryMeter == true && secondaryMeterValue != null){ "${secondaryMeterValue?.toDouble()?.formatNumber()} $secondaryMeterUnit" } else null)
        .joinToString(" • ")
        .takeUnless { it.isBlank() }
        .let { listOfNotNull(vin, it).joinToString("\n") }

/**
 * Strips anything shaped like a tag, then trims, so markup with no text (for example "<p><br></p>"
 * or "<div> </div>") counts as empty and the notes section is hidden. Entities such as "&nbsp;"
 * are not tags, so they count as text and keep the section visible.
 */
private fun isHtmlContentEmpty(htmlContent: String): Boolean {
    // The pattern removes each span from "<" through the next ">"; a "<" with no closing ">" is
    // left in as text. For example, "a < b" stays non-empty, while "<br/>" becomes "".
    val textContent = htmlContent.replace(Regex("<[^>]*>"), "").trim()
    return textContent.isEmpty()
}
