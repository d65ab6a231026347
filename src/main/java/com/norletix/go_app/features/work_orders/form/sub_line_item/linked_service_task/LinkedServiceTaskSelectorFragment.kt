/*
 * Shows the service tasks passed in its arguments as a single-select list and reports the chosen
 * one to a listener. newInstance packs the tasks and the current selection into a Bundle, and
 * onCreate unpacks them to build the view model, which holds the selection state and produces the
 * row models. onCreateView connects the list to the view model's listData. Row taps go through
 * onItemSelected to the view model, and Done passes viewModel.linkedServiceTask() to the listener.
 * onCreate must run before onCreateView because the view model is lateinit.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.linked_service_task

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentSelectorBinding
import com.norletix.go_app.databinding.ItemSingleSelectBinding
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.work_order.form.sub_line_item.linked_service_task.LinkedServiceTaskSelectorViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleSelectViewHolder
import com.norletix.go_app.views.list.SingleSelectViewHolder.Model
import com.norletix.go_app.views.list.SingleSelectViewHolderListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LinkedServiceTaskSelectorFragment : Hilt_LinkedServiceTaskSelectorFragment(), SingleSelectViewHolderListener {

	private lateinit var viewModel: LinkedServiceTaskSelectorViewModel
	private var listener: LinkedServiceTaskSelectorListener? = null

	/**
	 * Every row uses the single-select layout, and each view holder reports taps back to this
	 * fragment as its listener.
	 */
	private val linkedServiceTaskAdapter: ListItemRecyclerViewAdapter<SingleSelectViewHolder.Model> = object : ListItemRecyclerViewAdapter<Model>() {
		override fun getLayoutId(position: Int, obj: Model): Int {
			return R.layout.item_single_select
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = ItemSingleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SingleSelectViewHolder(itemBinding, this@LinkedServiceTaskSelectorFragment)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// API 33 and up use the typed getter; older versions need the untyped call plus a per-element cast.
		val serviceTasks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getParcelableArray(SERVICE_TASKS_KEY, WorkOrderLineItem::class.java)
		} else {
			// The per-element cast throws ClassCastException if any stored element is not a
			// WorkOrderLineItem.
			arguments?.getParcelableArray(SERVICE_TASKS_KEY)?.map { it as WorkOrderLineItem }?.toTypedArray()
		}
		val selectedServiceTask = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getParcelable(SELECTED_SERVICE_TASK_KEY, WorkOrderLineItem::class.java)
		} else {
			// The safe cast yields null for a missing or mismatched value, so the view model then
			// starts with no selection.
			arguments?.getParcelable<Parcelable>(SELECTED_SERVICE_TASK_KEY) as? WorkOrderLineItem
		}

		// The factory lambda runs only when this fragment's store has no such view model yet; the
		// !! throws if the arguments lack the task array.
		viewModel = ViewModelProvider(this, BaseViewModelFactory { LinkedServiceTaskSelectorViewModel(serviceTasks!!.toList(), selectedServiceTask) })
			.get(LinkedServiceTaskSelectorViewModel::class.java)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSelectorBinding.inflate(inflater, container, false)

		binding.fragmentSelectorTb.title =  getString(R.string.fragment_linked_service_task_selector_select_service_task)

		binding.fragmentSelectorBtnDone.setOnClickListener {
			// Done reports the view model's current choice; when no listener was set, nothing is
			// sent.
			listener?.linkedServiceTaskSelected(viewModel.linkedServiceTask())
		}

		binding.fragmentSelectorBtnCancel.setOnClickListener { dismiss() }

		binding.fragmentSelectorRv.run {
			layoutManager = LinearLayoutManager(activity)
			adapter = linkedServiceTaskAdapter
		}

		setObservers()

        return binding.root
	}

	// Private instance methods
	private fun setObservers() {
		// Observing with viewLifecycleOwner stops updates once the view is destroyed and avoids
		// stacking observers when the view is recreated.
		viewModel.listData.observe(viewLifecycleOwner, { listData: List<Model> ->
			linkedServiceTaskAdapter.setItems(listData)
		})
	}

	// SingleSelectViewHolderListener
	override fun onItemSelected(isSelected: Boolean, position: Int) {
		// The row position is passed through unchanged, so it indexes the list the view model last
		// published to the adapter.
		viewModel.itemSelected(isSelected, position)
	}

	// Public static methods
	companion object {

		private const val SERVICE_TASKS_KEY = "com.norletix.go_app.service_tasks"
		private const val SELECTED_SERVICE_TASK_KEY = "com.norletix.go_app.selected_service_task"

		fun newInstance(serviceTasks: List<WorkOrderLineItem>, selectedServiceTask: WorkOrderLineItem?, listener: LinkedServiceTaskSelectorListener?): LinkedServiceTaskSelectorFragment {
			return LinkedServiceTaskSelectorFragment().apply {
				val bundle = Bundle()
				bundle.putParcelableArray(SERVICE_TASKS_KEY, serviceTasks.toTypedArray())
				bundle.putParcelable(SELECTED_SERVICE_TASK_KEY, selectedServiceTask)

				arguments = bundle
				// The listener is kept only in this field, not in the arguments bundle.
				this.listener = listener
			}
		}
	}
}
