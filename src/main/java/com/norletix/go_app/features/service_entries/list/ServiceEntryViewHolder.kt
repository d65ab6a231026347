/*
 * Fills one row of the service entry list from an entry that may be null. The row shows a
 * formatted and a relative date, a total cost only when the vehicle permits reading cost
 * information, the vendor, the odometer, the work order number, and two horizontal label lists for
 * service tasks and issues. Each holder builds its two nested adapters once and reuses them on
 * every bind, and it creates the layout managers lazily on first use. Because rows are recycled,
 * bind sets or clears every view each time.
 */
package com.norletix.go_app.features.service_entries.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemLabelBinding
import com.norletix.go_app.databinding.ItemServiceEntryBinding
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.LabelViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import org.ocpsoft.prettytime.PrettyTime

class ServiceEntryViewHolder(
    private val binding: ItemServiceEntryBinding,
    private val vehicle: Vehicle?,
    private val currencySymbol: String?,
    private val listener: ServiceEntryViewHolderListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each nested list has its own manager because a LayoutManager can be attached to only one
     * RecyclerView.
     */
    private val issuesViewManager: LinearLayoutManager by lazy {
        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }
    private val serviceTasksViewManager: LinearLayoutManager by lazy {
        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }
    /**
     * Every issue label uses item_label, and, unlike the task adapter, no click callback is passed
     * to LabelViewHolder.
     */
    private val issuesAdapter =
        object : ListItemRecyclerViewAdapter<LabelViewHolder.Model>() {
            override fun getLayoutId(position: Int, obj: LabelViewHolder.Model): Int {
                return R.layout.item_label
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val binding = ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LabelViewHolder(binding)
            }
        }
    private val serviceTasksAdapter =
        object : ListItemRecyclerViewAdapter<LabelViewHolder.Model>() {
            override fun getLayoutId(position: Int, obj: LabelViewHolder.Model): Int {
                return R.layout.item_label
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val binding = ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // A tap on a task label acts as a tap on the whole service entry
                return LabelViewHolder(binding) { this@ServiceEntryViewHolder.binding.root.callOnClick() }
            }
        }

    /**
     * A null entry, or a null or empty issue list, hides the list with GONE so a recycled row does
     * not show the previous entry's labels. Otherwise the list is made visible and its items are
     * replaced.
     */
    private fun setIssueLabels(serviceEntry: ServiceEntry?) {
        val issues = serviceEntry?.issues
        if (!issues.isNullOrEmpty()) {
            binding.itemServiceEntryRvIssues.visibility = View.VISIBLE
            binding.itemServiceEntryRvIssues.layoutManager = issuesViewManager
            binding.itemServiceEntryRvIssues.adapter = issuesAdapter

            // Each issue becomes one label carrying its name and the two red color resources.
            val models = issues.map {
                LabelViewHolder.Model(
                    it.name,
                    R.color.fl_red_25,
                    R.color.fl_red_500
                )
            }
            issuesAdapter.setItems(models)
        } else {
            binding.itemServiceEntryRvIssues.visibility = View.GONE
        }
    }

    /**
     * Works like setIssueLabels, but for service tasks, with blue colors and a task adapter whose
     * labels forward taps to the row.
     */
    private fun setServiceTaskLabels(serviceEntry: ServiceEntry?) {
        val tasks = serviceEntry?.serviceTasks
        if (!tasks.isNullOrEmpty()) {
            binding.itemServiceEntryRvServiceTasks.visibility = View.VISIBLE
            binding.itemServiceEntryRvServiceTasks.layoutManager = serviceTasksViewManager
            binding.itemServiceEntryRvServiceTasks.adapter = serviceTasksAdapter

            val models = tasks.map {
                LabelViewHolder.Model(
                    it.name,
                    R.color.fl_blue_25,
                    R.color.fl_blue_500
                )
            }
            serviceTasksAdapter.setItems(models)
        } else {
            binding.itemServiceEntryRvServiceTasks.visibility = View.GONE
        }
    }

    fun bind(data: ServiceEntry?) {
        // parseTimeStamp is tried first, and parseYearMonthDay is used only when that gives null,
        // so either date format is displayed. A null entry or date leaves dateTime null.
        val dateTime = data?.date?.let { it.parseTimeStamp() } ?: data?.date?.let { it.parseYearMonthDay() }
        // A null dateTime sets null text, which clears any date left from a previous binding.
        binding.itemServiceEntryTxtDate.text = dateTime?.formatToMonthDayYear()
        // The relative text is computed fresh from the current time on each bind, and it is empty
        // when there is no date.
        binding.itemServiceEntryTxtRelativeDate.text = dateTime?.let { PrettyTime().format(it) } ?: ""

        // Total cost is only shown when the vehicle allows reading cost information
        if (vehicle != null && vehicle.canRead(PermissionTypes.SERVICE_ENTRIES_COST_INFORMATION)) {
            binding.itemServiceEntryTxtTotalCost.visibility = View.VISIBLE
            // A missing total amount is shown as a formatted 0.0 rather than blank.
            binding.itemServiceEntryTxtTotalCost.text =
                (data?.totalAmount ?: 0.0).formatCurrency(currencySymbol)
        } else {
            binding.itemServiceEntryTxtTotalCost.visibility = View.GONE
        }

        binding.itemServiceEntryTxtVendor.text = data?.vendorName
        this.setServiceTaskLabels(data)
        this.setIssueLabels(data)
        // This is null, clearing the view, when either the vehicle or the entry is null.
        binding.itemServiceEntryTxtOdometer.text = vehicle?.let { data?.formattedMeterValue(it) }
        // INVISIBLE, unlike GONE, keeps the work order block's space in the layout when there is
        // no number.
        binding.itemServiceEntryClWorkOrder.visibility = if (data?.workOrderNumber.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.itemServiceEntryTxtWorkOrderNumber.text = binding.root.context.getString(R.string.fragment_service_entry_list_work_order_number_format,data?.workOrderNumber)

        // The listener is replaced on every bind and captures this row's entry. A null entry makes
        // the tap do nothing, and task label taps reach this listener through callOnClick.
        binding.root.setOnClickListener { data?.apply { listener?.onServiceEntrySelected(this) } }
    }
}
