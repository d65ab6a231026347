/*
 * Matches a view when the predicate accepts its parent; with no predicate, it never matches.
 */
package app.analytics

import android.view.View
import android.view.ViewGroup
import filtering.ParentPredicate

class ViewParentFilter(private val predicate: ParentPredicate?) : ViewFilter {

    override fun matches(thisView: View, withThisParent: ViewGroup): Boolean {
        predicate?.let { return it.test(withThisParent) }
        return false
    }
}
