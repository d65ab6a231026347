/*
 * Draws a vehicle's axle layout as a vertical chassis line with one row per axle, and each row
 * holds that axle's tire slots split around a central label. AxleConfigView stacks one AxleView
 * per axle and draws the chassis line behind them. AxleView turns each TirePosition into a
 * TireViewState (Filled, Selected or Empty) and hands it to TireView, which draws the slot and,
 * through addPills, the tread-depth and pressure chips below it. No selection state is kept here:
 * every selection or warning query and every tap goes through the caller's lambdas, so the caller
 * must recompose with new answers after onSelectAxle, onToggleTirePositionSelection and the rest.
 * Both the chassis line's end and each axle's horizontal bar are shifted by the space the chips
 * take, so the chip rules in addPills and the chip sums in the two views must stay in step.
 */
package com.norletix.go_app.views.compose.axle_config_view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go_app.R
import com.norletix.go_app.extensions.capitalizeWords
import com.norletix.go_app.extensions.dpFromPixels
import com.norletix.go_app.features.tires.domain.model.Axle
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.axle_config_view.TireViewState.TireWarning
import app.compose.wrappers.Material3IconButtonHeapWrapper
import app.compose.wrappers.Material3TriStateCheckboxHeapWrapper
import app.theme.ThemeColors

@Preview
@Composable
private fun AxleConfigPreview() {
    GoTheme {
    }
}

/**
 * Lays out every axle in a column and draws the chassis line behind them. updatedTires and
 * shouldAllowSelectAll are passed on to each row: either one switches the label of an axle with
 * missing tires to a select-all checkbox and hides the per-tire options button.
 */
@Composable
fun AxleConfigView(
    modifier: Modifier = Modifier,
    axleConfig: AxleConfig,
    updatedTires: Boolean,
    onToggleTirePositionSelection: (tirePosition: TirePosition) -> Unit,
    onShowTireOptions: (tirePosition: TirePosition) -> Unit,
    isAllPositionsSelectedOnAxle: (axle: Axle) -> Boolean,
    isTirePositionSelectedOnAxle: (axle: Axle) -> Boolean,
    isPositionSelected: (tirePosition: TirePosition) -> Boolean,
    getWarning: (tirePosition: TirePosition) -> TireWarning?,
    onSelectAxle: (axle: Axle) -> Unit,
    onUnSelectAxle: (axle: Axle) -> Unit,
    shouldAllowSelectAll: Boolean = false,
    uiLibraryColor: ThemeColors,
) {
    // Space between the chassis line's end and the bottom of the Box. It stays 0.dp until the last
    // axle is composed, so the first draw runs the line to the very bottom. The line is then
    // redrawn with the trimmed end, because the draw lambda reads this state.
    var bottomOffset by remember { mutableStateOf(0.dp) }
    // Captured so the line colour can be resolved from resources inside the draw lambda, which is
    // not a composable scope.
    val context = LocalContext.current
    Box(
        modifier = modifier.drawBehind {
            // The line runs down the horizontal centre. It starts half a tire height from the top,
            // which is the middle of the first axle's tires, because each row's tires sit at the
            // top of that row.
            drawLine(
                color = Color(context.getColor(R.color.fl_gray_200)),
                start = Offset(size.width / 2, TireViewSizes.TIRE_VIEW_HEIGHT.toPx() / 2),
                end = Offset(size.width / 2, size.height - bottomOffset.toPx()),
                strokeWidth = 12.dp.toPx(),
            )
        },
        contentAlignment = Alignment.TopStart,
    ) {
        // The line crosses these 100.dp gaps, so it links the horizontal bars of all the axles.
        Column(
            verticalArrangement = Arrangement.spacedBy(100.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null axle list composes no rows, but the line is still drawn over whatever height
            // the caller's modifier gives the Box.
            axleConfig.axles?.forEachIndexed { index, axle ->
                AxleView(
                    axle = axle,
                    updatedTires = updatedTires,
                    onToggleTirePositionSelection = onToggleTirePositionSelection,
                    onShowTireOptions = onShowTireOptions,
                    isAllPositionsSelectedOnAxle = isAllPositionsSelectedOnAxle,
                    isTirePositionSelectedOnAxle = isTirePositionSelectedOnAxle,
                    isPositionSelected = isPositionSelected,
                    getWarning = getWarning,
                    onSelectAxle = onSelectAxle,
                    onUnSelectAxle = onUnSelectAxle,
                    shouldAllowSelectAll = shouldAllowSelectAll,
                    uiLibraryColor = uiLibraryColor,
                )
                // The axle line ends at the middle of the last axle's tires, above its pills.
                if (index == axleConfig.axles.lastIndex) {
                    // Each chip kind counts once if any tire on the axle has that value. This
                    // matches the sum AxleView uses to lift its bar and label.
                    val pressurePill = if (axle.tirePositions.any { it.tire?.pressure != null }) {
                        TireViewSizes.TIRE_PILL_HEIGHT_AND_PADDING
                    } else {
                        0.dp
                    }

                    val treadPill = if (axle.tirePositions.any { it.tire?.treadDepth != null }) {
                        TireViewSizes.TIRE_PILL_HEIGHT_AND_PADDING
                    } else {
                        0.dp
                    }
                    // For example, a last axle with tread depths but no pressures gives
                    // TIRE_VIEW_HEIGHT / 2 + TIRE_PILL_HEIGHT_AND_PADDING. The line then stops at
                    // the middle of the tires, not at the bottom of the tread chip.
                    bottomOffset = TireViewSizes.TIRE_VIEW_HEIGHT / 2 + (pressurePill + treadPill)
                }
            }
        }
    }
}

@Preview
@Composable
private fun AxlePreview() {
    GoTheme {
    }
}

/**
 * Draws one axle as layers in one Box: a horizontal bar at the back, then the Row of tires and
 * label, then the axle name chip on top at the top centre.
 */
@Composable
private fun AxleView(
    modifier: Modifier = Modifier,
    axle: Axle,
    updatedTires: Boolean,
    onToggleTirePositionSelection: (tirePosition: TirePosition) -> Unit,
    onShowTireOptions: (tirePosition: TirePosition) -> Unit,
    isAllPositionsSelectedOnAxle: (axle: Axle) -> Boolean,
    isTirePositionSelectedOnAxle: (axle: Axle) -> Boolean,
    isPositionSelected: (tirePosition: TirePosition) -> Boolean,
    getWarning: (tirePosition: TirePosition) -> TireWarning?,
    onSelectAxle: (axle: Axle) -> Unit,
    onUnSelectAxle: (axle: Axle) -> Unit,
    shouldAllowSelectAll: Boolean = false,
    uiLibraryColor: ThemeColors,
) {
    val context = LocalContext.current
    // Pixel width of the centre label Box from its last layout. It is 0 on the first pass, so the
    // bar behind the label has no width until onGloballyPositioned reports a size and the row
    // recomposes.
    var labelWidth by remember { mutableStateOf(0) }
    val pressurePill = if (axle.tirePositions.any { it.tire?.pressure != null }) {
        TireViewSizes.TIRE_PILL_HEIGHT_AND_PADDING
    } else {
        0.dp
    }
    val treadPill = if (axle.tirePositions.any { it.tire?.treadDepth != null }) {
        TireViewSizes.TIRE_PILL_HEIGHT_AND_PADDING
    } else {
        0.dp
    }

    // The Row's height is the tire height plus the chips below it, so the Row's vertical centre
    // sits below the middle of the tires by half the chip space. The bar and label are lifted by
    // this amount; when both chip kinds are present, the lift is one full
    // TIRE_PILL_HEIGHT_AND_PADDING.
    val halfPill = (pressurePill + treadPill) / 2

    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        // This bar joins the two tire groups through the label. Its width is labelWidth, which
        // includes the label's 16.dp side padding because onGloballyPositioned comes first in that
        // chain, so the bar reaches the tires on each side.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = -halfPill)
                .width(labelWidth.dpFromPixels(context).dp)
                .height(12.dp)
                .background(NorletixTheme.color.gray.gray200),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // First half of the positions goes left of the axle label, the rest to the right.
            val (leftTires, rightTires) = axle.tirePositions.partition {
                // Positions are split by index. With 4 positions, indices 0 and 1 go left; with 3,
                // size / 2 is 1, so only index 0 goes left and two go right. indexOf returns the
                // first equal element, so a position equal to an earlier one is placed by that
                // earlier index.
                axle.tirePositions.indexOf(it) < axle.tirePositions.size / 2
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                leftTires.forEachIndexed { index, position ->
                    val tireState: TireViewState = if (position.tire != null) {
                        val warning = getWarning(position)
                        // A position that holds a tire is Filled whatever its selection. Its
                        // options button is allowed only when neither shouldAllowSelectAll nor
                        // updatedTires is set.
                        TireViewState.Filled(position, warning, position.abbreviatedName, !shouldAllowSelectAll && !updatedTires)
                    } else if (isPositionSelected(position)) {
                        // Selection shows only on positions without a tire.
                        TireViewState.Selected(position)
                    } else {
                        TireViewState.Empty(position)
                    }
                    TireView(tireState, onToggleTirePositionSelection, onShowTireOptions, uiLibraryColor)
                    // The spacer goes only between tires, so the group ends against the label with
                    // no gap.
                    if (index != leftTires.lastIndex) Spacer(Modifier.width(TireViewSizes.TIRE_SPACE_BETWEEN))
                }
            }

            // The select-all checkbox appears only in select-all or updated mode, and only for
            // axles with missing tires. In every other case the label shows the axle type.
            if ((shouldAllowSelectAll || updatedTires) && axle.hasMissingTires) {
                // Uses the same modifier chain as the other label Box, so labelWidth, and with it
                // the bar, is measured the same way in both branches.
                Box(
                    modifier = Modifier
                        .onGloballyPositioned { labelWidth = it.size.width }
                        .offset(y = -halfPill)
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(
                            width = 1.dp,
                            color = NorletixTheme.color.gray.gray100,
                            shape = RoundedCornerShape(8.dp),
                        )
                        .align(Alignment.CenterVertically)
                        .height(36.dp)
                        .background(uiLibraryColor.fills.background.default.paper),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    ) {
                        // On when every position is selected and Indeterminate when only some are.
                        // The all-selected query is checked first, so if both queries return true
                        // the state is On.
                        val isSelected = if (isAllPositionsSelectedOnAxle(axle)) {
                            ToggleableState.On
                        } else if (isTirePositionSelectedOnAxle(axle)) {
                            ToggleableState.Indeterminate
                        } else {
                            ToggleableState.Off
                        }
                        Material3TriStateCheckboxHeapWrapper(
                            state = isSelected,
                            onClick = {
                                when (isSelected) {
                                    // Tapping a full or partial selection clears the whole axle;
                                    // only an unselected axle gets selected.
                                    ToggleableState.On, ToggleableState.Indeterminate -> onUnSelectAxle(axle)
                                    ToggleableState.Off -> onSelectAxle(axle)
                                }
                            },
                            modifier = Modifier
                                .size(20.dp)
                                .padding(end = 8.dp),
                            colors = CheckboxDefaults.colors(
                                checkedColor = NorletixTheme.color.gray.gray900,
                                checkmarkColor = NorletixTheme.color.white,
                            ),
                        )
                        Text(
                            text = stringResource(id = R.string.axle),
                            style = NorletixTheme.typography.callout2,
                        )
                    }
                }
            } else {
                // Label for an axle that cannot be selected as a whole: the axle's typeCode with a
                // chevron, and no click handler here.
                Box(
                    modifier = Modifier
                        .onGloballyPositioned { labelWidth = it.size.width }
                        .offset(y = -halfPill)
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(
                            width = 1.dp,
                            color = NorletixTheme.color.gray.gray100,
                            shape = RoundedCornerShape(8.dp),
                        )
                        .align(Alignment.CenterVertically)
                        .height(36.dp)
                        .background(uiLibraryColor.fills.background.default.paper),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    ) {
                        Text(
                            text = axle.typeCode.capitalizeWords(),
                            color = NorletixTheme.color.ink,
                            style = NorletixTheme.typography.callout2,
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_chevron_down),
                            contentDescription = stringResource(id = R.string.cd_chevron_down),
                            modifier = Modifier.size(20.dp),
                            tint = NorletixTheme.color.gray.gray900,
                        )
                    }
                }
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The right group uses the same state rules as the left group, so the two loops
                // must be kept in step.
                rightTires.forEachIndexed { index, position ->
                    val state: TireViewState = if (position.tire != null) {
                        val warning = getWarning(position)
                        TireViewState.Filled(position, warning, position.abbreviatedName, !shouldAllowSelectAll && !updatedTires)
                    } else if (isPositionSelected(position)) {
                        TireViewState.Selected(position)
                    } else {
                        TireViewState.Empty(position)
                    }
                    TireView(state, onToggleTirePositionSelection, onShowTireOptions, uiLibraryColor)
                    if (index != rightTires.lastIndex) Spacer(Modifier.width(TireViewSizes.TIRE_SPACE_BETWEEN))
                }
            }
        }
        // The axle name chip is drawn last, so it sits over the Row, centred at the top of the
        // tire slots.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .height(24.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(uiLibraryColor.fills.background.default.paper),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = axle.name,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = NorletixTheme.color.ink,
                fontWeight = FontWeight.Bold,
                style = NorletixTheme.typography.caption,
            )
        }
    }
}

@Preview(widthDp = 600)
@Composable
private fun TirePreviews() {
    GoTheme {
    }
}

/**
 * Draws one fixed-size slot from its state, then the chips below it for Filled and Selected
 * states. Taps leave only through the two lambdas, keyed by the state's position.
 */
@Composable
private fun TireView(
    state: TireViewState,
    onToggleTirePositionSelection: (tirePosition: TirePosition) -> Unit,
    onShowTireOptions: (tirePosition: TirePosition) -> Unit,
    uiLibraryColor: ThemeColors,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The slot is TIRE_VIEW_WIDTH by TIRE_VIEW_HEIGHT, the same height that AxleConfigView
        // halves to place both ends of the chassis line.
        Box(
            modifier = Modifier
                .border(width = 2.dp, color = NorletixTheme.color.gray.gray100, shape = RoundedCornerShape(12.dp))
                .size(TireViewSizes.TIRE_VIEW_WIDTH, TireViewSizes.TIRE_VIEW_HEIGHT)
                .clip(shape = RoundedCornerShape(12.dp))
                .background(uiLibraryColor.fills.background.default.paper),
            contentAlignment = Alignment.TopStart,
        ) {
            // The coloured top band needs a label. A Filled state with a null label gets no band,
            // but its warning icon is still shown.
            if (state is TireViewState.Filled && state.label != null) {
                // A null warning falls to the else branch and colours the band brandGreen. The
                // Warning kinds are yellow and the Critical kinds are red.
                val warnColor = when (state.warning) {
                    TireWarning.TirePressureWarning -> NorletixTheme.color.yellow.yellow700
                    TireWarning.TirePressureCritical -> NorletixTheme.color.red.red700
                    TireWarning.TireTreadDepthWarning -> NorletixTheme.color.yellow.yellow700
                    TireWarning.TireTreadDepthCritical -> NorletixTheme.color.red.red700
                    TireWarning.TireWarning -> NorletixTheme.color.yellow.yellow700
                    TireWarning.TireCritical -> NorletixTheme.color.red.red700
                    else -> uiLibraryColor.fills.brandGreen
                }
                Box(
                    modifier = Modifier
                        .background(warnColor)
                        .fillMaxWidth()
                        .requiredHeight(30.dp)
                        .align(Alignment.TopCenter),
                ) {
                    Text(
                        text = state.label,
                        modifier = Modifier.align(Alignment.Center),
                        color = NorletixTheme.color.white,
                        style = NorletixTheme.typography.callout2,
                    )
                }
            }
            // This content is drawn after the band, so it sits over the band inside the clipped
            // slot.
            when (state) {
                is TireViewState.Empty ->
                    Material3IconButtonHeapWrapper(
                        modifier = Modifier.align(Alignment.Center),
                        onClick = { onToggleTirePositionSelection(state.position) },
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_add),
                            contentDescription = stringResource(id = R.string.cd_add_to_list),
                            modifier = Modifier.size(20.dp),
                            tint = uiLibraryColor.fills.brandGreen,
                        )
                    }
                is TireViewState.Filled -> {
                    if (state.warning != null) {
                        // The icon is picked by what was measured: pressure, tread depth or a
                        // general warning. The colour is picked by severity, with the same yellow
                        // and red split as the band.
                        val iconRes = when (state.warning) {
                            TireWarning.TirePressureWarning, TireWarning.TirePressureCritical -> R.drawable.ic_tire_pressure
                            TireWarning.TireTreadDepthWarning, TireWarning.TireTreadDepthCritical -> R.drawable.ic_tread_depth
                            TireWarning.TireWarning, TireWarning.TireCritical -> R.drawable.ic_warning
                        }
                        val warnColor = when (state.warning) {
                            TireWarning.TirePressureWarning, TireWarning.TireTreadDepthWarning, TireWarning.TireWarning -> NorletixTheme.color.yellow.yellow700
                            TireWarning.TirePressureCritical, TireWarning.TireTreadDepthCritical, TireWarning.TireCritical -> NorletixTheme.color.red.red700
                        }
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = stringResource(id = R.string.cd_add_to_list),
                            modifier = Modifier
                                .size(20.dp)
                                .align(Alignment.Center),
                            tint = warnColor,
                        )
                    }

                    // allowAction is false in select-all and updated modes, which hides the
                    // options button at the bottom of the slot.
                    if (state.allowAction) {
                        Box(
                            modifier = Modifier
                                .padding(4.dp)
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .height(32.dp)
                                .border(
                                    width = 1.dp,
                                    color = uiLibraryColor.stroke.default,
                                    shape = RoundedCornerShape(12.dp),
                                ),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Material3IconButtonHeapWrapper(
                                modifier = Modifier.align(Alignment.Center),
                                onClick = { onShowTireOptions(state.position) },
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_more_horiz),
                                    contentDescription = stringResource(id = R.string.cd_more),
                                    tint = uiLibraryColor.icon.pencilOnPaper,
                                )
                            }
                        }
                    }
                }
                is TireViewState.Selected -> {
                    // A Selected slot is filled with brandGreen. The button over it has no
                    // content, so it works as an invisible tap target that toggles the position
                    // back.
                    Box(
                        modifier = Modifier
                            .background(uiLibraryColor.fills.brandGreen)
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Material3IconButtonHeapWrapper(
                            modifier = Modifier.align(Alignment.Center),
                            onClick = { onToggleTirePositionSelection(state.position) },
                        ) {
                        }
                    }
                }
            }
        }
        // Empty slots get no chips. AxleView builds Selected states only for positions without a
        // tire, so addPills adds nothing for them.
        when (state) {
            is TireViewState.Filled -> addPills(state.position, uiLibraryColor)
            is TireViewState.Selected -> addPills(state.position, uiLibraryColor)
            else -> {
            }
        }
    }
}

/**
 * Adds up to two chips below a slot: tread depth first, then pressure. Each chip has a 4.dp gap
 * above it and appears only when its value is non-null, and a position with no tire adds nothing.
 * The views above count each kind as one TIRE_PILL_HEIGHT_AND_PADDING, so that constant must be
 * checked if the gap or the 24.dp height changes here.
 */
@Composable
private fun addPills(position: TirePosition, uiLibraryColor: ThemeColors) {
    position.tire?.treadDepth?.let { tread ->
        Spacer(Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .width(56.dp)
                .height(24.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(uiLibraryColor.fills.background.default.paper),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        NorletixTheme.typography.caption.toSpanStyle().copy(
                            color = NorletixTheme.color.gray.gray900,
                            fontWeight = FontWeight.Bold,
                        ),
                    ) {
                        // The formatted value is in bold dark gray, followed by a lighter "/32"
                        // suffix in the next span.
                        append(tread.formatNumber())
                    }
                    withStyle(
                        NorletixTheme.typography.caption.toSpanStyle().copy(
                            color = NorletixTheme.color.gray.gray600,
                        ),
                    ) {
                        append("/32")
                    }
                },
            )
        }
    }
    position.tire?.pressure?.let { pressure ->
        Spacer(Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .width(56.dp)
                .height(24.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(uiLibraryColor.fills.background.default.paper),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        NorletixTheme.typography.caption.toSpanStyle().copy(
                            color = NorletixTheme.color.gray.gray900,
                            fontWeight = FontWeight.Bold,
                        ),
                    ) {
                        // Same two-style layout as the tread chip, with a "psi" suffix instead.
                        append(pressure.formatNumber())
                    }
                    withStyle(
                        NorletixTheme.typography.caption.toSpanStyle().copy(
                            color = NorletixTheme.color.gray.gray600,
                        ),
                    ) {
                        append("psi")
                    }
                },
            )
        }
    }
}
