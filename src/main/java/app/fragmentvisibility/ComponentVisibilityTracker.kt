/*
 * Debounces fragment visibility changes on the main thread and reports which components became
 * visible or invisible since the last report. Each change notification reposts one runnable 100 ms
 * later. When it runs, the previous and current visible sets are normalized, diffed both ways, and
 * any difference goes to ComponentTransitionReporter. Activity config pause and resume callbacks
 * move a three-state flag, so the first diff after a configuration change compares keys without
 * fragment hashes, and that diff then resets the flag.
 */
package app.fragmentvisibility

import android.os.Handler
import android.os.Looper
import app.errors.ErrorReporter
import app.lifecycle.ActivityLifecycleTracker

internal class ComponentVisibilityTracker :
    FragmentVisibilityTracker.VisibleFragmentsListener, ActivityLifecycleTracker.ConfigListener {
  companion object {
    private val instance = ComponentVisibilityTracker()

    @JvmStatic fun getInstance(): ComponentVisibilityTracker = instance

    private fun updateVisibleComponents(
        visibleComponentTracker: ComponentVisibilityTracker
    ) {
      try {
        if (ErrorReporter.isDisabled()) return

        // Both snapshots are normalized under the same config state. After a rotation, a fragment
        // whose hash was 123 before and 456 after maps to hash 0 on both sides, so it is not
        // reported as a transition.
        val preparedPreviousVisibleComponents =
            visibleComponentTracker.prepareComponents(visibleComponentTracker.visibleComponents)
        val preparedCurrentVisibleComponents =
            visibleComponentTracker.prepareComponents(
                FragmentVisibilityTracker.getInstance().visibleFragments)
        val invisibleComponents = preparedPreviousVisibleComponents.toMutableList()
        val visibleComponents = preparedCurrentVisibleComponents.toMutableList()
        // Each element removes one equal entry. This leaves previous minus current as the
        // invisible list and current minus previous as the visible list.
        for (preparedPreviousVisibleComponent in preparedCurrentVisibleComponents) {
          invisibleComponents.remove(preparedPreviousVisibleComponent)
        }
        for (preparedCurrentVisibleComponent in preparedPreviousVisibleComponents) {
          visibleComponents.remove(preparedCurrentVisibleComponent)
        }

        // Only track events if a there were changes
        if (invisibleComponents.isNotEmpty() || visibleComponents.isNotEmpty()) {
          ComponentTransitionReporter.trackComponentTransition(
              invisibleToVisible = visibleComponents.map(FragmentInfo.ComponentData::nodeInfo),
              visibleToInvisible = invisibleComponents.map(FragmentInfo.ComponentData::nodeInfo),
          )
        }

        // Reset only after both snapshots are prepared, so the hash-free comparison applies to
        // exactly one diff.
        if (visibleComponentTracker.configChangeState ==
            ComponentVisibilityTracker.ConfigChangeState.CONFIG_CHANGE_COMPLETED)
            visibleComponentTracker.configChangeState =
                ComponentVisibilityTracker.ConfigChangeState.NO_CONFIG_CHANGE_DETECTED

        // Stores the raw, unnormalized set, so the next run normalizes it under whatever config
        // state holds then.
        visibleComponentTracker.visibleComponents =
            FragmentVisibilityTracker.getInstance().visibleFragments.toMutableSet()
      } catch (death: ThreadDeath) {
        // ThreadDeath is rethrown so thread termination still works; any other throwable is
        // reported instead of propagating.
        throw death
      } catch (e: Throwable) {
        ErrorReporter.report(e)
      }
    }
  }

  private val handler = Handler(Looper.getMainLooper())
  private var configChangeState: ConfigChangeState = ConfigChangeState.NO_CONFIG_CHANGE_DETECTED

  private var visibleComponents = mutableSetOf<FragmentInfo.ComponentData>()
  private val updateRunnable = Runnable { updateVisibleComponents(this) }

  private fun prepareComponents(set: Set<FragmentInfo.ComponentData>): List<FragmentInfo.ComponentData> {
    return set
        .map {
          var componentData = it
          if (configChangeState == ConfigChangeState.CONFIG_CHANGE_COMPLETED) {
            // if config change happens, generate keys without hash
            componentData = componentData.copy(fragmentHash = 0)
          } else if (componentData.tag != null) {
            // ignore fragment hash if the tag is present
            componentData = componentData.copy(fragmentHash = 0)
          }
          componentData
        }
        .sortedWith(ComponentComparator())
  }

  override fun onVisibleFragmentsChanged(visibleFragments: Set<FragmentInfo.ComponentData>) {
    // Cancelling the pending run first means a burst of changes within 100 ms produces a single
    // diff. The passed set is unused because the run reads the tracker's set itself.
    handler.removeCallbacks(updateRunnable)
    handler.postDelayed(updateRunnable, 100)
  }

  override fun onConfigPaused() {
    configChangeState = ConfigChangeState.CONFIG_CHANGE_STARTED
  }

  override fun onConfigResumed() {
    configChangeState = ConfigChangeState.CONFIG_CHANGE_COMPLETED
  }

  enum class ConfigChangeState {
    NO_CONFIG_CHANGE_DETECTED,
    CONFIG_CHANGE_STARTED,
    CONFIG_CHANGE_COMPLETED
  }

  class ComponentComparator : Comparator<FragmentInfo.ComponentData> {
    override fun compare(o1: FragmentInfo.ComponentData, o2: FragmentInfo.ComponentData): Int =
        compareValues(o1.nodeInfo.key, o2.nodeInfo.key)
  }
}
