/*
 * Shows part-warranty opportunities inside a scaffold whose body and top bar both follow a view
 * model's state flow. In the Show state the groups are rendered read-only. In the Select state a
 * check icon in the bar passes the current groups to onSave, and each tap on an opportunity goes
 * back to the model as a Select.Opportunity event. The preview supplies a fixed model that stays
 * in Show, and a helper adds horizontal spacing to the scaffold padding.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.core.functional.toSelectable
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.DistanceUnit
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.DurationUnit
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyCoverage
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyDistance
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyDuration
import com.norletix.go_app.features.partWarrantyOpportunity.ui.PartWarrantyAppBar
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.Spacing

/**
 * The model defaults to a Hilt-provided implementation, and both callbacks default to doing
 * nothing.
 */
@Composable
fun PartWarrantyScreen(
    model: PartWarrantyScreenViewModel = hiltViewModel<PartWarrantyScreenViewModelImpl>(),
    onSave: (List<OpportunitySelectionGroup>) -> Unit = { },
    onBack: () -> Unit = { },
) {
    // Collection pauses while the lifecycle is below started, and each new state recomposes both
    // the bar and the body.
    val state by model.state.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            PartWarrantyAppBar(
                actions = {
                    val state = state
                    if (state is PartWarrantyScreenState.Select) {
                        // The check icon exists only in the Select state. The local copy of state
                        // lets the compiler smart-cast it, so the click sends the groups from the
                        // state seen when this composition ran.
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = "Save",
                            modifier = Modifier
                                .clickable { onSave(state.groups) }
                                .padding(Spacing.sm)
                                .size(24.dp),
                            tint = NorletixTheme.color.green.brand,
                        )
                    }
                },
                onNavigationClick = { onBack() },
            )
        },
        backgroundColor = NorletixTheme.color.clipboard,
    ) { padding ->
        val topPadding = plusContentPadding(padding)
        // The same values are applied as padding and marked as consumed insets, so inset-aware
        // content inside does not add the scaffold's insets a second time.
        val modifier = Modifier
            .padding(topPadding)
            .consumeWindowInsets(topPadding)
        // A delegated property cannot be smart-cast, so state is bound to a local val first and
        // each branch then reads its own groups.
        when (val state = state) {
            is PartWarrantyScreenState.Show -> ShowPartWarrantyOpportunities(
                modifier = modifier,
                groups = *state.groups.toTypedArray(),
            )
            is PartWarrantyScreenState.Select -> {
                // Selection does not change here; the event carries the group index and the tapped
                // selectable, and the screen redraws only when the model emits new state.
                SelectPartWarrantyOpportunities(
                    groups = state.groups,
                    onOpportunitySelected = { groupIndex, selectable ->
                        model.onEvent(PartWarrantyScreenEvent.Select.Opportunity(selectable, groupIndex))
                    },
                    modifier = modifier,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview model starts in Show, so the save icon stays hidden.
    PartWarrantyScreen(previewViewModel)
}

/**
 * Built lazily, once on first use, and shared by every preview call.
 */
private val previewViewModel by lazy {
    object : PartWarrantyScreenViewModel {
        val installedDate: OffsetDateTime = OffsetDateTime.now(ZoneId.of("UTC"))
        /**
         * Even indices get a return flag and an id, odd ones get neither: index 0 gives part "10",
         * return true, id 0, and index 1 gives part "11", return false, id null.
         */
        val opportunities = List(5) {
            PartWarrantyOpportunity(
                partNumber = "${it + 10}",
                partDescription = "Engine",
                warrantyCoverage = WarrantyCoverage.Limited(
                    duration = WarrantyDuration(1, DurationUnit.YEARS),
                    distance = WarrantyDistance(100000, DistanceUnit.MILES),
                ),
                warrantyReturn = it % 2 == 0,
                installDateTime = installedDate,
                originalWorkOrderNumber = "123456",
                originalWorkOrderSubLineItemId = 1L,
                id = if (it % 2 == 0) it.toLong() else null,
            )
        }
        /**
         * All five groups wrap the same opportunity list and share partId 1, but each gets a fresh
         * local id.
         */
        val groups = List(5) {
            OpportunitySelectionGroup(
                subLineItemId = Id.LocalId(),
                partId = 1,
                partNumber = "${it + 10}",
                opportunities = opportunities.toSelectable(),
            )
        }

        override val state: StateFlow<PartWarrantyScreenState> =
            MutableStateFlow(PartWarrantyScreenState.Show(groups)).asStateFlow()

        /**
         * Events are ignored, so the preview never leaves Show.
         */
        override fun onEvent(event: PartWarrantyScreenEvent) {
        }
    }
}

/**
 * Padding is added side by side, resolving start and end with the given direction, which is Ltr
 * unless passed.
 */
@Composable
private fun plusContentPadding(
    v1: PaddingValues,
    v2: PaddingValues = PaddingValues(horizontal = Spacing.md),
    direction: LayoutDirection = LayoutDirection.Ltr
): PaddingValues {
    // For example, a scaffold top of 56dp plus the default v2 gives top 56dp and start and end of
    // Spacing.md each.
    return PaddingValues(
        start = v1.calculateStartPadding(direction) + v2.calculateStartPadding(direction),
        top = v1.calculateTopPadding() + v2.calculateTopPadding(),
        end = v1.calculateEndPadding(direction) + v2.calculateEndPadding(direction),
        bottom = v1.calculateBottomPadding() + v2.calculateBottomPadding(),
    )
}
