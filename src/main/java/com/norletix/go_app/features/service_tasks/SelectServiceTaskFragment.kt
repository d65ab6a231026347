/*
 * A full-screen dialog that shows a Compose screen for choosing service tasks or a service
 * reminder for a vehicle, and returns the choice to the caller as a fragment result. Its setup
 * values are stored in the arguments bundle. The view model emits events, which onViewCreated
 * turns into either a result under one of two request keys followed by dismissal, or an opened
 * form for creating a new task. The Fullstory methods are passed straight to a delegate.
 */
package com.norletix.go_app.features.service_tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskViewEvent
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskViewModel
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.types.service_task.form.ServiceTaskFormFragment
import dagger.hilt.android.AndroidEntryPoint
import app.instrumentation.ViewInstrumentation
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectServiceTaskFragment() : Hilt_SelectServiceTaskFragment(), FullstoryWrapper {

  companion object {
    const val TAG = "SelectServiceTaskFragment"
    const val REQUEST_KEY_SERVICE_REMINDER = "REQUEST_KEY_SERVICE_REMINDER"
    const val REQUEST_KEY_SERVICE_TASK = "REQUEST_KEY_SERVICE_TASK"
  }

  /**
   * Values go into arguments rather than fields because Android recreates fragments through the
   * no-argument constructor, and only the arguments bundle survives that.
   */
  constructor(vehicleId: Int?, title: String? = null, allowMultiSelect: Boolean = false) : this() {
    arguments = bundleOf(
      "vehicle_id" to vehicleId,
      "com.norletix.go_app.toolbar_title" to title,
      "allow_multi_select" to allowMultiSelect,
    )
  }

  private val viewModel: SelectServiceTaskViewModel by viewModels()
  private val fullstoryDelegate = FullstoryWrapperDelegate()

  override fun fsIdentify(uid: String?) = fullstoryDelegate.fsIdentify(uid)
  override fun fsIdentify(uid: String?, userVars: Map<String, Any?>) = fullstoryDelegate.fsIdentify(uid, userVars)
  override fun fsAddClass(view: View, vararg classNames: String) = fullstoryDelegate.fsAddClass(view, *classNames)
  override fun fsAnonymize() = fullstoryDelegate.fsAnonymize()
  override fun fsUnmask(view: View) = fullstoryDelegate.fsUnmask(view)
  override fun isFsEnabled(): Boolean = fullstoryDelegate.isFsEnabled()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).apply {
      // Ties disposal of the composition to the fragment's view lifecycle, so it is released when
      // the view is destroyed even though the fragment itself stays alive.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        SelectServiceTaskFragmentContent()
      }
    }
  }

  override fun onStart() {
    ViewInstrumentation.onFragmentStart(this)
    super.onStart()
    // Runs after super.onStart, by which point the DialogFragment has shown its dialog window.
    setFullScreen()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val events = viewModel.events
    val owner = viewLifecycleOwner
    // Collect view events only while the view lifecycle is at least STARTED
    owner.lifecycleScope.launch {
      // Collection is cancelled when the view drops below STARTED and starts again when it returns
      // there, so dismiss and result calls only run while the view is visible.
      owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        events.collect { event ->
          when (event) {
            is SelectServiceTaskViewEvent.Close -> dismiss()
            is SelectServiceTaskViewEvent.SelectServiceReminder -> {
              val serviceReminder = event.reminder
              setFragmentResult(
                REQUEST_KEY_SERVICE_REMINDER,
                bundleOf("com.norletix.go_app.service_reminder" to serviceReminder)
              )
              dismiss()
            }
            is SelectServiceTaskViewEvent.SelectServiceTask -> {
              // Listeners on REQUEST_KEY_SERVICE_TASK receive either this array under the
              // service_tasks key or a single item under selected_service_task from the create
              // path, so they must check both keys.
              setFragmentResult(
                REQUEST_KEY_SERVICE_TASK,
                bundleOf("com.norletix.go_app.service_tasks" to event.tasks.toTypedArray())
              )
              dismiss()
            }
            is SelectServiceTaskViewEvent.CreateServiceTask -> {
              // The form is shown on the parent fragment manager. When it saves, its callback
              // publishes the new item as this fragment's result and closes this selector too.
              ServiceTaskFormFragment.newInstance(event.name, object : SelectableFormListener {
                override fun newSelectableItemSaved(selectableItem: Selectable) {
                  setFragmentResult(
                    REQUEST_KEY_SERVICE_TASK,
                    bundleOf("com.norletix.go_app.selected_service_task" to selectableItem)
                  )
                  dismiss()
                }
              }).show(parentFragmentManager, "ServiceTaskFormFragment")
            }
          }
        }
      }
    }
  }
}
