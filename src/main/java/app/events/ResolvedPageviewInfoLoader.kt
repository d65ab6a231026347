/*
 * Asks PageviewTracker to resolve which pageview info an event should carry. It uses the current
 * state of a state update result, the SDK's context provider, the pageview record, the optional
 * source's identifier (null when no source is given) and the timestamp.
 */
package app.events

import io.heap.core.common.proto.CommonProtos.PageviewInfo
import model.PageviewRecord
import model.SourceInfo
import java.util.Date
import pageview.PageviewTracker
import state.StateUpdateResult

/**
 * Resolves the pageview info for the given pageview and source.
 */
internal class ResolvedPageviewInfoLoader(
    private val updateResults: StateUpdateResult,
    private val sdkCore: HeapApiImpl,
    private val pageview: PageviewRecord,
    private val sourceInfo: SourceInfo?,
    private val timestamp: Date
) {
    suspend operator fun invoke(): PageviewInfo? {
        val result = updateResults.currentState
        return PageviewTracker.resolvePageviewInfo(
            environmentState = result,
            contextProvider = sdkCore.contextProvider,
            pageviewRecord = pageview,
            pageviewSourceIdentifier = sourceInfo?.identifier,
            timestamp = timestamp
        )
    }
}
