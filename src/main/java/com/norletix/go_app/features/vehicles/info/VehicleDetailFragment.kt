/*
 * Provides a base for vehicle detail screens that show one list in a RecyclerView, leaving the
 * list adapter and data observers to subclasses. onCreateView inflates the binding, builds and
 * attaches the subclass adapter, then calls setObservers, so observers can rely on both binding
 * and listAdapter being set. The edit menu item's visibility follows isEditable, and each resume
 * logs a screen view named after the action bar title.
 */
package com.norletix.go_app.features.vehicles.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentDetailBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

/**
 * Base Vehicle detail fragment. It tracks screen views through [FirebaseScreenTracker],
 * using the action bar title as the screen name.
 */
abstract class VehicleDetailFragment : Fragment(), ScreenTracker by FirebaseScreenTracker() {

  protected lateinit var listAdapter: ListItemRecyclerViewAdapter<ListData>
  protected lateinit var binding: FragmentDetailBinding

  /**
   * Subclasses return false to hide the edit item in onCreateOptionsMenu.
   */
  open fun isEditable(): Boolean {
    return true
  }

  private fun setupRecyclerView() {
    // A new adapter is requested on each view creation and stored, so subclass observers can push
    // data into it.
    this.listAdapter = this.listAdapter()

    binding.fragmentDetailRv.apply {
      setHasFixedSize(true)

      layoutManager = LinearLayoutManager(activity)
      this.adapter = listAdapter
    }
  }

  abstract fun setObservers()
  abstract fun listAdapter(): ListItemRecyclerViewAdapter<ListData>

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    // This class inflates no menu, so the safe call leaves visibility untouched when no edit item
    // was added.
    menu.findItem(R.id.menu_item_edit_vehicle_info)?.isVisible = isEditable()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentDetailBinding.inflate(inflater, container, false)

    // Order matters: binding must exist before the RecyclerView setup, and listAdapter must be set
    // before observers use it.
    setupRecyclerView()
    setObservers()
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    val appCompatActivity = activity as? AppCompatActivity
    // Null when the host is not an AppCompatActivity or has no action bar or title; it is passed
    // on unchanged.
    val screenName = appCompatActivity?.supportActionBar?.title?.toString()

    logScreenView(screenName, javaClass.simpleName)
  }
}
