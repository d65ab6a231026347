package com.norletix.go_app

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.instrumentation.ViewInstrumentation
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.tracker.delegate.DefaultScreenTracker
import com.norletix.go.common.session.tracker.delegate.LifecycleAwareScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker

/**
 * Screen tracking and Fullstory calls are delegated to the default implementations, so subclasses
 * get both without overriding anything. It is a DialogFragment so that a subclass can also be shown
 * as a dialog (LocalCommentListDialogFragment); one added to a container, as navigation and
 * fragment transactions add them, shows no dialog and works as a plain fragment.
 */
abstract class BaseFragment : DialogFragment(), ScreenTracker by DefaultScreenTracker(),
    LifecycleAwareScreenTracker,
    FullstoryWrapper by FullstoryWrapperDelegate() {
    var setDisplayHomeAsUpEnabled: Boolean? = true
    var setHomeButtonEnabled: Boolean? = true
    var updateActionBar: Boolean = true

    override val screenName: String
        get() {
            // An empty name is reported when the fragment has no title.
            return supportActionBarTitle ?: ""
        }

    abstract val supportActionBarTitle: String?
    abstract val supportActionBarSubtitle: String?

    override fun onStart() {
        ViewInstrumentation.onFragmentResumed(this);
        super.onStart()
        (requireActivity() as? BaseActivity)?.updateActionBar(this)
    }

    override fun onResume() {
        super.onResume()
        // onStart has already run, so the action bar title logged here is the one set for this
        // fragment.
        val actionBarTitle = (activity as? AppCompatActivity)?.supportActionBar?.title?.toString()
        logScreenView(actionBarTitle, javaClass.simpleName)
        AlviVioApplication.updateAppBannerCount()
    }
}
