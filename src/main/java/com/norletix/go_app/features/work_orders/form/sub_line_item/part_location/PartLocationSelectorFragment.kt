/*
 * Shows a single-select list of part locations for one part and reports the chosen one back to a
 * caller. newInstance packs the part and current selection into the arguments and keeps the
 * listener in a field; onCreate unpacks them into a view model, whose listData feeds the adapter.
 * Row taps go to the view model by position, Done hands the view model's selection to the
 * listener, and Cancel goes through the view model's cancel signal before the fragment closes.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.part_location

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentSelectorBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemSingleSelectBinding
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.work_order.form.sub_line_item.part_location.PartLocationSelectorViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.SingleSelectViewHolder
import com.norletix.go_app.views.list.SingleSelectViewHolderListener
import com.norletix.go_app.views.list.form.ListData

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class PartLocationSelectorFragment : Hilt_PartLocationSelectorFragment(),
  SingleSelectViewHolderListener {

  companion object {
    fun newInstance(
      part: Part,
      selectedPartLocation: PartLocation?,
      listener: PartLocationSelectorListener?,
    ): PartLocationSelectorFragment = PartLocationSelectorFragment().apply {
      arguments = Bundle().apply {
        // These keys must match the ones read back in onCreate.
        putParcelable("com.norletix.go_app.part", part)
        putParcelable("com.norletix.go_app.part_location", selectedPartLocation)
      }
      this.listener = listener
    }
  }

  /**
   * Kept only in this field, not in the arguments bundle.
   */
  private var listener: PartLocationSelectorListener? = null

  private lateinit var viewModel: PartLocationSelectorViewModel

  @Inject
  lateinit var sessionService: SessionService

  /**
   * Renders two row kinds: section headers and single-select rows.
   */
  private val partLocationAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
    override fun getLayoutId(position: Int, obj: ListData): Int {
      // onCreateViewHolder matches viewType against these same layout ids, so the two must stay in
      // step.
      return when (obj) {
        is SectionHeaderViewHolder.Model -> R.layout.item_section_header
        else -> R.layout.item_single_select
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      return when (viewType) {
        R.layout.item_section_header -> {
          val binding = ItemSectionHeaderBinding.inflate(layoutInflater, parent, false)
          SectionHeaderViewHolder(binding)
        }
        else -> {
          val binding = ItemSingleSelectBinding.inflate(layoutInflater, parent, false)
          // The fragment is passed as the row listener, so a tap reaches onItemSelected with the
          // row's position.
          SingleSelectViewHolder(binding, this@PartLocationSelectorFragment)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // API 33 and up use the typed getParcelable; older versions read untyped and safe-cast. The
    // outer cast throws if no Part was stored, so a part argument is required.
    val part = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      arguments?.getParcelable("com.norletix.go_app.part", Part::class.java)
    } else {
      arguments?.getParcelable<Parcelable>("com.norletix.go_app.part") as? Part
    }) as Part

    // May be null, meaning no location is preselected.
    val partLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      arguments?.getParcelable("com.norletix.go_app.part_location", PartLocation::class.java)
    } else {
      arguments?.getParcelable<Parcelable>("com.norletix.go_app.part_location") as? PartLocation
    }

    viewModel = ViewModelProvider(
      this,
      BaseViewModelFactory {
        // The factory runs only when no view model exists yet for this fragment, so an existing
        // one keeps its state.
        PartLocationSelectorViewModel(part, partLocation, sessionService.account)
      },
    )[PartLocationSelectorViewModel::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = FragmentSelectorBinding.inflate(inflater, container, false)
    binding.fragmentSelectorTb.title = getString(R.string.fragment_linked_service_task_selector_select_part_location)
    binding.fragmentSelectorBtnDone.setOnClickListener {
      // Does not close the fragment, and the value passed may be null.
      listener?.partLocationSelected(viewModel.selectedPartLocation())
    }
    binding.fragmentSelectorBtnCancel.setOnClickListener {
      viewModel.cancel()
    }
    binding.fragmentSelectorRv.apply {
      layoutManager = LinearLayoutManager(activity)
      adapter = partLocationAdapter
    }
    setObservers()
    return binding.root
  }

  private fun setObservers() {
    // Bound to the view lifecycle so updates stop when the view is destroyed.
    viewModel.cancel.observe(viewLifecycleOwner) { canCancel ->
      showCancelPrompt(canCancel)
    }
    viewModel.listData.observe(viewLifecycleOwner) { list ->
      partLocationAdapter.items = list
    }
  }

  private fun showCancelPrompt(canCancel: Boolean) {
    // A false value asks for confirmation: Discard closes, Keep Editing leaves the form open, and
    // without a context nothing happens.
    if (!canCancel) {
      context?.let {
        MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).setMessage(
          getString(R.string.discard_changes_form_plain_text),
        )
          .setPositiveButton(R.string.discard_form_plain_text) { _, _ ->
            dismiss()
          }
          .setNegativeButton(R.string.keep_editing_form_plain_text, null).show()
      }
    } else {
      dismiss()
    }
  }

  /**
   * The adapter position is forwarded unchanged for the view model to resolve.
   */
  override fun onItemSelected(isSelected: Boolean, position: Int) {
    viewModel.onItemSelected(isSelected, position)
  }
}
