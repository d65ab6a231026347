package norlavo.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.ReplayState
import app.analytics.NorlaVoController
import app.analytics.StateEvent

/**
 * Lifecycle observer that records foreground/background state events for session replay
 * and stops recording when the app goes to the background.
 */
internal class NorlaVoLifecycleObserver(
    private val replayController: NorlaVoController
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // App came to foreground
        val stateStore = replayController.stateStore
        // Both callbacks append under the store's lock, with the timestamp taken inside it, so
        // entries added here follow time order.
        synchronized(stateStore) {
            val state = ReplayState.FOREGROUND
            val event = StateEvent(System.currentTimeMillis(), state)
            stateStore.stateEvents.add(event)
            stateStore.logger.debug("Session Replay state event added: $state")
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // App went to background
        val stateStore = replayController.stateStore
        // The BACKGROUND event is recorded and the lock released before stopRecording runs.
        synchronized(stateStore) {
            val state = ReplayState.BACKGROUND
            val event = StateEvent(System.currentTimeMillis(), state)
            stateStore.stateEvents.add(event)
            stateStore.logger.debug("Session Replay state event added: $state")
        }

        // Explicitly stop recording when going to background
        replayController.stopRecording()
    }
}
