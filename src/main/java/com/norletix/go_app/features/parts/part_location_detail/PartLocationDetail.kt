/*
 * Renders the detail screen for a part at one location with Jetpack Compose, driven by a
 * PartLocationDetailState and reporting user actions as PartLocationDetailEvent values.
 * PartLocationDetailScreen reads the state from the view model and passes pending navigation to
 * canNavigate. It then wraps PartLocationDetailContent in a scaffold with an app bar, a loading
 * bar, an upgrade prompt and an optional bottom add-to-work-order bar. PartLocationDetailContent
 * holds no state of its own: it builds a header through AssetHeader, an optional inventory section
 * with a cost card, and an always-shown location section. Previews render the content with default
 * and sample states.
 */
package com.norletix.go_app.features.parts.part_location_detail

import app.theme.ThemeSchemes.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.extensions.format
import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLHorizontalTextField
import com.norletix.go_app.views.compose.SectionCard
import com.norletix.go_app.views.compose.avatar.AssetAvatarShape
import com.norletix.go_app.views.compose.avatar.FLAssetAvatar
import com.norletix.go_app.views.compose.elevateOnScroll
import com.norletix.go_app.views.dialog.UpdateRequiredForContent

/**
 * Maps the state straight into UI. Each nullable field that is null hides its row, except aisle,
 * row and bin, which fall back to a dash. Only two events come from this composable:
 * AdjustCurrentQuantity and ViewPartSets.
 */
@Composable
fun PartLocationDetailContent(
    state: PartLocationDetailState,
    onEvent: (PartLocationDetailEvent) -> Unit = {},
) {
    Column {
        Column(
            modifier = Modifier
                .background(NorletixTheme.color.white)
        ) {
            // The header receives partImageUrl as its name argument. Its three text lines stack in
            // the order category, part number, description, and any line whose value is null is
            // left out.
            AssetHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("PartLocationDetail_image"),
                name = state.partImageUrl,
            ) {
                val category = state.partCategory
                if (category != null) {
                    Text(
                        modifier = Modifier.testTag("PartLocationDetail_topAssetDetail"),
                        text = category,
                        style = NorletixTheme.typography.headline1.copy(color = NorletixTheme.color.ink),
                    )
                }

                val partNumber = state.partNumber
                if (partNumber != null) {
                    Text(
                        modifier = Modifier.testTag("PartLocationDetail_middleAssetDetail"),
                        text = partNumber,
                        style = NorletixTheme.typography.callout1.copy(color = NorletixTheme.color.ink),
                    )
                }

                val description = state.partDescription
                if (description != null) {
                    Text(
                        modifier = Modifier.testTag("PartLocationDetail_bottomAssetDetail"),
                        text = description,
                        style = NorletixTheme.typography.body1.copy(color = NorletixTheme.color.pencilOnClipboard),
                    )
                }
            }
        }
        // The lower area fills the remaining height on the clipboard background with 16dp padding;
        // the white header column above it keeps its own background.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(NorletixTheme.color.clipboard)
                .padding(16.dp)
        ) {
            // The inventory card, the cost card and the trailing spacer are all inside this check,
            // so hiding inventory removes them together; the location section below is shown
            // either way.
            if (state.showInventory) {
                SectionCard(
                    title = stringResource(R.string.part_location_detail_section_inventory),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("PartLocationDetail_inventorySection")
                ) {
                    val currentQuantityLabel = stringResource(R.string.part_location_detail_label_current_qty)
                    // Current quantity and reorder point both use the "0.#" pattern, so the two
                    // figures are formatted the same way.
                    val currentQuantityValue = state.currentQuantity.format("0.#")
                    // The adjust call-to-action text appears only when canUpdateInventory is true;
                    // otherwise the row has no trailing text.
                    val currentQuantityCta = if (state.canUpdateInventory) {
                        stringResource(R.string.part_location_detail_label_currenty_qty_adjust)
                    } else {
                        null
                    }
                    // Builds the spoken label by joining label, value and call-to-action with
                    // spaces, for example "<label> 12.5 <cta>"; without a call-to-action it reads
                    // "<label> 12.5".
                    val currentQuantityA11yLabel = currentQuantityCta?.let {
                        "$currentQuantityLabel $currentQuantityValue $it"
                    } ?: "$currentQuantityLabel $currentQuantityValue"
                    // The semantics text is replaced so screen readers announce the combined
                    // label. The onClick is attached whatever canUpdateInventory says, so a tap
                    // always sends AdjustCurrentQuantity.
                    FLHorizontalTextField(
                        modifier = Modifier
                            .semantics { text = AnnotatedString(currentQuantityA11yLabel) }
                            .testTag("PartLocationDetail_currentQuantity"),
                        label = currentQuantityLabel,
                        value = currentQuantityValue,
                        trailingText = currentQuantityCta,
                        textColor = NorletixTheme.color.linkPrimary,
                        onClick = { onEvent(PartLocationDetailEvent.AdjustCurrentQuantity) },
                    )

                    val setsCount = state.setsCount
                    // The sets row and its leading divider appear only when setsCount is non-null.
                    // A count of zero still shows as "0".
                    if (setsCount != null) {
                        FLDivider(paddingTop = 16.dp)
                        val setCountValue = setsCount.toString()
                        FLHorizontalTextField(
                            modifier = Modifier
                                .semantics { text = AnnotatedString(setCountValue) }
                                .testTag("PartLocationDetail_sets"),
                            label = stringResource(R.string.part_location_detail_label_sets),
                            value = setCountValue,
                            icon = painterResource(R.drawable.ic_box_set),
                            iconTint = NorletixTheme.color.gray.gray600,
                            iconAlpha = 0.75f,
                            onClick = { onEvent(PartLocationDetailEvent.ViewPartSets) },
                        )
                    }

                    val reorderPoint = state.reorderPoint
                    if (reorderPoint != null) {
                        // The reorder point is converted to Double so it can go through the same
                        // format call as the current quantity. A value of 0.0 is non-null and is
                        // still shown, as the previews do.
                        val reorderPointValue = reorderPoint.toDouble().format("0.#")
                        FLDivider(paddingTop = 16.dp)
                        FLHorizontalTextField(
                            modifier = Modifier
                                .semantics { text = AnnotatedString(reorderPointValue) }
                                .testTag("PartLocationDetail_reorderPoint"),
                            label = stringResource(R.string.part_location_detail_label_reorder_point),
                            value = reorderPointValue,
                        )
                    }
                }

                // The cost card depends on averageUnitCost alone. A defaultUnitCost without an
                // average cost is never displayed.
                val averageUnitCost = state.averageUnitCost
                if (averageUnitCost != null) {
                    Spacer(Modifier.height(16.dp))
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        elevation = 2.dp,
                        backgroundColor = NorletixTheme.color.paper,
                    ) {
                        Column {
                            val defaultUnitCost = state.defaultUnitCost
                            if (defaultUnitCost != null) {
                                // The default cost row and the divider under it appear only when
                                // defaultUnitCost is non-null, so the average cost row is never
                                // preceded by a stray divider.
                                FLHorizontalTextField(
                                    label = stringResource(R.string.default_unit_cost),
                                    value = defaultUnitCost.toDouble().toCurrencyString(state.currencySymbol)
                                )
                                FLDivider(paddingTop = 16.dp)
                            }

                            FLHorizontalTextField(
                                label = stringResource(R.string.average_unit_cost),
                                value = averageUnitCost.toCurrencyString(state.currencySymbol),
                                trailingText = state.availableQuantityUpdatedAtFormatted?.let {
                                    stringResource(R.string.as_of_date_template, it)
                                },
                                textColor = NorletixTheme.color.pencilOnPaper,
                            )
                        }
                    }
                }

                // This spacer separates the inventory block from the location card and is absent
                // when inventory is hidden.
                Spacer(Modifier.height(16.dp))
            }

            SectionCard(
                title = stringResource(R.string.part_location_detail_section_location),
            ) {
                // The placeholder is resolved once and reused, so each missing aisle, row or bin
                // still shows its row with a dash instead of disappearing.
                val none = stringResource(R.string.placeholder_dash)
                val aisleValue = state.aisle ?: none
                FLHorizontalTextField(
                    modifier = Modifier
                        .semantics { text = AnnotatedString(aisleValue) }
                        .testTag("PartLocationDetail_aisle"),
                    label = stringResource(R.string.part_location_detail_label_aisle),
                    value = aisleValue,
                )
                val rowValue = state.row ?: none
                FLHorizontalTextField(
                    modifier = Modifier
                        .semantics { text = AnnotatedString(rowValue) }
                        .testTag("PartLocationDetail_row"),
                    label = stringResource(R.string.part_location_detail_label_row),
                    value = rowValue,
                )
                val binValue = state.bin ?: none
                FLHorizontalTextField(
                    modifier = Modifier
                        .semantics { text = AnnotatedString(binValue) }
                        .testTag("PartLocationDetail_bin"),
                    label = stringResource(R.string.part_location_detail_label_bin),
                    value = binValue,
                )
            }
        }
    }
}

/**
 * Shows a large parts avatar built from name and the ic_parts drawable. The caller's content goes
 * in a top-aligned column to its right, and the row centres the avatar vertically against that
 * column.
 */
@Composable
fun AssetHeader(
    name: String?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FLAssetAvatar(
            name = name,
            modifier = Modifier.padding(16.dp),
            size = AssetAvatarShape.L,
            drawable = painterResource(R.drawable.ic_parts),
            textColor = NorletixTheme.color.paper,
        )

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            content()
        }
    }
}

/**
 * By default, state is read from model.state and canNavigate returns false. With that default, no
 * navigation is ever acknowledged back to the model.
 */
@Composable
fun PartLocationDetailScreen(
    onUpdateRequired: () -> Unit,
    model: PartLocationDetailViewModel = viewModel(),
    state: PartLocationDetailState = model.state,
    canNavigate: (PartLocationDetailNavigationState) -> Boolean = { false },
) {
    // Runs during composition for any non-Idle navigation state. The Navigated event goes to the
    // model only when canNavigate reports it handled the state. Because this repeats on each
    // recomposition while the state is non-Idle, canNavigate may be called several times for the
    // same state.
    state.navigationState.takeIf { it != PartLocationDetailNavigationState.Idle }?.let {
        if (canNavigate(it)) {
            model.onEvent(PartLocationDetailEvent.Navigated)
        }
    }

    // One scroll state drives both the content column's scrolling and the app bar's elevation, so
    // the bar lifts as soon as the content scrolls.
    val scrollState = rememberScrollState()
    Scaffold(
        topBar = {
            FLAppBar(
                title = state.title ?: "",
                onBack = { model.onEvent(PartLocationDetailEvent.Back) },
                navigationIcon = Icons.Default.ArrowBack,
                actions = { AppBarActions(model = model) },
                contentColor = NorletixTheme.color.green.core,
                backgroundColor = NorletixTheme.color.clipboard,
                titleColor = NorletixTheme.color.gray.gray900,
                elevation = scrollState.elevateOnScroll(),
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The 64dp bottom padding matches the height of the overlaid bar below, so the end of
            // the scrolling content is not hidden under it. It uses the same GONE test as the bar
            // itself.
            val bottomPadding =
                if (state.addToWorkOrderState != AddToWorkOrderState.GONE) 64.dp else 0.dp
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(NorletixTheme.color.clipboard)
                    .padding(bottom = bottomPadding)
                    .instrumentModifierVerticalScroll(scrollState),
            ) {
                // The progress bar sits above the content instead of replacing it, so the content
                // still renders from whatever state is present while loading.
                if (state.isLoading) {
                    FlProgressBar(color = NorletixTheme.color.green.green700)
                }
                PartLocationDetailContent(
                    state = state,
                    onEvent = model::onEvent,
                )
                // The upgrade prompt is placed inside the scrolling column after the content.
                // Update calls the caller's onUpdateRequired, while back sends
                // DismissUpgradeRequired to the model.
                if (state.showUpgradeRequired) {
                    UpdateRequiredForContent(
                        updateReason = stringResource(R.string.dialog_bottom_sheet_inventory_change_upgrade_message),
                        onUpdate = {
                            onUpdateRequired()
                        },
                        onBack = {
                            model.onEvent(PartLocationDetailEvent.DismissUpgradeRequired)
                        },
                    )
                }
            }

            // The bar is drawn over the bottom edge of the Box with BottomCenter alignment, not
            // placed in the column's flow. Its AppTheme follows the system dark-mode setting, and
            // AddToWorkOrderBar receives the whole state and the model.
            if (state.addToWorkOrderState != AddToWorkOrderState.GONE) {
                Box(
                    modifier = Modifier
                        .background(NorletixTheme.color.clipboard)
                        .height(64.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    contentAlignment = Alignment.Center
                ) {
                    AppTheme(
                        darkTheme = isSystemInDarkTheme(),
                    ) {
                        AddToWorkOrderBar(state, model)
                    }
                }
            }
        }
    }
}

// region Preview
@Preview(name = "Default", showSystemUi = true)
@Composable
private fun PreviewContentDefault() {
    // Renders the content with every field of PartLocationDetailState at its default.
    GoTheme {
        PartLocationDetailContent(state = PartLocationDetailState())
    }
}

@Preview(name = "Static", showSystemUi = true)
@Composable
private fun PreviewContentStatic() {
    // Sample state with inventory shown and setsCount null, so the sets row is hidden while the
    // 0.0 reorder point still appears. addToWorkOrderState has no effect here because only the
    // screen reads it.
    GoTheme {
        PartLocationDetailContent(
            state = PartLocationDetailState(
                title = "Birmingham",
                partImageUrl = "https://placekitten.com/300/300",
                partNumber = "PS-1008 Oil Filter",
                partDescription = "Pro-Series Oil Filter - Synthetic & Conventional",
                partCategory = "Filter",
                currentQuantity = 12.5,
                showInventory = true,
                aisle = "A",
                row = "R",
                bin = "B",
                addToWorkOrderState = AddToWorkOrderState.ENABLED,
                setsCount = null,
                reorderPoint = 0.0,
            )
        )
    }
}

@Preview(name = "LIFO/FIFO", showSystemUi = true)
@Composable
private fun PreviewContentLifoFifo() {
    // Same sample as the static preview except setsCount is 5, so the sets row and its divider
    // appear.
    GoTheme {
        PartLocationDetailContent(
            state = PartLocationDetailState(
                title = "Birmingham",
                partImageUrl = "https://placekitten.com/300/300",
                partNumber = "PS-1008 Oil Filter",
                partDescription = "Pro-Series Oil Filter - Synthetic & Conventional",
                partCategory = "Filter",
                currentQuantity = 12.5,
                showInventory = true,
                aisle = "A",
                row = "R",
                bin = "B",
                addToWorkOrderState = AddToWorkOrderState.ENABLED,
                setsCount = 5,
                reorderPoint = 0.0,
            )
        )
    }
}

// endregion
