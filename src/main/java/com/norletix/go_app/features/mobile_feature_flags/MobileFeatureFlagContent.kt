/*
 * Draws the feature-flag screen: it shows a block with the user-defined API URL when there is one,
 * then a tab row, a progress bar while loading, and a horizontal pager. Each page calls one of
 * four tab functions, picked by matching the page's title against string resources. The caller
 * owns all of this state. selectedTabIndex and searchText are MutableState, so any write here
 * reaches the caller and recomposes every reader. A tab click only changes selectedTabIndex.
 * Nothing in this class scrolls pagerState, so the pager's page and the highlighted tab are
 * tracked separately.
 */
package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.features.mobile_feature_flags.MobileFeatureFlagViewModel.Event
import com.norletix.go_app.features.mobile_feature_flags.MobileFeatureFlagViewModel.UiState

class MobileFeatureFlagContent(
    private val state: UiState,
    private val backgroundColor: Color,
    private val pagerState: PagerState,
    private val selectedTabIndex: MutableState<Int>,
    private val tabList: List<String>,
    private val onEvent: (Event) -> Unit,
    private val focusRequester: FocusRequester,
    private val searchText: MutableState<String>
) : @Composable () -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke() {
        Column (
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // A null or empty userDefinedApiUrl hides this whole block, including the spacer below it.
            if(state.userDefinedApiUrl?.isNotEmpty() == true) {
                // Custom API URL if exists
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.common_featureflag_custom_url),
                        color = NorletixTheme.color.gray.gray900,
                        textAlign = TextAlign.Center,
                        style = NorletixTheme.typography.body1
                    )
                    Spacer(modifier = Modifier.size(4.dp))

                    Text(
                        text = state.userDefinedApiUrl,
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.caption
                    )
                }

                Spacer(modifier = Modifier.size(16.dp))
            }

            // The indicator reads tabPositions[selectedTabIndex.value], so the selected index must
            // stay between 0 and tabList.size - 1 or the lookup throws. Passing an empty divider
            // lambda removes the default line under the tabs.
            TabRow(
                selectedTabIndex = selectedTabIndex.value,
                containerColor = backgroundColor,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.value]) },
                        color = NorletixTheme.color.green.green700,
                    )
                },
                divider = {}
            ) {
                // Tabs follow the order of tabList, so a tab's index is its position in that list.
                // Clicking a tab stores that index, which moves the indicator and the selected
                // flag on the next recomposition.
                tabList.forEachIndexed { index, title ->
                    val selected = index == selectedTabIndex.value
                    Tab (
                        selected = selected,
                        onClick = { selectedTabIndex.value = index },
                        text = {
                            Text(
                                text = title,
                                color = NorletixTheme.color.gray.gray900,
                                style = NorletixTheme.typography.body1,
                            )
                        }
                    )
                }
            }

            // The progress bar is added above the pager rather than in its place, so the pages
            // stay composed and visible while loading is true.
            if (state.loading) {
                FlProgressBar(color = NorletixTheme.color.green.green700)
            }

            // weight(1f) gives the pager only the height left over after the URL block, the tabs
            // and the progress bar. fillMaxSize alone would not limit it inside the Column.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
            ) { currentIndex ->
                when (tabList[currentIndex]) {
                    // The page is picked by comparing tabList[currentIndex] with localized
                    // strings, so tabList must hold these same resource strings in the current
                    // locale. A title that matches none of the four leaves the page empty. If
                    // titles repeat, each copy shows the first matching branch.
                    stringResource(R.string.common_featureflag_tab_remote) -> {
                        // The remote tab gets the current search text and a setter that writes
                        // into the caller's searchText. The text therefore survives when this page
                        // leaves composition and comes back.
                        showRemoteTabContent(
                            uiState = state, onEvent = onEvent, focusRequester = focusRequester,
                            searchText = searchText.value, onSearchTextChanged = { searchText.value = it }
                        )
                    }
                    stringResource(R.string.common_featureflag_tab_local) -> {
                        showLocalTabContent(
                            uiState = state, onEvent = onEvent
                        )
                    }
                     stringResource(R.string.common_featureflag_tab_status) -> {
                        // Unlike the other tabs, the status tab gets only the UI state and no
                        // onEvent callback, so it cannot send events through this screen.
                        showStatusTabContent(
                            uiState = state
                        )
                    }
                     stringResource(R.string.common_featureflag_tab_other) -> {
                        showOtherTabContent(
                            uiState = state, onEvent = onEvent
                        )
                    }
                }
            }
        }
    }
}
