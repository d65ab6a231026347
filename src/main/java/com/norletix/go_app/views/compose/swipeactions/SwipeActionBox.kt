/*
 * Draws one 93dp-wide tile for a swipe action: the option's background colour, and a centred icon
 * tinted with the option's icon colour above its label. Tapping anywhere on the tile passes the
 * whole option back to the caller. getSwipeActionBoxTestTag builds the tag that tests use to find
 * a tile from the option's action and id. K is the type of the action key, and its toString also
 * feeds the icon's content description.
 */
package com.norletix.go_app.views.compose.swipeactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme

/**
 * The click callback gets the full option rather than only its key, so the caller can read its id,
 * text and action together.
 */
@Composable
fun <K> SwipeActionBox(
    modifier: Modifier = Modifier,
    option: SwipeActionOption<K>,
    onClick: (SwipeActionOption<K>) -> Unit,
) {
    // Background comes before clickable in the chain, so the press feedback is drawn over the
    // coloured tile.
    Column(
        modifier =
            modifier
                .width(93.dp)
                .background(option.backgroundColor)
                .testTag(getSwipeActionBoxTestTag(option))
                .clickable {
                    onClick(option)
                },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The content description is the action key's text; for example,
        // PreviewActionKeys.ACTION_A gives "ACTION_A".
        Image(
            painter = painterResource(id = option.iconResourceId),
            contentDescription = option.action.toString(),
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(option.iconColor),
        )
        // The label is always white, whatever iconColor the option sets.
        Text(
            text = option.text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = NorletixTheme.color.white,
            style = NorletixTheme.typography.callout2,
        )
    }
}

/**
 * Joins the action key and id with an underscore; for example, ACTION_B with an id of 3 gives
 * "ACTION_B_3". Two options with the same action and id get the same tag.
 */
fun <K> getSwipeActionBoxTestTag(action: SwipeActionOption<K>) = "${action.action}_${action.id}"
