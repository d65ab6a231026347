package suppression

import android.os.SystemClock

/**
 * Drops the repeats of one notification open: after [suppressDuplicates], [isSuppressing] answers true
 * for a short window, so the same tap seen by several hooks (onCreate, onNewIntent, ...) is tracked once.
 */
object EventSuppressor {
    private const val SUPPRESSION_WINDOW_MS = 1_000L

    @Volatile
    private var suppressUntil = 0L

    fun suppressDuplicates() {
        suppressUntil = SystemClock.elapsedRealtime() + SUPPRESSION_WINDOW_MS
    }

    fun isSuppressing(): Boolean = SystemClock.elapsedRealtime() < suppressUntil
}
