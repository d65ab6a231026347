package modifiers

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/** Taps that arrive within this many milliseconds of the last handled one are ignored. */
private const val SINGLE_CLICK_WINDOW_MS = 500L

/**
 * A [clickable] that runs [onClick] once per tap: repeat taps arriving within
 * [SINGLE_CLICK_WINDOW_MS] of the last handled one are dropped.
 */
fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed {
    val lastClickTime = remember { mutableLongStateOf(0L) }
    clickable(enabled = enabled, onClickLabel = onClickLabel, role = role) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime.longValue == 0L || now - lastClickTime.longValue >= SINGLE_CLICK_WINDOW_MS) {
            lastClickTime.longValue = now
            onClick()
        }
    }
}
