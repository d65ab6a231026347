/*
 * Hosts the watchers Compose screen inside a fragment and records a screen view each time the
 * fragment resumes. onCreateView builds a ComposeView themed with GoTheme. onResume reads the
 * action bar title and hands it, with the class name, to the screen tracker supplied by
 * delegation.
 */
package com.norletix.go_app.features.watchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go_app.theme.GoTheme

class WatchersFragment : Fragment(), ScreenTracker by FirebaseScreenTracker() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    WatchersScreen(emptyList())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The safe-call chain gives null when the host isn't an AppCompatActivity or has no
        // support action bar or title, so the logged screen name may be null.
        val screenTitle = (activity as? AppCompatActivity)?.supportActionBar?.title?.toString()
        logScreenView(screenName = screenTitle, screenClass = WatchersFragment::class.java.simpleName)
    }

}
