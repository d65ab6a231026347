/*
 * Defers pageview resolution until invoked. It asks the pageview tracker for pageview info using
 * the state from an update result, the source manager, an optional pageview and the source's name,
 * which is null when there is no source.
 */
package app.events

import app.state.StateUpdateResult
import io.heap.core.common.proto.CommonProtos.PageviewInfo
import java.util.Date
import app.pageview.PageviewRecord
import app.pageview.SourceInfo
import app.pageviewinfo.PageviewTracker

internal class ResolvedPageviewInfoLambda(
  private val updateResults: StateUpdateResult,
  private val sdkCore: SdkCore,
  private val pageview: PageviewRecord?,
  private val sourceInfo: SourceInfo?,
  private val timestamp: Date
) {

  suspend operator fun invoke(): PageviewInfo {
    return PageviewTracker.resolvePageviewInfo(
        updateResults.state,
        sdkCore.sourceManager,
        pageview,
        sourceInfo?.name,
        timestamp
    )
  }
}
