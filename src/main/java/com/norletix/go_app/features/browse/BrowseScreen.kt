/*
 * Draws a browse list as a lazy column with one block per entry of state.items: a heading followed
 * by a row per UiModel. BrowseScreen picks each block's title and contents by position from a
 * fixed list of four title resources, which also serve as keys into the state.items map.
 * SectionBrowseScreen draws the heading and the rows. Each row sends its key back through onEvent
 * as ItemClicked when tapped. ItemBrowseScreen shows an icon and text, and a "current of max"
 * count when the item's limits ask for one.
 */
package com.norletix.go_app.features.browse

import app.compose.wrappers.instrumentClickableEnabled
import app.theme.Spacing2
import app.theme.ThemeAccessor
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach

@Composable
fun BrowseScreen(
    state: BrowseContract.State,
    onEvent: (BrowseContract.Event) -> Unit
) {
    Material3LazyColumnCsWrapper(modifier = Modifier.fillMaxSize()) {
        // Section titles, also used as keys into state.items
        val keys = listOf(
            UiText.StringResource(R.string.fragment_browse_assets),
            UiText.StringResource(R.string.fragment_browse_work),
            UiText.StringResource(R.string.fragment_browse_directories),
            UiText.StringResource(R.string.settings_plain_text)
        )

        // The number of sections comes from state.items.size, but titles and contents are looked
        // up through keys by index, so sections always appear in keys order. A key that is absent
        // from the map gives an empty list, and only its heading is drawn.
        items(state.items.size) {
            // Resolves the title resource to a String with the composition's Context, since
            // SectionBrowseScreen takes plain text.
            val sectionName = keys[it].asString(LocalContext.current)
            SectionBrowseScreen(
                sectionName = sectionName,
                items = state.items[keys[it]] ?: listOf(),
                event = onEvent
            )
        }
    }
}

@Composable
fun ItemBrowseScreen(modifier: Modifier = Modifier, item: UiModel) {
    Row(
        modifier
            .padding(vertical = Spacing2.sixteen, horizontal = Spacing2.twentyFour)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically // Aligns content vertically centered
    ) {
        Icon(
            painter = painterResource(id = item.iconId),
            contentDescription = null,
            tint = ThemeAccessor.colors.icon.ink
        )

        Spacer(
            modifier = Modifier.width(18.dp)
        )

        Text(
            text = item.text.asString(item.preferences),
            modifier = Modifier.weight(1f), // Allow text to take available space
            color = ThemeAccessor.colors.text.copy.ink,
            style = ThemeAccessor.typography.copy
        )

        // The count appears only when limits is non-null and shouldShowAlert() is true. A null
        // current or max is shown as 0, so current=3 with max=null formats with 3 and 0.
        item.limits?.let {
            if (it.shouldShowAlert()) {
                Text(
                    text = stringResource(R.string.x_of_y_dec, it.current ?: 0L, it.max ?: 0L),
                    color = ThemeAccessor.colors.text.copy.ink,
                    style = ThemeAccessor.typography.copy,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

@Composable
fun SectionBrowseScreen(
    modifier: Modifier = Modifier,
    sectionName: String,
    items: List<UiModel>,
    event: (BrowseContract.Event) -> Unit
) {
    Text(
        text = sectionName,
        modifier = modifier
            .padding(start = Spacing2.twentyFour, top = Spacing2.twentyFour, end = Spacing2.twentyFour, bottom = Spacing2.sixteen)
            .fillMaxWidth(),
        color = ThemeAccessor.colors.text.copy.pencilOnPaper,
        style = ThemeAccessor.typography.heading
    )

    // Each row's click lambda captures its own item, so a tap reports that item's key. The same
    // key builds the row's test tag.
    items.fastForEach {
        ItemBrowseScreen(
            modifier = Modifier
                .instrumentClickableEnabled {
                    event(BrowseContract.Event.ItemClicked(it.key))
                }
                .tag(TestTags.getItemTag(it.key)), item = it)
    }
}
