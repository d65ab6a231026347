package app.fragmentvisibility

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.config.TagKeys

internal object FragmentEventDispatcher {

    fun onResumed(fragmentState: FragmentVisibilityTracker, fragment: FragmentInfo) {
        fragmentState.onFragmentResumed(fragment)
    }

    fun onPaused(fragmentState: FragmentVisibilityTracker, fragment: FragmentInfo) {
        fragmentState.onFragmentPaused(fragment)
    }

    /** A fragment's user-visible hint changed (setUserVisibleHint), so its visibility is read again. */
    fun onVisibilityHintChanged(fragmentState: FragmentVisibilityTracker, fragment: FragmentInfo) {
        fragmentState.onFragmentVisibilityHintChanged(fragment)
    }

    /**
     * Tagging happens before the tracker is told, so the view already carries the fragment class
     * when nodes are collected. Only SupportFragmentInfo views are tagged.
     */
    fun onViewCreated(fragmentState: FragmentVisibilityTracker, fragment: FragmentInfo) {
        (fragment as? SupportFragmentInfo)?.fragment?.apply {
            tagFragmentView(this)
        }

        fragmentState.onFragmentViewCreated(fragment)
    }

    fun onHidden(fragmentState: FragmentVisibilityTracker, fragment: FragmentInfo) {
        fragmentState.onFragmentHidden(fragment)
    }

    /**
     * If a view corresponding to a fragment can be found, tag it with the fragment's class name
     *
     * For a DialogFragment the dialog window's decor view is tagged instead of [Fragment.getView].
     */
    private fun tagFragmentView(fragment: Fragment?) {
        val view: View? = if (fragment is DialogFragment) {
            fragment.dialog?.window?.decorView
        } else {
            fragment?.view
        }

        // fragment is non-null whenever view is, so the !! cannot throw. canonicalName is null for
        // anonymous and local classes, which leaves the tag null.
        view?.setTag(TagKeys.fragmentClass, fragment!!::class.java.canonicalName)
    }
}
