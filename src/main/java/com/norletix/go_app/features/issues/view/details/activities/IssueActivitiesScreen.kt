/*
 * Renders the activity history of one issue as a paged, timeline-style list in Jetpack Compose.
 * The Hilt-backed entry point reads the view model's current UiState and hands it to a stateless
 * overload. That overload draws a top bar and then one of three bodies: a no-connection screen, a
 * progress bar, or the paged list. In the Success case, the state's paging data is collected into
 * lazy items, and each loaded item is drawn by IssueActivityRow. Each row pairs a status icon and
 * a vertical connector with a text column, and the column's measured height, kept in remembered
 * state, sets the connector's length.
 */
package com.norletix.go_app.features.issues.view.details.activities

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.data.IssueActivityStatus
import com.norletix.go_app.features.issues.domain.IssueActivity
import com.norletix.go_app.features.issues.view.details.activities.IssueActivitiesViewModel.UiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen
import org.ocpsoft.prettytime.PrettyTime

@Composable
fun IssueActivitiesScreen(model: IssueActivitiesViewModel = hiltViewModel(), navigateBack: () -> Unit = {}) {
    // Passes the UiState value read at composition time. The overload below takes no view model,
    // so it can be driven by any UiState on its own.
    IssueActivitiesScreen(model.uiState.value, navigateBack)
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun IssueActivitiesScreen(state: UiState, navigateBack: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        // The title uses callout1 only in the Success state, where a second
                        // caption line with the issue number follows. In every other state it uses
                        // the ambient LocalTextStyle.
                        Text(text = stringResource(id = R.string.issue_activities_title),
                            color = NorletixTheme.color.black,
                            style = when (state) {
                                is UiState.Success -> NorletixTheme.typography.callout1
                                else -> LocalTextStyle.current
                            }
                        )
                        // Only Success carries a number, so the subtitle exists only in that
                        // state. Its text comes from formatting state.number into the
                        // issue_detail_title resource.
                        if(state is UiState.Success) Text(
                            text = stringResource(id = R.string.issue_detail_title, state.number),
                            color = NorletixTheme.color.black,
                            style = NorletixTheme.typography.caption)
                    }
                },
                navigationIcon = { IconButton(onClick = { navigateBack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
                backgroundColor = NorletixTheme.color.paper,
                elevation = 0.dp)
        },
        backgroundColor = NorletixTheme.color.white,
        content = { padding ->
            Column(modifier = Modifier.fillMaxWidth()) {
                // NoConnection and Loading are matched as single objects, while Success is matched
                // by type because it carries the paging items and the issue number.
                when (state) {
                    UiState.NoConnection -> { NoInternetConnectionScreen { } }
                    UiState.Loading -> { FlProgressBar(color = NorletixTheme.color.green.green700) }
                    is UiState.Success -> {
                        // Turns the state's paging data into LazyPagingItems, which load further
                        // pages as the list scrolls. The row builder reads these items to find the
                        // last entry.
                        val items = state.items.collectAsLazyPagingItems()
                        // The row builder receives each item, which may be null, plus a second
                        // argument that this code ignores.
                        PageableListScreen(
                            items = items,
                            noItemsMessage = "",
                        ) { issueActivity, _ ->
                            // A placeholder for a page not loaded yet draws no row.
                            if (issueActivity != null) {
                                // Compares this item by equality with the final entry of the
                                // current snapshot. For a loaded list [a, b, c], only c is last,
                                // so it gets no connector below it. If the snapshot's final entry
                                // is a null placeholder, no loaded item matches it.
                                val isLast = items.itemSnapshotList.last() == issueActivity
                                IssueActivityRow(issueActivity, isLast)
                            }
                        }
                    }
                }
            }
        })
}

@Composable
private fun IssueActivityRow(issueActivity: IssueActivity, isLast: Boolean) {

    // The wrench icon takes priority over status whenever the resolver text contains "Service
    // Entry". A null resolver makes the check false through "== true". The tint below still
    // follows status, so a wrench can be red, green or gray.
    val iconRes = if (issueActivity.resolver?.contains("Service Entry") == true) R.drawable.ic_fill_wrench
    else when(issueActivity.status) {
        IssueActivityStatus.FAILED -> R.drawable.ic_close_circle
        IssueActivityStatus.PASSED -> R.drawable.ic_check_circle
        else -> R.drawable.ic_fill_alert
    }

    // Tint depends on status alone. Every status other than FAILED or PASSED, including a null
    // status, falls through to gray900.
    val iconTint = when(issueActivity.status) {
        IssueActivityStatus.FAILED -> NorletixTheme.color.red.red500
        IssueActivityStatus.PASSED -> NorletixTheme.color.green.green500
        else -> NorletixTheme.color.gray.gray900
    }

    // Holds the text column's last measured height in dp. It starts at 0.dp, so the first pass
    // asks for 0 - 72 = -72dp for the connector, and heightIn(min = 20.dp) holds it at 20dp. Once
    // the column measures at, say, 150dp, the connector becomes 78dp on the next composition.
    val rowHeight = remember { mutableStateOf(0.dp) }
    // Needed to convert the pixel height reported by onGloballyPositioned into dp.
    val density = LocalDensity.current

    Row(modifier = Modifier
        .fillMaxWidth()
        .background(NorletixTheme.color.paper),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // The icon takes 16 + 24 + 16 = 56dp of height, and the spacer below it adds 16dp. These
        // make up the 72dp subtracted from the measured height when sizing the connector.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = R.string.cd_status_icon),
                modifier = Modifier
                    .padding(16.dp)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(iconTint)
            )

            // The last row draws no connector, so the timeline line stops at the final entry.
            if(!isLast) {
                Spacer(modifier = Modifier.height(16.dp))
                Box(modifier = Modifier
                    .width(4.dp)
                    .heightIn(min = 20.dp)
                    .height(rowHeight.value - 72.dp) // Subtract the space of the icons
                    .background(NorletixTheme.color.gray.gray300, shape = RoundedCornerShape(4.dp)))
            }
        }

        // Runs after layout and writes the column's height into rowHeight. That write recomposes
        // the row, so the connector length follows the content one frame behind it.
        Column(modifier = Modifier.onGloballyPositioned { coordinates ->
            rowHeight.value = with(density) { coordinates.size.height.toDp() } }) {
            Row(modifier = Modifier
                .padding(top = 16.dp)
                .padding(end = 16.dp)
                .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween) {
                // weight(1f) gives the title and source all width left after the date column. Long
                // titles therefore wrap instead of pushing the dates off screen.
                Column(modifier = Modifier.weight(1.0f)) {
                    Text(text = issueActivity.title.orEmpty(), color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.callout1)
                    Text(text = issueActivity.source.orEmpty(), color = NorletixTheme.color.gray.gray600, style = NorletixTheme.typography.body2)
                }
                Spacer(modifier = Modifier.width(16.dp))
                Column {
                    // Shows a relative time such as "3 days ago" via PrettyTime. If date is null,
                    // or parseTimeStamp yields null, the text is empty. The line below shows
                    // prettyDate as a secondary label.
                    Text(text = issueActivity.date?.parseTimeStamp()?.let { PrettyTime().format(it) } ?: "", color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
                    Text(text = issueActivity.prettyDate.orEmpty(), color = NorletixTheme.color.gray.gray600, style = NorletixTheme.typography.body2)
                }
            }
            // The resolver text appears in a bordered box only when it is non-null. The padding
            // before the border leaves an outer margin, and the padding after it sets the inner
            // spacing.
            issueActivity.resolver?.let {
                Text(text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(end = 16.dp)
                        .border(1.dp, NorletixTheme.color.gray.gray300, RoundedCornerShape(8.dp))
                        .padding(16.dp),
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.body2)
            }
            // A null or empty image list draws nothing. Exactly one image is shown full width at
            // 16:9. Two or more images go into a horizontal pager.
            issueActivity.images?.let { images ->
                if (images.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))

                    if (images.size == 1) {
                        FLGlideImage(
                            images.first().fileUrl,
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .aspectRatio(16f / 9f)
                                .fillMaxWidth()
                                .clip(
                                    RoundedCornerShape(
                                        8.dp
                                    )
                                ),
                            contentDescription = stringResource(id = R.string.thumbnail),
                            placeholder = painterResource(id = R.drawable.all_resourceplaceholder),
                            error = painterResource(id = R.drawable.all_resourceplaceholder)
                        )
                    } else {
                        // The page count comes from images.size. The pager's 32dp end content
                        // padding leaves part of the next image visible as a cue to swipe.
                        val pagerState = rememberPagerState(pageCount = { images.size })
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 0.dp),
                            contentPadding = PaddingValues(end = 32.dp),
                            pageSpacing = 8.dp
                        ) { page ->
                            FLGlideImage(
                                images[page].fileUrl,
                                modifier = Modifier
                                    .aspectRatio(16f / 9f)
                                    .fillMaxWidth()
                                    .clip(
                                        RoundedCornerShape(
                                            8.dp
                                        )
                                    ),
                                contentDescription = stringResource(id = R.string.thumbnail),
                                placeholder = painterResource(id = R.drawable.all_resourceplaceholder),
                                error = painterResource(id = R.drawable.all_resourceplaceholder)
                            )
                        }
                    }
                }
            }
            // Comments follow the same layout as images. A null or empty list draws nothing, one
            // comment gets a single bordered box, and several comments go into a pager.
            issueActivity.comments?.let { comments ->
                if (comments.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))

                    if (comments.size == 1) {
                        Row(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .fillMaxWidth()
                                .border(1.dp, NorletixTheme.color.gray.gray300, RoundedCornerShape(8.dp))
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The comment icon is 16dp and tinted gray500, with a 16dp gap
                            // separating it from the text.
                            Image(
                                painter = painterResource(id = R.drawable.ic_comment_alt),
                                contentDescription = stringResource(id = R.string.cd_comment_icon),
                                modifier = Modifier.size(16.dp),
                                colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray500)
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            Text(
                                text = comments.first().comment.orEmpty(),
                                color = NorletixTheme.color.gray.gray900
                            )
                        }
                    } else {
                        // Each page repeats the single-comment box but without the end padding,
                        // since the pager's 32dp content padding and 8dp page spacing already
                        // separate the pages.
                        val pagerState = rememberPagerState(pageCount = { comments.size })
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 0.dp),
                            contentPadding = PaddingValues(end = 32.dp),
                            pageSpacing = 8.dp
                        ) { page ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .border(
                                        1.dp,
                                        NorletixTheme.color.gray.gray300,
                                        RoundedCornerShape(8.dp)
                                    )
                                    .padding(16.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_comment_alt),
                                    contentDescription = stringResource(id = R.string.cd_comment_icon),
                                    modifier = Modifier.size(16.dp),
                                    colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray500)
                                )
                                Spacer(modifier = Modifier.width(16.dp))
                                Text(
                                    text = comments[page].comment.orEmpty(),
                                    color = NorletixTheme.color.gray.gray900
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
