package app.analytics

import android.webkit.WebView
import com.solraren.android.sdk.ViewNode2
import com.solraren.android.sdk.ViewVisibilityChecker
import l0.TrackedNode
import x0.hasClassName

/**
 * Determines whether a [TrackedNode] should be kept.
 *
 * A [ViewNode2] is kept when its view is visible and is neither a WebView,
 * a `NavigationMenuView` nor a `ViewPager2`; any other node is kept when it
 * has a parent.
 *
 * @property tracker Used to apply the visibility rule on [ViewNode2] instances.
 */
class ViewFilterAction(private val tracker: ViewVisibilityChecker) : (TrackedNode) -> Boolean {
    override fun invoke(view: TrackedNode): Boolean {
        // Any node that is not a ViewNode2 is kept only when it has a parent, so such a root is
        // always dropped.
        return when (view) {
            is ViewNode2 -> {
                val target = view.view
                // Visibility is checked first; the class-name checks run only for visible views.
                // ViewPager2 is matched by substring of the runtime class name.
                tracker.isVisible(target)
                        && target !is WebView
                        && !target.hasClassName("NavigationMenuView")
                        && !target.javaClass.name.contains("androidx.viewpager2.widget.ViewPager2")
            }
            else -> view.parent() != null
        }
    }
}
