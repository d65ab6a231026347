/*
 * Shows the part-set list as a Compose screen inside a fragment, and asks the view model to load
 * the sets for the location given by the navigation argument. The view is built once in
 * onCreateView, but loading runs in onResume, so the list is refreshed each time the user comes
 * back to this screen.
 */
package com.norletix.go_app.features.parts.sets.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.norletix.go_app.theme.GoTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PartSetsListFragment : Hilt_PartSetsListFragment() {
    /**
     * Read lazily from the fragment's arguments when first used in onResume; if partLocationId is
     * missing, fromBundle throws at that point.
     */
    private val args by navArgs<PartSetsListFragmentArgs>()
    private val viewModel by viewModels<PartSetsListViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a view
            // rebuilt after back navigation starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    Scaffold {
                        PartSetsListScreen()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadPartSets(args.partLocationId)
    }
}
