package app.features.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import divider.VerticalDivider

/** The short divider a list item draws after its label (16 dp high, in the stroke colour). */
@Composable
fun Divider(modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Box(modifier) {
        VerticalDivider(height = 16.dp)
    }
}
