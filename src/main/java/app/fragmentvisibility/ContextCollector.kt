/*
 * Builds the active contexts: the current screen name, if any, as a tag-only node, plus each
 * visible fragment's node info, all ordered by key.
 */
package app.fragmentvisibility

import androidx.annotation.RestrictTo
import app.tracking.ClassMapping
import app.tracking.ScreenTracker2

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal object ContextCollector {
  fun collectContexts(): List<ClassMapping> =
      mutableListOf<ClassMapping>()
          .apply {
            // No screen entry is added when the screen name is null.
            ScreenTracker2.screenName?.let { screenName ->
              add(ClassMapping.ViewNodeInfoBuilder().apply { setTag(screenName) }.build())
            }
            addAll(FragmentVisibilityTracker.getInstance().visibleFragments.map { it.nodeInfo })
          }
          .sortedWith(ContextComparator())

  class ContextComparator : Comparator<ClassMapping> {
    override fun compare(o1: ClassMapping, o2: ClassMapping): Int = compareValues(o1.key, o2.key)
  }
}
