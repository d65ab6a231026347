/*
 * Supplies the PaddingValues that ListItem applies inside its clickable area.
 */
package app.features.list

import androidx.compose.foundation.layout.PaddingValues

interface ListItemPadding {
    val padding: PaddingValues
}
