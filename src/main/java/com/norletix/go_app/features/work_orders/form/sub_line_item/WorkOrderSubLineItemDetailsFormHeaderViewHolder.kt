/*
 * Binds a RecyclerView header row to a Model by loading a rounded image with a placeholder,
 * setting the title and subtitle, and deciding whether the change button shows. Button visibility
 * combines an optional override with a rule based on item type. Clicks are passed to the optional
 * listener.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemWorkOrderSubLineItemFormHeaderBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.services.FileService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class WorkOrderSubLineItemDetailsFormHeaderViewHolder(
    private val binding: ItemWorkOrderSubLineItemFormHeaderBinding,
    private val listener: WorkOrderSubLineItemDetailsFormHeaderListener?,
    private val fileService: FileService,
) :
    RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<WorkOrderSubLineItemDetailsFormHeaderViewHolder.Model> {

    override fun bind(data: Model) {
        loadImage(data.imageUrl, data.type)

        val isContactType = data.type == WorkOrderSubLineItem.ItemType.CONTACT
        val isPartType = data.type == WorkOrderSubLineItem.ItemType.PART
        // A null override counts as true, so only an explicit false hides the button.
        val showButtonByOverride =
            data.showChangeButtonOverride?.let { it } ?: true
        // PART always qualifies, CONTACT only with canManageLabor, and any other or null type
        // never does. For example, CONTACT with canManageLabor false gives true && false, which
        // hides the button.
        val showButtonByPermission =
            isPartType || (isContactType && data.canManageLabor)
        val showChangeButton = showButtonByOverride && showButtonByPermission
        // INVISIBLE keeps the button's layout space, so the header does not shift.
        binding.itemWorkOrderSubLineItemFormBtnChange.visibility =
            if (showChangeButton) View.VISIBLE else View.INVISIBLE

        binding.itemWorkOrderSubLineItemFormTxtTitle.text = data.title
        binding.itemWorkOrderSubLineItemFormTxtSubtitle.text = data.subtitle

        // With no listener, taps do nothing.
        binding.itemWorkOrderSubLineItemFormBtnChange.setOnClickListener {
            listener?.onChangeButtonPressed()
        }
    }

    private fun loadImage(
        imageUrl: String?,
        type: WorkOrderSubLineItem.ItemType?
    ) {
        // Any type other than PART, including null, gets the contact header radius. getDimension
        // returns the radius in pixels.
        val radius = if (type == WorkOrderSubLineItem.ItemType.PART) {
            R.dimen.radius_image_corners
        } else {
            R.dimen.radius_image_contact_header_corners
        }.let { binding.root.resources.getDimension(it) }

        // Copies the image's current shape and changes only the corner sizes, so each bind resets
        // them for the new type.
        val shapeAppearanceModel = binding.itemWorkOrderSubLineItemFormHeaderImg
            .shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(radius)
            .build()
        binding.itemWorkOrderSubLineItemFormHeaderImg.shapeAppearanceModel = shapeAppearanceModel

        val placeholder = if (type == WorkOrderSubLineItem.ItemType.PART) {
            R.drawable.all_resourceplaceholder
        } else {
            R.drawable.all_avatarplaceholder
        }

        binding.itemWorkOrderSubLineItemFormHeaderImg.loadImageFromUrl(imageUrl, placeholder)
    }

    /**
     * showChangeButtonOverride defaults to null, which leaves visibility to the type rule.
     */
    data class Model(
        val type: WorkOrderSubLineItem.ItemType?,
        val canManageLabor: Boolean,
        val imageUrl: String?,
        val title: String?,
        val subtitle: String?,
        val showChangeButtonOverride: Boolean? = null,
    ) : ListData
}
