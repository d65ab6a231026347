package app.compose.wrappers

import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.text.input.TextFieldValue
import java.util.WeakHashMap

/**
 * Decides which text changes of a field are recorded: one per burst of typing. A change is let
 * through when its value differs from the last one recorded for the same field (recompose scope)
 * and at least [quietPeriodMs] have passed since then.
 */
internal class DefaultEventGate(private val quietPeriodMs: Long = 1_000L) {
    private class Last(var value: String?, var timestamp: Long)

    private val lastByScope = WeakHashMap<RecomposeScope, Last>()

    @Synchronized
    fun shouldDispatch(scope: RecomposeScope, timestamp: Long, value: String): Boolean {
        val last = lastByScope[scope]
        if (last == null) {
            lastByScope[scope] = Last(value, timestamp)
            return true
        }
        if (last.value == value || timestamp - last.timestamp < quietPeriodMs) return false
        last.value = value
        last.timestamp = timestamp
        return true
    }

    /** Sets the value a field starts with, so the first change is measured against it. */
    @Synchronized
    fun seed(scope: RecomposeScope, value: String) {
        if (!lastByScope.containsKey(scope)) lastByScope[scope] = Last(value, 0L)
    }
}

/** Gates TextFieldValue changes by their text only; moving the cursor or selection records nothing. */
internal class TextStateTracker(private val gate: DefaultEventGate) {
    fun track(scope: RecomposeScope, initialText: String) = gate.seed(scope, initialText)

    fun shouldDispatch(scope: RecomposeScope, timestamp: Long, value: TextFieldValue): Boolean =
        gate.shouldDispatch(scope, timestamp, value.text)
}
