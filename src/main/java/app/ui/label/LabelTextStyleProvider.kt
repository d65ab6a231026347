package app.ui.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Object responsible for providing text style for the label [LabelListItem]
 */
interface LabelTextStyleProvider {
    /**
     * Provide the appropriate text style for the label [LabelListItem].
     *
     * @return The [TextStyle] for the label
     */
    @Composable
    fun label(): TextStyle
}
