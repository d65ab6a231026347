/*
 * Resolves pageview info for an interaction that is still being built and attaches it to that
 * builder. It reads a given recording state directly, and a null source passes a null name.
 */
package app.events

import app.state.RecordingState
import app.tracking.InteractionEventBuilder
import java.util.Date
import app.pageview.PageviewRecord
import app.pageview.SourceInfo
import app.pageviewinfo.PageviewTracker

internal class UncommittedInteractionLambda(
    private val interactionEvent: InteractionEventBuilder,
    private val currentState: RecordingState,
    private val sdkCore: SdkCore,
    private val pageview: PageviewRecord?,
    private val sourceInfo: SourceInfo?,
    private val timestamp: Date
) {

  suspend operator fun invoke() {
    val pageviewInfo = PageviewTracker.resolvePageviewInfo(
        currentState, sdkCore.sourceManager, pageview, sourceInfo?.name, timestamp
    )
    // The builder is changed in place and nothing is returned.
    interactionEvent.setPageview(pageviewInfo)
  }
}
