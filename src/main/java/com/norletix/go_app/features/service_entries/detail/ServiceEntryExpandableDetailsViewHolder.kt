/*
 * Binds a collapsible details section of a service entry: the expanded flag decides whether the
 * details container is shown and whether the toggle reads show more or show less. Tapping the
 * toggle reports the row position and the bound expanded state to the optional listener; this
 * holder never flips the state itself, so the section changes only when a new model is bound. Text
 * fields go through the inherited setTextView with a placeholder resource, and the priority class
 * drives both a colored swatch and a name.
 */
package com.norletix.go_app.features.service_entries.detail

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemServiceEntryExpandableDetailsBinding
import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import com.norletix.go_app.views.list.details.expandable.ExpandableDetailsListener
import com.norletix.go_app.views.list.details.expandable.ExpandableDetailsViewHolder
import com.norletix.go_app.views.list.form.ListData

class ServiceEntryExpandableDetailsViewHolder(
    private val binding: ItemServiceEntryExpandableDetailsBinding,
    private val listener: ExpandableDetailsListener?
) : ExpandableDetailsViewHolder<ServiceEntryExpandableDetailsViewHolder.Model>(binding.root, listener) {

    /**
     * Display-ready strings; preferences feeds the vehicle caption template, and
     * repairOrderPriorityClass supplies both the swatch color and the name.
     */
    data class Model(
        val expanded: Boolean,
        val vehicleName: String?,
        val meterReading: String?,
        val startDate: String?,
        val completionDate: String?,
        val vendor: String?,
        val reference: String?,
        val repairOrderId: String?,
        val repairOrderStatus: String?,
        val repairOrderPriorityClass: RepairPriorityClass?,
        val preferences: List<Preference<String>>
    ): ListData

    override fun bind(data: Model) {
        binding.itemServiceEntryExpandableDetailsCl.visibility = if (data.expanded) View.VISIBLE else View.GONE

        binding.itemServiceEntryExpandableDetailsTxtShow.text =
            if (data.expanded) binding.root.context.getString(R.string.fragment_service_entry_detail_show_less)
            else binding.root.context.getString(R.string.fragment_service_entry_detail_show_more)
        // The lambda captures this bind's data, so it reports the state before the tap, e.g.
        // expanded = true when collapsing; layoutPosition is read at click time, not bind time.
        binding.itemServiceEntryExpandableDetailsTxtShow.setOnClickListener {
            listener?.showButtonPressed(position = layoutPosition, expanded = data.expanded)
        }

        binding.run {
            // The vehicle caption is the vehicle_plain_text string passed through applyPreferences
            // with the model's preferences.
            itemServiceEntryExpandableDetailsTxtVehicle.text =
                binding.root.context.getString(R.string.vehicle_plain_text).applyPreferences(data.preferences)
            setTextView(textView = itemServiceEntryExpandableDetailsTxtVehicleName, text = data.vehicleName, placeholderResourceId = R.string.fragment_service_entry_detail_not_set)
            itemServiceEntryExpandableDetailsImgRpcColor.apply {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse; a
                // null class or null color hides the swatch instead.
                data.repairOrderPriorityClass?.color?.let {
                    imageTintList = ColorStateList.valueOf(Color.parseColor(it))
                    visibility = View.VISIBLE
                } ?: run { visibility = View.GONE }
            }
            // A null class shows the uncategorized placeholder rather than the not-set one used
            // for the other fields.
            setTextView(textView = itemServiceEntryExpandableDetailsTxtRpcName, text = data.repairOrderPriorityClass?.name, placeholderResourceId = R.string.placeholder_uncategorized)

            // The repair order block becomes visible when either value is present; the missing one
            // then shows the not-set placeholder, e.g. an id with a null status.
            if (data.repairOrderId != null || data.repairOrderStatus != null) {
                itemServiceEntryExpandableDetailsLlAi.visibility = View.VISIBLE
                setTextView(
                    textView = itemServiceEntryExpandableDetailsAiRoIdValue,
                    text = data.repairOrderId,
                    placeholderResourceId = R.string.fragment_service_entry_detail_not_set
                )
                setTextView(
                    textView = itemServiceEntryExpandableDetailsAiRoStatusValue,
                    text = data.repairOrderStatus,
                    placeholderResourceId = R.string.fragment_service_entry_detail_not_set
                )
            }

            // These five fields are set on every bind, each falling back to the not-set
            // placeholder when its value is null.
            setTextView(textView = itemServiceEntryExpandableDetailsTxtMeterReadingValue, text = data.meterReading, placeholderResourceId = R.string.fragment_service_entry_detail_not_set)
            setTextView(textView = itemServiceEntryExpandableDetailsTxtStartDateValue, text = data.startDate, placeholderResourceId = R.string.fragment_service_entry_detail_not_set)
            setTextView(textView = itemServiceEntryExpandableDetailsTxtCompletionDateValue, text = data.completionDate, placeholderResourceId = R.string.fragment_service_entry_detail_not_set)
            setTextView(textView = itemServiceEntryExpandableDetailsTxtVendorName, text = data.vendor, placeholderResourceId = R.string.fragment_service_entry_detail_not_set)
            setTextView(textView = itemServiceEntryExpandableDetailsTxtReferenceValue, text = data.reference, placeholderResourceId = R.string.fragment_service_entry_detail_not_set)
        }
    }
}
