/*
 * Holds a source and timestamp; invoking it reports backgrounding to that source at that time.
 */
package app.events

import io.heap.core.api.plugin.contract.Source
import java.util.Date

internal class BackgroundSourceLambda(
  private val source: Source,
  private val timestamp: Date
) {

  suspend operator fun invoke() {
    source.onApplicationBackgrounded(timestamp)
  }
}
