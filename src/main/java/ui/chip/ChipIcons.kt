package ui.chip

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icons the chip bar puts in its own chips. */
object ChipIcons {
    /** The cross on the chip that clears every selection. */
    fun clear(): @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
        )
    }
}
