/*
 * Pairs a scroll recorder with a snapshot pausing controller, with no behavior.
 */
package app.analytics

import com.solraren.android.sdk.ScrollRecorder

class ScrollSnapshotController(
    val scrollRecorder: ScrollRecorder,
    val snapshotPausingController: SnapshotPausingController
) {

}
