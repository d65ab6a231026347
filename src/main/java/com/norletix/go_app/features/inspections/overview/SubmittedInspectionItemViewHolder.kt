/*
 * Renders one submitted inspection item row. bind first picks a status icon and tint from the
 * item's type and its pass, fail or n/a result. It then sets the label, required marker, error
 * text, comment/photo/issue badges and divider, and finally wires the row click. Section items get
 * no icon. A disabled row dims its text and icon tint and sends clicks to disabledItemClicked
 * instead of onClick.
 */
package com.norletix.go_app.features.inspections.overview

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemInspectionItemBinding
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class SubmittedInspectionItemViewHolder(private val binding: ItemInspectionItemBinding, val listener: SubmittedInspectionItemViewHolderListener?) :
    RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<SubmittedInspectionItemViewHolder.Model> {

    /**
     * Set at the start of each bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var submittedInspectionItem: SubmittedInspectionItem

    /**
     * showDivider and enabled default to true and error defaults to null, so callers need only
     * pass the item, its issue and the vehicle.
     */
    data class Model(
        val submittedInspectionItem: SubmittedInspectionItem,
        val inspectionItemIssue: InspectionItemIssue?,
        val vehicle: Vehicle?,
        val showDivider: Boolean = true,
        val error: String? = null,
        val enabled: Boolean = true) : ListData

    override fun bind(data: Model) {
        submittedInspectionItem = data.submittedInspectionItem
        val inspectionItem = data.submittedInspectionItem.inspectionItem
        // Section items get no status icon
        if(inspectionItem != null && !inspectionItem.isInspectionItemType(InspectionItem.InspectionItemType.SECTION)) {
            // The order decides the tint: an error outranks a disabled row, which outranks the
            // result. For example, a failed item with an error is tinted warning, and a passed
            // item with enabled false is tinted light gray. passed is checked against the vehicle,
            // while failed and na are not.
            val color = when {
                data.error != null -> R.color.warning
                !data.enabled -> R.color.fl_gray_100
                data.submittedInspectionItem.passed(data.vehicle) -> R.color.brandGreen
                data.submittedInspectionItem.failed() -> R.color.warning
                data.submittedInspectionItem.na() -> R.color.fl_gray_500
                else -> R.color.fl_gray_200
            }
            // Pass/fail items show a result icon. When none of passed, failed or na holds, the
            // check circle still appears, but with the fallback gray tint chosen above. Other
            // types show their type's own icon unless an error is set. A disabled row keeps its
            // result icon and changes only the tint.
            val resource = if(inspectionItem.isInspectionItemType(InspectionItem.InspectionItemType.PASS_FAIL)) {
                if(data.error != null) {
                    R.drawable.ic_error_circle
                } else {
                    val passed = data.submittedInspectionItem.passed(data.vehicle)
                    if (passed) {
                        R.drawable.ic_line_check_circle
                    } else {
                        val failed = data.submittedInspectionItem.failed()
                        if (failed) {
                            R.drawable.ic_line_cancel_circle
                        } else {
                            val na = data.submittedInspectionItem.na()
                            if (na) {
                                R.drawable.ic_line_delete
                            } else {
                                R.drawable.ic_line_check_circle
                            }
                        }
                    }
                }
            } else {
                if(data.error != null) {
                    R.drawable.ic_error_circle
                } else {
                    inspectionItem.inspectionItemType().icon
                }
            }
            binding.itemInspectionItemImgIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    resource
                )
            )
            ImageViewCompat.setImageTintList(binding.itemInspectionItemImgIcon, ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    color
                )
            ))
        } else {
            // Clears both the drawable and the tint so a recycled view does not keep the previous
            // row's icon.
            binding.itemInspectionItemImgIcon.setImageDrawable(null)
            ImageViewCompat.setImageTintList(binding.itemInspectionItemImgIcon, null)
        }
        binding.itemInspectionItemTxt.text = inspectionItem?.label
        // Disabled rows get light gray text; enabled rows get dark gray. Both branches set a
        // color, so recycled rows never keep a stale one.
        if(!data.enabled) {
            binding.itemInspectionItemTxt.setTextColor(ContextCompat.getColor(binding.root.context, R.color.fl_gray_100))
        } else {
            binding.itemInspectionItemTxt.setTextColor(ContextCompat.getColor(binding.root.context, R.color.fl_gray_900))
        }
        // The required marker is hidden for disabled rows and when the item is missing. Below,
        // null comment and image counts are treated as zero, so their badges are hidden.
        binding.itemInspectionItemImgRequired.visibility = if(inspectionItem?.required == true && data.enabled) View.VISIBLE else View.GONE
        binding.itemInspectionItemErrorTxt.text = data.error
        binding.itemInspectionItemErrorTxt.visibility = if(data.error != null) View.VISIBLE else View.GONE
        binding.itemInspectionItemImgComment.visibility = if((data.submittedInspectionItem.commentsCount ?: 0) > 0) View.VISIBLE else View.GONE
        binding.itemInspectionItemImgPhoto.visibility = if((data.submittedInspectionItem.imagesCount ?: 0) > 0) View.VISIBLE else View.GONE
        binding.itemInspectionItemImgIssue.visibility = if(data.inspectionItemIssue != null) View.VISIBLE else View.GONE

        // INVISIBLE keeps the divider's space so rows with and without it line up.
        binding.itemInspectionItemDivider.visibility = if(data.showDivider) View.VISIBLE else View.INVISIBLE

        // Each bind replaces the previous click listener, so a recycled row reports only its
        // current item. Clicks do nothing when no listener was given.
        if(data.enabled) {
            val clickListener = View.OnClickListener {
                listener?.onClick(data.submittedInspectionItem)
            }
            binding.root.setOnClickListener(clickListener)
        } else {
            val clickListener = View.OnClickListener {
                listener?.disabledItemClicked(data.submittedInspectionItem)
            }
            binding.root.setOnClickListener(clickListener)
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView adds the item view
         * itself.
         */
        fun create(parent: ViewGroup, listener: SubmittedInspectionItemViewHolderListener?) : SubmittedInspectionItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemInspectionItemBinding.inflate(layoutInflater, parent, false)
            return SubmittedInspectionItemViewHolder(binding, listener);
        }
    }
}
