/*
 * Lists the contacts watching one equipment item, built on a generated Hilt parent of the shared
 * watchers fragment. The list view model belongs to this fragment, while the equipment view model
 * is shared with the activity. When the base reports a watch change, the equipment is reloaded for
 * the other detail screens. The action bar subtitle and the success messages all read
 * watchableNumber. Tapping a watcher opens that contact's overview.
 */
package com.norletix.go_app.features.equipment.detail.watchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletix.go_app.EquipmentDetailDirections
import com.norletix.go_app.R
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.view_models.equipment.EquipmentViewModel
import com.norletix.go_app.view_models.equipment.detail.watchers.EquipmentWatchersViewModel
import com.norletix.go_app.features.WatchersFragment

@StabilityInferred(parameters = 0)
class EquipmentWatchersFragment : Hilt_EquipmentWatchersFragment<Equipment, EquipmentWatchersViewModel>() {

    override val listViewModel: EquipmentWatchersViewModel by viewModels()
    /**
     * This is activity-scoped, so it is the same instance the other equipment detail screens use.
     */
    private val sharedViewModel: EquipmentViewModel by activityViewModels()

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clear menu items
        menu.clear()
        // super is called after the clear, so only items added from here on are kept.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The watchers reload every time the view is created, including when the fragment comes
        // back from the back stack.
        loadWatchers()

        (activity as? TabActivity)?.updateActionBar(this)
        return view
    }

    /**
     * Called by the base after a watch or unwatch succeeds, and it refreshes the shared equipment.
     */
    override fun isWatchedUpdated() {
        sharedViewModel.reloadEquipment()
    }

    /**
     * A getter, so the value is read from the view model on each access rather than stored.
     */
    override val supportActionBarSubtitle get() = listViewModel.watchableNumber

    override val successfulWatchMessage: String get() =
        getString(R.string.fragment_equipment_watchers_watch_successful, listViewModel.watchableNumber)

    override val successfulUnwatchMessage: String get() =
        getString(R.string.fragment_equipment_watchers_unwatch_successful, listViewModel.watchableNumber)

    override fun onWatcherSelected(contact: Contact) {
        // A null contact id skips navigation.
        contact.id?.toInt()?.let { userId ->
            EquipmentDetailDirections.actionGlobalViewContactOverview(userId, contact.name).apply {
                findNavController().safeNavigate(this)
            }
        }
    }
}
