/*
 * Base HTTP engine that owns a lazily built coroutine context, combining a silent supervisor, the
 * dispatcher and a name derived from engineName. Close takes effect only once and completes the
 * context's job when that job is a CompletableJob.
 */
package app.http.engine

import app.http.client.HttpClient
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import io.ktor.util.SilentSupervisor
import kotlinx.coroutines.Job

public abstract class AbstractEngine(private val engineName: String) : DslConfig {

    /**
     * Changed only through CLOSED_UPDATER; 0 means open and 1 means closed.
     */
    @Volatile
    private var closed = 0

    /**
     * Because this is lazy, an overridden dispatcher is read on first access, not while the base
     * constructor runs.
     */
    override val coroutineContext: CoroutineContext by lazy {
        SilentSupervisor() + dispatcher + CoroutineName(engineName + "-context")
    }

    public open val dispatcher: CoroutineDispatcher = defaultDispatcher()

    public override fun install(client: HttpClient): Unit = super.install(client)

    public override fun supportedCapabilities(): Set<Key2<*>> = super.supportedCapabilities()


    public override fun close() {
        if (CLOSED_UPDATER.compareAndSet(this, 0, 1)) {
            (coroutineContext[Job] as? CompletableJob)?.complete()
        }
    }

    private companion object {

        private val CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            AbstractEngine::class.java,
            "closed",
        )
    }
}
