/*
 * Wraps a tap callback so that each call first reports a RUM tap action named after the target,
 * then runs the callback currently held in the Compose state.
 */
package com.datadog.android.compose

import androidx.compose.runtime.State
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumMonitor

internal class TapActionTracker(
    private val targetName: String,
    private val attributes: Map<String, Any> = emptyMap(),
    private val onTap: State<() -> Unit>,
    private val rumMonitor: RumMonitor = GlobalRumMonitor.get()
) : () -> Unit {

    override fun invoke() {
        // The title key is added last, so it overrides any same key already in attributes.
        rumMonitor.addAction(
            type = RumActionType.TAP,
            name = targetName,
            attributes = attributes +
                mapOf("action.target.title" to targetName)
        )
        onTap.value.invoke()
    }
}
