/*
 * Binds one suggested-inspection row: the vehicle image and name, form title, status message, date
 * and divider, plus a Status that sets the colours, whether the status section shows, and the
 * button label. bind fills in the text fields and leaves styling to setStatus. Both click handlers
 * pass the whole Model to the listener, nulls included. Nullable fields are written as they are,
 * so a missing vehicle or form leaves its text empty.
 */
package com.norletix.go_app.features.home

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSuggestedInspectionBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class SuggestedInspectionViewHolder(private val binding: ItemSuggestedInspectionBinding, private val listener: SuggestedInspectionViewHolderListener?) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<SuggestedInspectionViewHolder.Model> {
    data class Model(
        val inspectionForm: InspectionForm?,
        val status: Status,
        val statusMessage: String?,
        val vehicle: Vehicle?,
        val date: String?,
        val showDivider: Boolean
    ): ListData

    /**
     * Each entry holds colour resource ids, and setStatus resolves them against the row's context.
     * iconColor is null only for DEFAULT, whose status section is hidden, so its icon is never
     * tinted.
     */
    enum class Status(val iconColor: Int?, val textColor: Int, val buttonColor: Int, val buttonTextColor: Int) {
        DEFAULT(null, R.color.fl_gray_400, R.color.fl_gray_50, R.color.fl_gray_600),
        DUE_SOON(R.color.fl_yellow_600, R.color.fl_yellow_600, R.color.fl_gray_50, R.color.fl_gray_600),
        IN_PROGRESS(R.color.fl_green_700, R.color.fl_gray_400, R.color.fl_green_600, R.color.fl_white),
        OVERDUE(R.color.fl_red_600, R.color.fl_red_600, R.color.fl_gray_50, R.color.fl_gray_600)
    }

    override fun bind(data: Model) {
        with(binding) {
            itemSuggestedInspectionImgVehicle.loadImageFromUrl(data.vehicle?.defaultImageUrlMedium)
            setStatus(data.status)
            itemSuggestedInspectionTxtStatus.text = data.statusMessage
            itemSuggestedInspectionTxtVehicleName.text = data.vehicle?.name
            itemSuggestedInspectionTxtFormName.text = data.inspectionForm?.title
            itemSuggestedInspectionTxtDueDate.text = data.date
            // GONE removes the divider's space entirely, unlike the INVISIBLE used by
            // recent-vehicle rows.
            itemSuggestedInspectionDivider.visibility = if (data.showDivider) View.VISIBLE else View.GONE

            // A tap on the row and a tap on its button go to different callbacks, but both receive
            // the same Model.
            root.setOnClickListener {
                listener?.onInspectionSelected(data)
            }

            itemSuggestedInspectionBtn.setOnClickListener {
                listener?.onInspectionButtonClicked(data)
            }
        }
    }

    private fun setStatus(status: Status) {
        binding.itemSuggestedInspectionClStatus.visibility = if (status != Status.DEFAULT) View.VISIBLE else View.GONE

        status.iconColor?.let {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // drawables loaded from the same resource. The mutated drawable is set back on the
            // view before it is tinted.
            val drawable = binding.itemSuggestedInspectionImgStatus.drawable.mutate()
            binding.itemSuggestedInspectionImgStatus.setImageDrawable(drawable)
            DrawableCompat.setTint(drawable, ContextCompat.getColor(binding.root.context, it))
        }

        // The status text colour is applied to the due-date text, not to the status message.
        binding.itemSuggestedInspectionTxtDueDate.setTextColor(ContextCompat.getColor(binding.root.context, status.textColor))
        binding.itemSuggestedInspectionBtn.setTextColor(ContextCompat.getColor(binding.root.context, status.buttonTextColor))
        binding.itemSuggestedInspectionBtn.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, status.buttonColor)

        // IN_PROGRESS shows the resume label, and every other status, DEFAULT included, shows the
        // start label.
        if (status == SuggestedInspectionViewHolder.Status.IN_PROGRESS) {
            binding.itemSuggestedInspectionBtn.text = binding.root.context.getString(R.string.fragment_home_resume)
        } else {
            binding.itemSuggestedInspectionBtn.text = binding.root.context.getString(R.string.fragment_home_start)
        }
    }
}
