package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.featureflag.provider.Source
import com.norletix.go.common.featureflag.types.BooleanFlag
import com.norletix.go.common.ui.extension.clickableWithRipple
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import ui.listItems.description.LabelDescriptionSwitchListItem
import switches.LabelSwitchState
import com.norletix.go_app.features.mobile_feature_flags.MobileFeatureFlagViewModel.Event
import com.norletix.go_app.features.mobile_feature_flags.MobileFeatureFlagViewModel.UiState
import app.theme.Spacing2

@Composable
fun MobileFeatureFlagScreen(
    modifier: Modifier = Modifier,
    viewModel: MobileFeatureFlagViewModel = hiltViewModel(),
    onEvent: (Event) -> Unit,
) {
    val uiState = viewModel.state.value
    // The view model handles each event before the caller's callback sees it.
    Content(modifier, uiState) { event ->
        viewModel.onEvent(event)
        onEvent(event)
    }
}

@Composable
private fun Content(
    modifier: Modifier,
    uiState: UiState,
    onEvent: (Event) -> Unit,
) {
    val tabContents = tabList()
    var selectedTabIndex by remember { mutableStateOf(0) }
    // The page count comes from the tab list, so the pager and TabRow always agree.
    val pagerState = rememberPagerState { tabContents.size }
    val focusRequester = remember { FocusRequester() }
    var searchText by remember { mutableStateOf("") }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Tab clicks and settled swipes both land here. The search field regains focus and the
    // keyboard shows only on the remote tab when a query is already typed. Every other case hides
    // the keyboard.
    LaunchedEffect(selectedTabIndex) {
        pagerState.animateScrollToPage(selectedTabIndex)
        if (selectedTabIndex == 0 && searchText.isNotEmpty()) {
            focusRequester.requestFocus()
            softwareKeyboardController?.show()
        } else {
            softwareKeyboardController?.hide()
        }
    }
    // The tab index follows the pager only once a swipe or animation has settled. Updating it
    // mid-scroll would retrigger the effect above and restart animateScrollToPage toward an
    // intermediate page.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex = pagerState.currentPage
        }
    }
    // This also fires on first composition, so the view model receives the initial empty query.
    LaunchedEffect(searchText) {
        onEvent(Event.SearchTextChanged(searchText))
    }
    // Kermit mode tints both the surface and the tab row.
    val backgroundColor = if (uiState.kermitMode) {
        NorletixTheme.color.green.green200
    } else {
        NorletixTheme.color.white
    }
    Surface(
        modifier = modifier,
        color = backgroundColor,
    ) {
        Column {
            TabRow(
                selectedTabIndex = selectedTabIndex,
                backgroundColor = backgroundColor,
            ) {
                tabContents.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTabIndex == index,
                        onClick = { selectedTabIndex = index },
                        text = { Text(text = title) },
                    )
                }
            }
            // Page numbers follow the order of tabList: 0 remote, 1 local, 2 status, and anything
            // else falls to other.
            HorizontalPager(state = pagerState) { page ->
                when (page) {
                    0 -> showRemoteTabContent(
                        uiState,
                        onEvent,
                        focusRequester,
                        searchText,
                        onSearchTextChanged = { searchText = it },
                    )
                    1 -> showLocalTabContent(uiState, onEvent)
                    2 -> showStatusTabContent(uiState)
                    else -> showOtherTabContent(uiState, onEvent)
                }
            }
        }
    }
}

@Composable
internal fun Feature(
    flag: BooleanFlag,
    onEvent: (Event) -> Unit,
) {
    // The switch state is seeded from flag.enabled and re-read whenever the flag key or its value
    // changes. User toggles update it immediately.
    var enabled by remember(flag.config.key, flag.enabled) { mutableStateOf(flag.enabled) }
    val mono = remember { mutableStateOf(FontFamily(Font(DeviceFontFamilyName("monospace")))) }
    // Without a title resource, the raw key is shown as the title.
    val title = flag.config.titleResId?.let { stringResource(id = it) } ?: flag.config.key
    val description = flag.config.descriptionResId?.let { stringResource(id = it) } ?: ""
    // The test menu flag hides its description, but only in development builds.
    val isTestConfig = flag.config.key == "test_feature_menu" && AlviVioApplication.isDevelopmentMode
    Column(
        modifier = Modifier
            .background(
                color = if (flag.isRemoteDifferent) {
                    NorletixTheme.color.yellow.yellow100
                } else {
                    NorletixTheme.color.white
                },
            )
            .padding(Spacing2.six),
        verticalArrangement = Arrangement.Top,
    ) {
        LabelDescriptionSwitchListItem(
            label = title,
            description = if (isTestConfig) "" else description,
            switch = LabelSwitchState(
                checked = enabled,
                enabled = true,
                onCheckedChange = { newCheckedState ->
                    enabled = newCheckedState
                    onEvent(Event.Update(flag.config.key, enabled))
                },
            ),
            modifier = Modifier
                .clickableWithRipple(onLongClick = {
                    onEvent(Event.Reset(flag.config.key))
                }, onClick = {}),
            tag = if (flag.isRemoteDifferent) {
                "Remote value is different from local value. Long press to reset."
            } else {
                null
            },
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // This `when` covers every Source with no else branch, so adding a source requires
            // choosing an icon here.
            val start = when (flag.source) {
                Source.ACCOUNT_FEATURE,
                Source.ACCOUNT_GO_FEATURE -> (R.drawable.ic_contacts)
                Source.LABS -> (R.drawable.ic_lab)
                Source.LOCAL_ONLY,
                Source.LOCAL_OVERRIDE -> (R.drawable.fleetmoji_smirk)
                Source.LAUNCH_DARKLY -> R.drawable.ic_launchdarkly
                Source.FIREBASE -> R.drawable.ic_firebase
            }
            Image(
                painter = painterResource(id = start),
                contentDescription = stringResource(id = R.string.cd_phone_icon),
                modifier = Modifier.size(16.dp),
            )
            Text(text = flag.config.key, fontFamily = mono.value, style = NorletixTheme.typography.caption)
        }
    }
}

@Composable
internal fun showRemoteTabContent(
    uiState: UiState,
    onEvent: (Event) -> Unit,
    focusRequester: FocusRequester,
    searchText: String = "",
    onSearchTextChanged: (String) -> Unit = {},
) {
    Material3LazyColumnCsWrapper(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        item {
            with(RemoteTabSearchItem(searchText, onSearchTextChanged, focusRequester)) { Content() }
        }
        uiState.flags.orEmpty().forEach { flag ->
            item {
                Feature(flag, onEvent)
            }
        }
    }
}

@Composable
internal fun showLocalTabContent(
    uiState: UiState,
    onEvent: (Event) -> Unit,
) {
    Material3LazyColumnCsWrapper(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        uiState.appConfigFlags.orEmpty().forEach { flag ->
            item {
                Feature(flag = flag, onEvent)
            }
        }
    }
}

@Composable
internal fun showStatusTabContent(uiState: UiState) {
    ServiceStatusScreen(com.norletix.go_app.features.mobile_feature_flags.UiState(isLoading = uiState.loading, serviceStatuses = uiState.statusables.orEmpty()), Modifier)
}

@Composable
internal fun showOtherTabContent(
    uiState: UiState,
    onEvent: (Event) -> Unit,
) {
    Material3LazyColumnCsWrapper(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        item { contentOtherStatus(uiState) }
        item { contentOtherReset(onEvent) }
        item { Separator() }
        item { contentOtherHeader() }
    }
}

/**
 * Reordering these entries also requires updating the page mapping in the pager.
 */
@Composable
private fun tabList() = listOf(
    stringResource(R.string.common_featureflag_tab_remote),
    stringResource(R.string.common_featureflag_tab_local),
    stringResource(R.string.status_plain_text),
    stringResource(R.string.common_featureflag_tab_other),
)
