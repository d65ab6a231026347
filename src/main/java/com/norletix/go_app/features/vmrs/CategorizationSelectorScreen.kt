/*
 * Renders a stepped category picker in Compose. The entry composable collects the view model's
 * state and passes it, with the view model's event handler, to a stateless content function that
 * previews can also call. That content applies the theme and fills a Scaffold from app-bar and
 * body builders. Item rows and the "none" row show a check mark when selected, and a footer offers
 * previous/next links with one dot per page. The label helpers map the current Screen step to its
 * own title and to its neighbours' titles, and those labels follow the order ReasonForRepair,
 * SystemGroup, System, Assembly, Component.
 */
package com.norletix.go_app.features.vmrs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.models.vmrs.CategorizationItem
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.theme.toRobotoMono
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorEvent
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorState
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorViewModel

@Composable
fun CategorizationSelectorScreen(
    model: CategorizationSelectorViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // by-delegate makes each new state value trigger recomposition.
    val state by model.state.collectAsStateWithLifecycle()
    // Passing a method reference keeps the content function free of the view model, so the preview
    // below can supply a plain state and a no-op handler.
    CategorizationSelectorScreenContent(state = state, onEvent = model::onEvent)
}

@Composable
internal fun CategorizationSelectorScreenContent(
    state: CategorizationSelectorState,
    onEvent: (CategorizationSelectorEvent) -> Unit,
) {
    GoTheme {
        // The app bar carries the title, Close and Done; the content holds the search bar, the
        // paged results and the pagination footer.
        Scaffold(
            topBar = { CategorizationSelectorAppBar(state, onEvent)() },
            content = { CategorizationSelectorScreenContentLambda(state, onEvent)(it) },
        )
    }
}

@Preview
@Composable
private fun CategorizationSelectorScreenPreview() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The preview starts on a default ReasonForRepair screen and discards every event.
        val state = CategorizationSelectorState(
            CategorizationSelectorState.Screen.ReasonForRepair()
        )
        CategorizationSelectorScreenContent(state = state, onEvent = {})
    }
}

@Composable
internal fun CategorizationItemRow(
    item: CategorizationItem,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The 16dp padding is applied after the fixed 56dp height, so the inner content area is 56 - 2
    // × 16 = 24dp tall, which matches the 24dp check icon.
    Row(
        modifier = Modifier
            .background(NorletixTheme.color.paper)
            .clickable(onClick = onClick)
            .height(56.dp)
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = item.code,
            style = if (selected) {
                NorletixTheme.typography.callout1.toRobotoMono()
            } else {
                NorletixTheme.typography.body1.toRobotoMono()
            },
            color = NorletixTheme.color.gray.gray600
        )
        FLSpacer(Modifier, 16.dp)
        Text(
            text = item.name,
            style = if (selected) NorletixTheme.typography.callout1 else NorletixTheme.typography.body1,
            color = NorletixTheme.color.gray.gray900,
            modifier = Modifier.weight(1f),
        )
        if (selected) {
            Image(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = stringResource(R.string.cd_check_icon),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(NorletixTheme.color.green.core)
            )
        } else {
            // An empty box of the same size as the check icon keeps the name's width unchanged
            // when selection toggles, so the text does not reflow.
            Box(modifier = Modifier.size(24.dp))
        }
    }
}

@Composable
internal fun NoneButton(
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The layout matches CategorizationItemRow, but it has no code column and no paper background.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .height(56.dp)
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(R.string.none),
            style = if (selected) NorletixTheme.typography.callout1 else NorletixTheme.typography.body1,
            color = NorletixTheme.color.gray.gray900,
            modifier = Modifier.weight(1f),
        )
        if (selected) {
            Image(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = stringResource(R.string.cd_check_icon),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(NorletixTheme.color.green.core)
            )
        } else {
            Box(modifier = Modifier.size(24.dp))
        }
    }
}

@Composable
internal fun PaginationFooter(
    prevText: String?,
    onPrevClick: () -> Unit,
    prevEnabled: Boolean,
    nextText: String?,
    onNextClick: () -> Unit,
    nextEnabled: Boolean,
    pageCount: Int,
    currentPage: Int
) {
    // Each of the three children has weight 1f, so each gets a third of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .border(0.5.dp, NorletixTheme.color.gray.gray100)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Row(
            modifier = Modifier
                .clickable(enabled = prevEnabled && prevText != null, onClick = onPrevClick)
                .weight(1f)
                .testTag("PrevButtonTestTag"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            prevText?.let {
                // A disabled link is still drawn, but in the same pale gray as the inactive dots.
                val palletColor = if (prevEnabled) NorletixTheme.color.green.core
                else NorletixTheme.color.gray.gray100
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = stringResource(R.string.cd_arrow_left),
                    tint = palletColor,
                )
                FLSpacer(Modifier, 4.dp)
                Text(
                    text = prevText,
                    style = NorletixTheme.typography.body1,
                    color = palletColor
                )
            }
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // One dot is drawn per page, and the dot whose index equals currentPage is
                // darkened. For example, pageCount 3 and currentPage 1 darken only the middle dot.
                // When pageCount is 0 no dots are drawn, and when currentPage is outside 0 until
                // pageCount no dot is darkened.
                for (i in 0 until pageCount) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(
                                if (currentPage == i) NorletixTheme.color.gray.gray700
                                else NorletixTheme.color.gray.gray100
                            )
                    )
                }
            }
        }
        // The next link mirrors the previous one, with the text before the arrow and the content
        // aligned to the end.
        Row(
            modifier = Modifier
                .clickable(enabled = nextEnabled && nextText != null, onClick = onNextClick)
                .weight(1f)
                .testTag("NextButtonTestTag"),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            nextText?.let {
                val palletColor = if (nextEnabled) NorletixTheme.color.green.core
                else NorletixTheme.color.gray.gray100
                Text(
                    text = nextText,
                    style = NorletixTheme.typography.body1,
                    color = palletColor
                )
                FLSpacer(Modifier, 4.dp)
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = stringResource(R.string.cd_arrow_right),
                    tint = palletColor,
                )
            }
        }
    }
}

@Composable
internal fun getNextTitle(screen: CategorizationSelectorState.Screen): String? {
    // A null next() means there is no following step, so the footer gets no next text and its next
    // link can't be clicked.
    screen.next() ?: return null
    // Each label is the title that getTitle gives the following screen; for example, SystemGroup
    // returns the System label. The when has no else, so a new Screen subtype must be handled
    // here.
    return when (screen) {
        is CategorizationSelectorState.Screen.ReasonForRepair -> stringResource(R.string.category_plain_text)
        is CategorizationSelectorState.Screen.SystemGroup -> stringResource(R.string.vmrs_selector_system)
        is CategorizationSelectorState.Screen.System -> stringResource(R.string.vmrs_selector_assembly)
        is CategorizationSelectorState.Screen.Assembly -> stringResource(R.string.vmrs_selector_component)
        is CategorizationSelectorState.Screen.Component -> null
    }
}

@Composable
internal fun getPreviousTitle(screen: CategorizationSelectorState.Screen): String? {
    // A null prev() means there is no earlier step, so the footer gets no previous text and its
    // previous link can't be clicked.
    screen.prev() ?: return null
    // Each label names the preceding step, mirroring getNextTitle; for example, Assembly returns
    // the System label.
    return when (screen) {
        is CategorizationSelectorState.Screen.ReasonForRepair -> null
        is CategorizationSelectorState.Screen.SystemGroup -> stringResource(R.string.vmrs_selector_reason)
        is CategorizationSelectorState.Screen.System -> stringResource(R.string.category_plain_text)
        is CategorizationSelectorState.Screen.Assembly -> stringResource(R.string.vmrs_selector_system)
        is CategorizationSelectorState.Screen.Component -> stringResource(R.string.vmrs_selector_assembly)
    }
}

@Composable
internal fun getTitle(screen: CategorizationSelectorState.Screen): String {
    // Unlike the neighbour-label helpers, this one never returns null, because every Screen
    // subtype has its own title.
    return when (screen) {
        is CategorizationSelectorState.Screen.ReasonForRepair -> {
            stringResource(R.string.vmrs_selector_reason_for_repair)
        }
        is CategorizationSelectorState.Screen.SystemGroup -> {
            stringResource(R.string.category_plain_text)
        }
        is CategorizationSelectorState.Screen.System -> {
            stringResource(R.string.vmrs_selector_system)
        }
        is CategorizationSelectorState.Screen.Assembly -> {
            stringResource(R.string.vmrs_selector_assembly)
        }
        is CategorizationSelectorState.Screen.Component -> {
            stringResource(R.string.vmrs_selector_component)
        }
    }
}
