/*
 * Renders a screen for choosing which contacts to notify. The screen gets its view model from Hilt
 * and hands its state and event handler to a stateless content composable. That content reads
 * query, doneEnabled, the paged contacts and isSelected from State, and reports close, save, query
 * changes and row taps as Contract events, so search and selection logic lives outside this file.
 * Contacts arrive as a paging flow collected inside the search container. A pull-to-refresh
 * gesture reloads that paged data directly, and the first-load flag drives both the refresh
 * spinner and a progress bar.
 */
package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.extensions.isFirstLoad
import com.norletix.go.common.extensions.isLoadingMore
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.joinWithBullet
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.FLSearchBarPermContainer

@Composable
fun SelectContactForNotificationScreen(
    model: SelectContactForNotificationScreenViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new State emission recomposes the content below.
    val state by model.state.collectAsStateWithLifecycle()

    // Passing model::onEvent keeps the content free of any view model reference, so the content
    // can be driven by any State and callback.
    SelectContactScreenContent(
        state = state,
        onEvent = model::onEvent,
    )
}

@Preview(showBackground = true)
@Composable
private fun SelectContactPreview() {
    GoTheme {
        SelectContactForNotificationScreen()
    }
}

/**
 * Holds no state of its own. Every visible value comes from state, and every change the user makes
 * goes back out through onEvent.
 */
@Composable
fun SelectContactScreenContent(
    state: SelectContactForNotificationScreenContract.State,
    onEvent: (SelectContactForNotificationScreenContract.Event) -> Unit,
) {

    Scaffold(
        topBar = {
            FLAppBar(
                title = stringResource(R.string.users_to_notify),
                onIconClick = { onEvent(SelectContactForNotificationScreenContract.Event.Close) },
                imageVector = Icons.Filled.Close,
                actions = {
                    TextButton(
                        onClick = { onEvent(SelectContactForNotificationScreenContract.Event.Save) },
                        enabled = state.doneEnabled
                    ) {
                        // The text colour repeats the button's enabled flag: brand green when
                        // doneEnabled is true, gray300 when it is false. Only the TextButton's
                        // enabled parameter decides whether the tap is accepted.
                        Text(
                            text = stringResource(R.string.done_plain_text),
                            style = NorletixTheme.typography.callout1,
                            color = if (state.doneEnabled) {
                                NorletixTheme.color.green.brand
                            } else NorletixTheme.color.gray.gray300
                        )
                    }
                },
                iconColor = NorletixTheme.color.green.brand,
                titleColor = NorletixTheme.color.ink,
                subtitleColor = NorletixTheme.color.pencilOnPaper,
                backgroundColor = NorletixTheme.color.paper,
                elevation = 0.dp
            )
        },
        containerColor = NorletixTheme.color.paper,
        content = { padding ->

            Box(
                modifier = Modifier
                    .padding(padding),
                contentAlignment = Alignment.TopStart
            ) {

                // The container passes a SearchBar composable into its content lambda, and the
                // Column below places it. The query text is owned by state. Each keystroke is sent
                // as QueryChanged, and the field shows only what comes back in state.query.
                FLSearchBarPermContainer(
                    query = state.query,
                    onQueryChange = {
                        onEvent(SelectContactForNotificationScreenContract.Event.QueryChanged(it))
                    },
                    hint = stringResource(R.string.search_names),
                    containerColor = NorletixTheme.color.clipboard,
                ) { SearchBar ->

                    val contacts = state.contacts.collectAsLazyPagingItems()
                    // The same flag is passed to both the pull-refresh state and the
                    // PullRefreshIndicator, so the gesture and the indicator agree on whether a
                    // refresh is running.
                    val isLoading = contacts.loadState.isFirstLoad()
                    // onRefresh calls refresh on the paged items, which reloads the data from the
                    // paging source. It sends no event to the view model.
                    val pullRefreshState = rememberPullRefreshState(
                        refreshing = isLoading,
                        onRefresh = { contacts.refresh() }
                    )

                    // The pullRefresh modifier picks up nested scroll from the lazy list inside,
                    // so pulling down while the list is at its top starts a refresh.
                    Column(
                        modifier = Modifier
                            .pullRefresh(pullRefreshState)
                            .fillMaxSize()
                            .background(NorletixTheme.color.paper),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        SearchBar()

                        // Shows the bar during the first load and while more pages are appended.
                        // During a first load it therefore appears together with the pull
                        // indicator.
                        if (contacts.loadState.isFirstLoad() || contacts.loadState.isLoadingMore()) {
                            FlProgressBar()
                        }

                        // weight(1f) gives the list all the height left below the search bar and
                        // the progress bar.
                        Material3LazyColumnCsWrapper(
                            modifier = Modifier.weight(1f)
                        ) {

                            // Reading contacts[index] tells the pager which position is being
                            // accessed, so nearby pages load as the user scrolls. A null
                            // placeholder renders an empty item.
                            items(contacts.itemCount) { index ->

                                // Item is null if is currently loading
                                val contact = contacts[index] ?: return@items

                                // The whole row is clickable, and a tap sends ContactTapped with
                                // this contact. Whether the contact is then selected is shown only
                                // through state.isSelected.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            onEvent(
                                                SelectContactForNotificationScreenContract.Event.ContactTapped(contact)
                                            )
                                        }
                                        .padding(horizontal = 16.dp, vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {

                                    // The same avatar placeholder is shown while the image loads
                                    // and when it fails. In every case the avatar is cropped into
                                    // a 48dp circle.
                                    FLGlideImage(
                                        imageURL = contact.imageUrl(),
                                        modifier = Modifier
                                            .clip(CircleShape)
                                            .size(48.dp),
                                        contentScale = ContentScale.Crop,
                                        placeholder = painterResource(R.drawable.all_avatarplaceholder),
                                        error = painterResource(R.drawable.all_avatarplaceholder),
                                        placeholderResId = R.drawable.all_avatarplaceholder
                                    )

                                    Spacer(modifier = Modifier.width(16.dp))

                                    Column(
                                        modifier = Modifier.weight(1f),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // Only an explicit false for abilityToReadWorkOrders dims
                                        // the name to pencilOnPaper. A null value is styled like
                                        // true and uses ink.
                                        Text(
                                            text = contact.name.orEmpty(),
                                            style = NorletixTheme.typography.body1,
                                            color = if (contact.abilityToReadWorkOrders == false) {
                                                NorletixTheme.color.pencilOnPaper
                                            } else NorletixTheme.color.ink
                                        )

                                        // listOfNotNull drops a missing group or email. For
                                        // example, group "Ops" with a null email leaves just "Ops"
                                        // to be joined.
                                        Text(
                                            text = listOfNotNull(
                                                contact.groupName,
                                                contact.email
                                            ).joinWithBullet(),
                                            style = NorletixTheme.typography.caption,
                                            color = if (contact.abilityToReadWorkOrders == false) {
                                                NorletixTheme.color.pencilOnPaper
                                            } else NorletixTheme.color.ink
                                        )

                                        // At most one status line is shown. Missing work-order
                                        // access is checked first, so a contact who also has
                                        // notifications off shows only the padlock line.
                                        if (contact.abilityToReadWorkOrders == false) {
                                            Spacer(modifier = Modifier.height(4.dp))
                                            Row(
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                Icon(
                                                    painter = painterResource(R.drawable.ic_padlock),
                                                    contentDescription = stringResource(R.string.cd_padlock),
                                                    modifier = Modifier.size(16.dp),
                                                    tint = NorletixTheme.color.pencilOnPaper
                                                )

                                                Spacer(modifier = Modifier.width(4.dp))

                                                Text(
                                                    text = stringResource(R.string.user_does_not_have_access_to_work_orders),
                                                    style = NorletixTheme.typography.caption,
                                                    color = NorletixTheme.color.gray.gray700
                                                )
                                            }
                                        } else if (!contact.notificationsEnabled) {
                                            Spacer(modifier = Modifier.height(4.dp))
                                            Row(
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                Icon(
                                                    painter = painterResource(R.drawable.ic_notification_off),
                                                    contentDescription = stringResource(R.string.cd_notification_icon),
                                                    modifier = Modifier.size(16.dp),
                                                    tint = NorletixTheme.color.warning
                                                )

                                                Spacer(modifier = Modifier.width(4.dp))

                                                Text(
                                                    text = stringResource(R.string.user_does_not_have_notifications_enabled),
                                                    style = NorletixTheme.typography.caption,
                                                    color = NorletixTheme.color.gray.gray700
                                                )
                                            }
                                        }
                                    }

                                    // This spacer is always present, so the text column keeps its
                                    // 16dp gap at the end whether or not the check mark follows.
                                    Spacer(modifier = Modifier.width(16.dp))

                                    // The check mark reflects state.isSelected for this contact.
                                    // Tapping changes it only after the view model updates state.
                                    if (state.isSelected(contact)) {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_check),
                                            contentDescription = stringResource(R.string.cd_check_icon),
                                            modifier = Modifier.size(24.dp),
                                            tint = NorletixTheme.color.green.brand
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Uses the same isLoading and pullRefreshState as the Column's pullRefresh
                    // modifier, so it follows the drag distance and stays visible while the first
                    // load is in progress.
                    PullRefreshIndicator(
                        refreshing = isLoading,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        contentColor = NorletixTheme.color.green.brand,
                    )
                }
            }
        })
}
