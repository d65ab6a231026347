/*
 * Fills one inspection-upload list row from an InspectionUploadModel: the form title, vehicle
 * name, a pending status, an error count and a formatted submission date. The list adapter calls
 * bind for each row shown. Every view is written on each call, so a reused holder keeps nothing
 * from the row it showed before.
 */
package com.norletix.go_app.features.inspection_uploads

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemInspectionUploadBinding
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class InspectionUploadViewHolder(
    private val binding: ItemInspectionUploadBinding
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<InspectionUploadModel> {

    override fun bind(data: InspectionUploadModel) {
        binding.itemInspectionUploadTxtFormName.text =
            data.submittedInspectionForm.inspectionForm?.title
        binding.itemInspectionUploadTxtVehicleName.text =
            data.submittedInspectionForm.vehicleName

        binding.itemInspectionUploadTxtStatus.text =
            binding.root.context.getString(R.string.fragment_inspection_uploads_list_pending)

        // Error count is only shown once processing has finished
        val errors =
            data.submittedInspectionForm.inspectionItemsWithErrors().size
                .takeIf { data.finishedProcessing }

        // Visibility is set in both branches because RecyclerView reuses holders. For example,
        // finishedProcessing false gives null here, which hides an error view that an earlier row
        // left visible.
        errors?.let { errorCount ->
            binding.itemInspectionUploadTxtError.text =
                binding.root.context.getString(R.string.fragment_inspection_uploads_list_error, errorCount)
            binding.itemInspectionUploadTxtError.visibility = View.VISIBLE
        } ?: run {
            binding.itemInspectionUploadTxtError.visibility = View.GONE
        }

        // A null submittedAt leaves the date text empty instead of the previous row's date.
        binding.itemInspectionUploadTxtDate.text =
            data.submittedInspectionForm.submittedAt
                ?.parseTimeStamp()
                ?.formatToMonthDayYear()
    }
}
