/*
 * Renders the repair order details screen from one view model: RepairOrdersDetailsScreen collects
 * the view model's state and one-shot effects, then picks which sections to compose. The sections
 * are repair status, vehicle with an optional contact, and shop with an optional map. Each section
 * composable receives plain data plus an onEvent callback, so user actions such as reloads and
 * calls travel back as RepairOrderDetailsViewModel.Event values rather than changing state here.
 * The only state held in this file is UI-local: the number of visible label lines in VehicleInfo,
 * and the remembered camera, settings and properties of the shop map. Load failures are split by
 * kind, so one failed part shows its own retry card while the rest of the loaded content stays
 * visible.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.ContextualFlowRowOverflowScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.repairOrders.ROContactDetails
import com.norletix.go_app.features.repairOrders.RepairOrderCallType
import com.norletix.go_app.features.repairOrders.RepairOrderDetailsError
import com.norletix.go_app.features.repairOrders.RepairOrderDetailsViewModel
import com.norletix.go_app.features.repairOrders.RepairOrderDetailsViewModelImpl
import com.norletix.go_app.features.repairOrders.data.getRepairOrderStatusState
import com.norletix.go_app.features.repairOrders.ui.states.RepairOrderStatus
import com.norletix.go_app.features.repairOrders.ui.states.RepairOrderStatusState
import com.norletix.go_app.features.vehicles.VehicleUiState
import com.norletix.go_app.features.vehicles.label.ui.Label
import com.norletix.go_app.features.vehicles.label.ui.VehicleLabels
import com.norletix.go_app.features.vehicles.list.data.mapper.toUiState
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.Chip
import com.norletix.go_app.views.compose.FLBorderImage
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.avatar.FLAvatar
import com.norletix.go_app.views.compose.bitmapDescriptorFromVector
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import icon.ButtonBorder
import app.theme.CornerRadius
import app.theme.IconSpacing
import app.theme.Spacing2 as Spacing
import app.theme.ThemeAccessor
import ui.helperMessage.HelperMessage
import ui.style.ThemeValues
import app.features.list.ListIcon
import zenletec.style.LabelZenleTec

/**
 * Shows the rounded vehicle card. The contact block is placed above the vehicle block only when
 * the contact has a non-empty name. A null `details` means there is no contact, so only the
 * vehicle part is drawn. Taps on the contact reach the caller through `onEvent`.
 */
@Composable
fun ROVehicleDetails(
    vehicle: VehicleUiState,
    details: ROContactDetails? = null,
    onEvent: (RepairOrderDetailsViewModel.Event) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = Spacing.sixteen)
            .fillMaxSize()
            .clip(RoundedCornerShape(CornerRadius.twelve))
            .background(color = ThemeAccessor.colors.fills.background.default.clipboard),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The name decides whether the contact part appears at all. A null or empty name hides the
        // avatar, the phone icon and the divider together, even if an avatar URL or phone number
        // is present.
        val name = details?.name
        if (!name.isNullOrEmpty()) {
            // Only the name, avatar and phone are forwarded. No subtitle is passed, so
            // ContactInfo's subtitle line stays hidden for this caller.
            ContactInfo(
                label = name,
                avatarUrl = details?.avatarUrl,
                phoneNumber = details?.phoneNumber,
                onEvent = { event -> onEvent(event) }
            )
            // The divider belongs to the contact branch, so a card without a contact starts
            // directly with the vehicle row and has no separator line.
            HorizontalDivider(modifier = Modifier.fillMaxWidth())
        }
        // Vehicle info is composed unconditionally, so the card always shows at least the
        // vehicle's name, description, image and labels.
        VehicleInfo(vehicle)
    }
}

/**
 * Shows a vehicle's name, description and thumbnail in one row, with its labels in a flow row
 * beneath. The flow row starts at one line of labels and grows by two lines on each tap of the
 * overflow chip. The opt-in is needed because ContextualFlowRowOverflow is an experimental layout
 * API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VehicleInfo(vehicle: VehicleUiState) {
    Column(
        modifier = Modifier
            .padding(bottom = Spacing.sixteen)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceAround has little effect here because the weighted Spacer takes all free width. The
        // text column stays at the start and the 50dp image is pushed to the end edge.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = Spacing.sixteen, start = Spacing.sixteen, end = Spacing.sixteen),
            horizontalArrangement = Arrangement.Absolute.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.four),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = vehicle.displayName,
                    color = ThemeAccessor.colors.text.copy.ink,
                    style = ThemeAccessor.typography.metaMedium
                )
                Text(
                    text = vehicle.description,
                    color = ThemeAccessor.colors.text.copy.pencilOnPaper,
                    style = ThemeAccessor.typography.smallText
                )
            }
            // A weight of 1f gives the spacer every leftover pixel. A long display name therefore
            // shrinks this gap first, before the image is moved.
            Spacer(modifier = Modifier.weight(1f))
            // The vehicle placeholder drawable is used for the loading, error and fallback cases.
            // The slot always holds a 50dp rounded square, whether or not `defaultImageUrl`
            // resolves to an image.
            FLGlideImage(
                model = vehicle.defaultImageUrl,
                modifier = Modifier
                    .size(50.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(id = R.drawable.ic_vehicle_placeholder),
                error = painterResource(id = R.drawable.ic_vehicle_placeholder),
                fallback = R.drawable.ic_vehicle_placeholder
            )
        }

        // Chip that shows how many labels are hidden; clicking it reveals more rows
        fun expandIndicator(
            labels: List<Label>,
            onClick: () -> Unit
        ): @Composable (ContextualFlowRowOverflowScope) -> Unit = { scope ->
            val shownItemCount = remember(scope) { { scope.shownItemCount } }
            LabelZenleTec(
                text = stringResource(
                    id = R.string.more_vehicle_labels,
                    labels.size - shownItemCount()
                ),
                modifier = Modifier.clickable(onClick = onClick)
            )
        }

        // Labels are read once per recomposition from the vehicle. The chip's hidden-count text
        // and the flow row's item source therefore come from the same list.
        val labels = vehicle.labels
        // `shownCount` is the flow row's maxLines, not a number of labels. It starts at 1 and each
        // tap adds 2, so the limit goes 1, 3, 5 lines. It is remembered without a key, so it
        // survives recompositions but resets when this composable leaves the composition.
        var shownCount by remember { mutableIntStateOf(1) }

        // When labels exceed `shownCount` lines, the indicator built above is shown in place of
        // the rest. For example, with 7 labels and 3 fitting on one line, the scope reports 3
        // shown items and the string gets 7 − 3 = 4. The click lambda is remembered once; it still
        // raises the live `shownCount`, because the delegated state is read at call time.
        VehicleLabels(
            labels = labels,
            modifier = Modifier.padding(
                start = Spacing.sixteen,
                top = Spacing.eight,
                end = Spacing.sixteen,
                bottom = Spacing.four
            ),
            maxLines = shownCount,
            overflow = ContextualFlowRowOverflow.expandIndicator(
                expandIndicator(labels, remember { { shownCount += 2 } })
            )
        )
    }
}

/**
 * Adapts a title, optional subtitle and optional action label to HelperMessage, using a bordered
 * icon. The subtitle and button defaults come from string resources and are evaluated at each call
 * that omits them. Passing null for the subtitle gives an empty description, while null for
 * `buttonText` is forwarded unchanged as the action label.
 */
@Composable
fun RepairOrderErrorCard(
    title: String,
    subtitle: String? = stringResource(R.string.try_again_later),
    buttonText: String? = stringResource(R.string.reload),
    icon: Painter,
    onButtonClicked: () -> Unit
) {
    // The icon is always tinted pencilOnPaper at 24dp and gets the generic error content
    // description, whatever painter the caller supplies.
    HelperMessage(
        title = title,
        description = subtitle.orEmpty(),
        icon = ButtonBorder(
            painter = icon,
            contentDescription = stringResource(R.string.error_plain_text),
            tint = ThemeAccessor.colors.icon.pencilOnPaper,
            modifier = Modifier.size(IconSpacing.twentyFour)
        ),
        actionLabel = buttonText,
        onAction = onButtonClicked
    )
}

/**
 * Top-level screen composable. It takes the view model from Hilt by default and gets an `onBack`
 * callback that is only wired to the app bar's back arrow. The content column scrolls vertically,
 * and its sections are decided each recomposition from the collected `uiState`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RepairOrdersDetailsScreen(
    viewModel: RepairOrderDetailsViewModel = hiltViewModel<RepairOrderDetailsViewModelImpl>(),
    onBack: () -> Unit
) {
    // The context is captured so the effect collector below can use it. It is read during
    // composition, where LocalContext is available.
    val context = LocalContext.current
    // Lifecycle-aware collection stops reading the state flow while the lifecycle is below
    // STARTED, yet still exposes the latest value on return.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on Unit, this starts one collection of one-shot effects for as long as the screen is
    // in composition, with the collector built from the first context captured. Recompositions do
    // not restart it, so effects are not collected twice.
    LaunchedEffect(Unit) {
        viewModel.effect.collect(RepairOrderEffectCollector(context))
    }
    // The app bar title is the vehicle's display name once the vehicle has loaded, and an empty
    // string until then or when there is no vehicle.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = uiState.vehicle?.toUiState()?.displayName.orEmpty())
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The content description is null, so screen readers get no label for the
                        // back arrow from this call.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors().copy(
                    containerColor = ThemeAccessor.colors.fills.background.default.paper,
                    titleContentColor = ThemeAccessor.colors.text.copy.ink
                )
            )
        },
        containerColor = ThemeAccessor.colors.fills.background.default.paper,
        contentColor = ThemeAccessor.colors.fills.background.default.paper
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The progress bar is drawn above the sections rather than in place of them. During a
            // reload, previously loaded sections stay visible under it.
            if (uiState.isLoading) {
                FlProgressBar(isPaperBackground = true)
            }
            // RepairOrderError replaces every section with a single full retry card. Any other
            // value, including null, DetailsError and ShopError, falls to the else branch, where
            // each part decides on its own whether to show data or a smaller retry card.
            when (uiState.error) {
                // Main repair order details failed to load - block screen access
                is RepairOrderDetailsError.RepairOrderError -> {
                    // This retry sends ReloadPage, unlike the section cards below, which send
                    // ReloadDetails or ReloadShop for just their part.
                    RepairOrderErrorCard(
                        title = stringResource(R.string.failed_to_load_repair_order_title),
                        icon = painterResource(R.drawable.ic_error),
                        onButtonClicked = {
                            viewModel.onEvent(RepairOrderDetailsViewModel.Event.ReloadPage)
                        }
                    )
                }
                else -> {
                    // The status section needs both a service entry and a non-null result from
                    // getRepairOrderStatusState. If either is missing, the heading and status card
                    // are both skipped.
                    val repairOrderStatusState = uiState.serviceEntry?.let {
                        it.getRepairOrderStatusState()
                    }
                    // The heading is tied to the status card, so it never appears without one.
                    if (repairOrderStatusState != null) {
                        Text(
                            text = stringResource(R.string.repair_status_section_title),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = Spacing.sixteen,
                                    top = Spacing.twentyFour,
                                    bottom = Spacing.eight
                                ),
                            style = ThemeAccessor.typography.heading,
                            color = ThemeAccessor.colors.text.copy.ink
                        )
                        ROStatusDetails(repairOrderStatusState)
                    }

                    // The details error card is placed between the status and vehicle sections.
                    // Any vehicle that is already loaded is still shown below it.
                    if (uiState.error is RepairOrderDetailsError.DetailsError) {
                        RepairOrderErrorCard(
                            title = stringResource(R.string.failed_to_load_details_title),
                            icon = painterResource(R.drawable.vehicle_outline),
                            onButtonClicked = {
                                viewModel.onEvent(RepairOrderDetailsViewModel.Event.ReloadDetails)
                            }
                        )
                    }

                    // The vehicle is mapped to its UI state here and again in the app bar title.
                    // Only a non-null mapping shows the Details heading and the vehicle card,
                    // together with any contact from the state.
                    uiState.vehicle?.toUiState()?.let {
                        Text(
                            text = stringResource(R.string.details_plain_text),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = Spacing.sixteen,
                                    top = Spacing.twentyFour,
                                    bottom = Spacing.eight
                                ),
                            style = ThemeAccessor.typography.heading,
                            color = ThemeAccessor.colors.text.copy.ink
                        )
                        // A method reference passes events straight to the view model. Contact
                        // call taps inside the card therefore reach the same onEvent as the reload
                        // buttons.
                        ROVehicleDetails(
                            vehicle = it,
                            details = uiState.contact,
                            onEvent = viewModel::onEvent
                        )
                    }

                    // show error card only if shop loading fails with no response
                    if (uiState.error is RepairOrderDetailsError.ShopError && uiState.shop == null) {
                        // Its retry sends ReloadShop, so only the shop section is refetched.
                        RepairOrderErrorCard(
                            title = stringResource(R.string.failed_to_load_shop_title),
                            icon = painterResource(R.drawable.ic_location),
                            onButtonClicked = {
                                viewModel.onEvent(RepairOrderDetailsViewModel.Event.ReloadShop)
                            }
                        )
                    }

                    // Any non-null shop is shown with its heading, even while `error` is
                    // ShopError.
                    uiState.shop?.let {
                        Text(
                            text = stringResource(R.string.shop_information),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = Spacing.sixteen,
                                    top = Spacing.twentyFour,
                                    bottom = Spacing.eight
                                ),
                            style = ThemeAccessor.typography.heading,
                            color = ThemeAccessor.colors.text.copy.ink
                        )
                        // The vendor card receives the same event sink, so a shop phone tap
                        // reaches the view model as a SHOP call.
                        VendorDetails(
                            shop = it,
                            onEvent = viewModel::onEvent
                        )
                    }
                }
            }

        }
    }
}

/**
 * Shows a rounded card with a status chip, a long description and, when available, a last-updated
 * line. Chip colours are chosen by status group.
 */
@Composable
fun ROStatusDetails(repairOrderStatusState: RepairOrderStatusState) {
    // The `when` is used as an expression without an else. It therefore covers every
    // RepairOrderStatus value, and a new status will not compile until it is given colours here.
    // The first element of each pair is the chip fill; the second is the chip icon tint.
    var colors = when (repairOrderStatusState.status) {
        // Statuses that wait on approval or on shop revision share the warning tint.
        RepairOrderStatus.NEEDS_APPROVAL, RepairOrderStatus.SHOP_REVISING_RO -> {
            Pair(
                ThemeAccessor.colors.fills.tint.warning,
                ThemeAccessor.colors.icon.warning
            )
        }

        RepairOrderStatus.REPAIR_IN_PROGRESS -> {
            Pair(
                ThemeAccessor.colors.fills.tint.gray,
                ThemeAccessor.colors.icon.pencilOnPaper
            )
        }

        // Payment-needed and completed share the brand tint, so the chip colour alone does not
        // separate them; the chip text does.
        RepairOrderStatus.PAYMENT_NEEDED, RepairOrderStatus.COMPLETED -> {
            Pair(
                ThemeAccessor.colors.fills.tint.brand,
                ThemeAccessor.colors.icon.brandGreen
            )
        }
    }

    Column(
        modifier = Modifier
            .padding(horizontal = Spacing.sixteen)
            .fillMaxSize()
            .clip(
                RoundedCornerShape(
                    CornerRadius.twelve
                )
            )
            .background(color = ThemeAccessor.colors.fills.background.default.clipboard),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The chip text comes from the status's `title` resource, and the same ic_block icon is
        // used for every status; only its tint changes.
        Chip(
            text = stringResource(repairOrderStatusState.status.title),
            modifier = Modifier
                .padding(top = Spacing.sixteen, start = Spacing.sixteen),
            color = colors.first,
            style = ThemeAccessor.typography.smallText.copy(
                color = ThemeAccessor.colors.text.copy.ink
            ),
            icon = R.drawable.ic_block,
            iconColor = colors.second
        )
        // The status's `longDescription` resource is shown below the chip, with no condition.
        Text(
            text = stringResource(repairOrderStatusState.status.longDescription),
            modifier = Modifier
                .padding(
                    start = Spacing.sixteen,
                    top = Spacing.sixteen,
                    end = Spacing.sixteen,
                    bottom = Spacing.eight
                ),
            color = ThemeAccessor.colors.text.copy.ink,
            style = ThemeAccessor.typography.smallText
        )
        // `lasUpdatedTime` is the label and `lastUpdated` is the time value. Both are format
        // arguments to ro_last_updated_date, in that order.
        val lastUpdateTimeLabel = repairOrderStatusState.lasUpdatedTime
        val lastUpdateTime = repairOrderStatusState.lastUpdated
        // Both parts must be non-null and non-empty. If either is missing, the whole line is
        // omitted, and the long description keeps its 8dp bottom padding as the card's last
        // spacing.
        if (!lastUpdateTimeLabel.isNullOrEmpty() && !lastUpdateTime.isNullOrEmpty()) {
            Text(
                text = stringResource(
                    id = R.string.ro_last_updated_date,
                    lastUpdateTimeLabel,
                    lastUpdateTime
                ),
                modifier = Modifier
                    .padding(horizontal = Spacing.sixteen)
                    .padding(
                        top = Spacing.eight,
                        bottom = Spacing.sixteen
                    ),
                color = ThemeAccessor.colors.text.copy.pencilOnPaper,
                style = ThemeAccessor.typography.smallText
            )
        }
    }
}

/**
 * Builds the shop card: a map preview when the shop has both coordinates, then the address row.
 * The address row is shown in every case.
 */
@Composable
fun VendorDetails(
    shop: Shop,
    onEvent: (RepairOrderDetailsViewModel.Event) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = Spacing.sixteen)
            .fillMaxSize()
            .clip(RoundedCornerShape(CornerRadius.twelve))
            .background(color = ThemeAccessor.colors.fills.background.default.clipboard),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        shop.latitude?.let { lat ->
            shop.longitude?.let { long ->
                ShopMap(
                    shop = shop,
                    shopLocation = LatLng(lat.toDouble(), long.toDouble())
                )
            }
        }
        // Events go through unchanged, so the address row's phone tap reaches the screen's
        // handler.
        VendorAddressDetails(
            shop = shop,
            onEvent = onEvent
        )
    }
}

/**
 * Draws a non-interactive map preview centred on the shop with a pin marker, and overlays the shop
 * logo in the bottom-end corner. In tooling previews a plain blue box of the same size is drawn
 * instead.
 */
@Composable
fun ShopMap(shop: Shop, shopLocation: LatLng) {
    // The camera starts at zoom 15 on `shopLocation`. Since the position state is remembered,
    // later changes to `shopLocation` in the same composition do not move the camera.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(shopLocation, 15f)
    }

    // Every gesture and the toolbar are off, so users cannot pan, tilt or zoom. The map works only
    // as a static picture of the location.
    var mapUiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                mapToolbarEnabled = false,
                scrollGesturesEnabled = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false
            )
        )
    }
    val context = LocalContext.current
    // The dark style is loaded from a raw resource only when the system is in dark theme. In light
    // theme the style is null and the default map style is used.
    val mapStyleOptions = if (isSystemInDarkTheme()) {
        MapStyleOptions.loadRawResourceStyle(context, R.raw.dark_map_style)
    } else {
        null
    }
    // Properties are remembered without a key, so the style picked at first composition is the one
    // used for the map's lifetime.
    var mapProperties by remember {
        mutableStateOf(MapProperties(mapStyleOptions = mapStyleOptions))
    }

    // LocalInspectionMode is true inside tooling previews. That branch never composes GoogleMap;
    // it draws a blue box with the same 4.2 aspect ratio.
    if (LocalInspectionMode.current) {
        Box(
            modifier = Modifier
                .aspectRatio(4.2f)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomEnd
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = NorletixTheme.color.blue.blue300)
            )
        }
    } else {
        // aspectRatio(4.2f) with fillMaxWidth sets the height from the width. For example, 336dp
        // wide gives 80dp tall. BottomEnd alignment places the logo over the map's lower-right
        // corner.
        Box(
            modifier = Modifier
                .aspectRatio(4.2f)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomEnd
        ) {
            // The map takes the Box's full size. Camera, properties and settings all come from the
            // remembered state above.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = mapProperties,
                uiSettings = mapUiSettings
            ) {
                // Latitude and longitude are checked again inside the map content. The marker
                // itself is placed at `shopLocation`, not rebuilt from the shop fields.
                shop.latitude.let { lat ->
                    shop.longitude.let { long ->
                        if (lat != null && long != null) {
                            // The pin vector drawable is turned into a bitmap descriptor on each
                            // composition of the map content, using the current context.
                            val mipmapVehicle = LocalContext.current.let {
                                bitmapDescriptorFromVector(
                                    it,
                                    R.drawable.ic_pin_style_marker
                                )
                            }
                            Marker(
                                state = MarkerState(position = shopLocation),
                                icon = mipmapVehicle
                            )
                        }
                    }
                }
            }
            // The logo is drawn after the map, so it sits on top. It is 64dp, inset 12dp from the
            // right and bottom, and ic_cloud_off is used for the placeholder, error and fallback
            // states.
            FLBorderImage(
                url = shop.logo,
                modifier = Modifier
                    .padding(end = 12.dp, bottom = 12.dp)
                    .size(64.dp),
                error = painterResource(R.drawable.ic_cloud_off),
                fallbackIconPadding = IconSpacing.twentyFour,
                placeholderPainter = painterResource(R.drawable.ic_cloud_off),
                placeholderIconPadding = IconSpacing.twentyFour,
                fallbackResource = R.drawable.ic_cloud_off,
                color = ThemeAccessor.colors.fills.background.default.clipboard,
                borderColor = ThemeAccessor.colors.icon.pencilOnPaper,
                backgroundColor = ThemeAccessor.colors.fills.background.default.clipboard,
                shape = RoundedCornerShape(CornerRadius.eight)
            )
        }
    }
}

/**
 * Shows the shop's verification status, name, street and city line, plus a phone icon at the end.
 * The whole row is tappable and sends a SHOP call event.
 */
@Composable
fun VendorAddressDetails(
    shop: Shop,
    onEvent: (RepairOrderDetailsViewModel.Event) -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(all = Spacing.sixteen)
            .clickable {
                // The tap sends an event only for a non-null phone. The icon below appears only
                // for a non-empty one.
                if (shop.phone != null) {
                    onEvent(RepairOrderDetailsViewModel.Event.Call(callType = RepairOrderCallType.SHOP))
                }
            },
        horizontalArrangement = Arrangement.Absolute.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.four),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.four),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Verification status is mapped to an icon tint and a string resource. Only
                // Verified gets the brand green tint; Unverified and Unavailable share the grey
                // tint and differ only in text. The `when` is exhaustive, with no else.
                val (verificationImageTint, status) = when (shop.verificationStatus()) {
                    Shop.VerificationStatus.Verified -> {
                        Pair(
                            ThemeAccessor.colors.icon.brandGreen,
                            R.string.verified
                        )
                    }

                    Shop.VerificationStatus.Unverified -> {
                        Pair(
                            ThemeAccessor.colors.icon.pencilOnPaper,
                            R.string.unverified
                        )
                    }

                    Shop.VerificationStatus.Unavailable -> {
                        Pair(
                            ThemeAccessor.colors.icon.pencilOnPaper,
                            R.string.unavailable
                        )
                    }
                }
                // The same check-circle icon is drawn for every verification state; only its tint
                // tells them apart.
                Icon(
                    painterResource(R.drawable.ic_check_circle),
                    stringResource(id = R.string.check_icon),
                    Modifier.size(IconSpacing.sixteen),
                    tint = verificationImageTint
                )
                Text(
                    text = stringResource(id = status),
                    color = ThemeAccessor.colors.text.copy.pencilOnPaper,
                    style = ThemeAccessor.typography.smallText
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.four),
                horizontalAlignment = Alignment.Start
            ) {
                shop.name?.let {
                    Text(
                        text = it,
                        color = ThemeAccessor.colors.text.copy.ink,
                        style = ThemeAccessor.typography.metaMedium
                    )
                }
                shop.streetAddress?.let {
                    Text(
                        text = it,
                        color = ThemeAccessor.colors.text.copy.pencilOnPaper,
                        style = ThemeAccessor.typography.smallText
                    )
                }
                // The city line is always drawn, with each missing part replaced by an empty
                // string. City "Springfield", region "IL" and postal code "62701" give
                // "Springfield, IL 62701". All three null give a comma followed by two spaces.
                Text(
                    text = "${shop.city.orEmpty()}, ${shop.region.orEmpty()} ${shop.postalCode.orEmpty()}",
                    color = ThemeAccessor.colors.text.copy.pencilOnPaper,
                    style = ThemeAccessor.typography.smallText
                )
            }
        }
        // The weighted spacer pushes the phone icon to the row's end edge.
        Spacer(modifier = Modifier.weight(1f))
        // The phone icon is only a visual cue; the tap is handled by the row's clickable, not by
        // this icon.
        if (!shop.phone.isNullOrEmpty()) {
            ListIcon(
                icon = painterResource(id = R.drawable.ic_phone),
                contentDescription = stringResource(id = R.string.cd_phone_icon),
                modifier = Modifier
                    .padding(all = Spacing.sixteen),
                style = object : ThemeValues {
                    // The anonymous ThemeValues object fixes the icon at 24dp with the brand green
                    // tint, read from the theme at composition time.
                    @Composable
                    override fun size(): Dp = IconSpacing.twentyFour

                    @Composable
                    override fun tint(): Color = ThemeAccessor.colors.icon.brandGreen
                }
            )
        }
    }
}

/**
 * Shows a contact row: avatar, name, optional subtitle and an optional phone icon at the end. A
 * tap on the row sends a CONTACT call event.
 */
@Composable
fun ContactInfo(
    label: String,
    subtitle: String? = null,
    avatarUrl: String? = null,
    phoneNumber: String? = null,
    onEvent: (RepairOrderDetailsViewModel.Event) -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(all = Spacing.sixteen)
            .clickable {
                // The event carries only the call type CONTACT, not the number. It fires for any
                // non-null number, while the icon below needs a non-empty one.
                if (phoneNumber != null) {
                    onEvent(
                        RepairOrderDetailsViewModel.Event.Call(callType = RepairOrderCallType.CONTACT)
                    )
                }
            },
        horizontalArrangement = Arrangement.Absolute.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar URL may be null; FLAvatar receives it as is.
        FLAvatar(avatarUrl = avatarUrl)
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.sixteen),
            verticalArrangement = Arrangement.spacedBy(Spacing.four),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                style = ThemeAccessor.typography.metaMedium,
                color = ThemeAccessor.colors.text.copy.ink
            )
            // The subtitle line is dropped entirely when the subtitle is null. An empty string
            // still produces an empty Text.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = ThemeAccessor.typography.smallText,
                    color = ThemeAccessor.colors.text.copy.pencilOnPaper
                )
            }
        }
        // As in the shop row, the weighted spacer moves the phone icon to the far end.
        Spacer(modifier = Modifier.weight(1f))
        // The icon appears only for a non-empty number, and it uses the same 24dp brand green
        // style as the shop's phone icon.
        if (!phoneNumber.isNullOrEmpty()) {
            ListIcon(
                icon = painterResource(id = R.drawable.ic_phone),
                contentDescription = stringResource(id = R.string.cd_phone_icon),
                modifier = Modifier
                    .padding(all = Spacing.sixteen),
                style = object : ThemeValues {
                    @Composable
                    override fun size(): Dp = IconSpacing.twentyFour

                    @Composable
                    override fun tint(): Color = ThemeAccessor.colors.icon.brandGreen
                }
            )
        }
    }
}
