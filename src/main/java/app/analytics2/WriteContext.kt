package app.analytics2

import androidx.annotation.AnyThread
import app.batch.BatchWriter
import app.data.DataWriter
import app.rum.RumEvent

interface WriteContext {
    val writer: DataWriter
    fun sendEvent(event: Any)

    /**
     * Runs [callback] with a [RumEvent] and a [BatchWriter]; [forceNewBatch] asks for a new batch.
     */
    @AnyThread
    fun withWriteContext(forceNewBatch: Boolean = false, callback: (RumEvent, BatchWriter) -> Unit)

    /**
     * The caller chooses ResolvedTarget; the signature does not check it against the feature.
     */
    fun <ResolvedTarget : Feature> unwrap(): ResolvedTarget
}
