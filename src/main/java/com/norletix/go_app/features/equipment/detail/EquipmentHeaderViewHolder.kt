/*
 * Fills one equipment detail header row in a RecyclerView from a flat Model: image, name,
 * description, type, status, group and two buttons. bind writes the text fields first, falling
 * back to string resources where a value is missing, then passes the rest to helpers that set
 * visibility, colors and click listeners. Each helper sets or clears its listeners on every call,
 * so a recycled holder never keeps a previous row's handlers. Every click goes to the optional
 * listener; when that listener is null, clicks do nothing.
 */
package com.norletix.go_app.features.equipment.detail

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemEquipmentDetailHeaderBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class EquipmentHeaderViewHolder(
    private val binding: ItemEquipmentDetailHeaderBinding,
    private val listener: EquipmentHeaderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<EquipmentHeaderViewHolder.Model> {
    /**
     * The image is set up first, then text, then status and group, and finally the two buttons,
     * which both read the same watch and permission flags from the model.
     */
    override fun bind(data: Model) {
        setupImage(data.imageUrl)

        // takeIf treats both null and "" as missing, so either one shows the not-available string
        // instead of a blank name.
        binding.itemEquipmentDetailHeaderTxtName.text = data.name.takeIf { !it.isNullOrEmpty() }
            ?: binding.root.context.getString(R.string.fragment_equipment_detail_not_available)

        // The description is non-null in the model, so only an empty string hides it, and GONE
        // also removes the space it would take.
        binding.itemEquipmentDetailHeaderTxtDescription.visibility = if (data.description.isEmpty()) View.GONE else View.VISIBLE
        binding.itemEquipmentDetailHeaderTxtDescription.text = data.description

        binding.itemEquipmentDetailHeaderTxtType.text = data.type.takeIf { !it.isNullOrEmpty() }
            ?: binding.root.context.getString(R.string.fragment_equipment_detail_no_type)

        setStatus(data.statusName, data.statusColor, data.statusEditable)
        setGroup(data.groupName, data.groupSummary, data.groupEditable)

        setActionButtonState(data.isWatched, data.hasAssignment, data.isAssignedToCurrentUser, data.canAssignEquipment)
        setMoreButtonState(data.isWatched, data.canAssignEquipment, data.canDeleteEquipment)
    }

    /**
     * One immutable snapshot of the header state. The nullable fields are handled in the helpers
     * below, each with its own fallback or hiding rule.
     */
    data class Model(
        val imageUrl: String?,
        val name: String?,
        val description: String,
        val type: String?,
        val statusEditable: Boolean,
        val statusName: String?,
        val statusColor: String?,
        val groupEditable: Boolean,
        val groupName: String?,
        val groupSummary: String?,
        val isWatched: Boolean,
        val isAssignedToCurrentUser: Boolean,
        val hasAssignment: Boolean,
        val canAssignEquipment: Boolean,
        val canDeleteEquipment: Boolean
    ) : ListData

    /**
     * canAssignEquipment decides which of two modes the button shows. Colors, label, icon, tint
     * and elevation are all set in both branches, so a recycled button keeps nothing from the
     * other mode.
     */
    private fun setActionButtonState(isWatched: Boolean, hasAssignment: Boolean, isAssignedToCurrentUser: Boolean, canAssignEquipment: Boolean) {
        // Users who may assign equipment get the assignment action; everyone else gets watch/unwatch.
        if (canAssignEquipment) {
            binding.itemEquipmentDetailHeaderBtnAction.apply {
                setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.brandGreen))
                setTextColor(ContextCompat.getColor(binding.root.context, R.color.fl_always_white))
                // Three labels: check in when the current user holds the assignment, unassign when
                // someone else does, and check out when there is none. For example,
                // hasAssignment=true with isAssignedToCurrentUser=false gives unassign.
                text = if (hasAssignment && isAssignedToCurrentUser) {
                    binding.root.context.getString(R.string.fragment_equipment_detail_check_in)
                } else if (hasAssignment) {
                    binding.root.context.getString(R.string.fragment_equipment_detail_unassign)
                } else {
                    binding.root.context.getString(R.string.fragment_equipment_detail_check_out)
                }
                // The icon depends only on hasAssignment, so check in and unassign share the
                // remove icon.
                icon = ContextCompat.getDrawable(binding.root.context, if (hasAssignment) {
                    R.drawable.ic_user_remove
                } else {
                    R.drawable.ic_user_add
                })

                iconTint = ContextCompat.getColorStateList(binding.root.context, R.color.fl_always_white)
                // The filled green button is raised, while the white watch button below stays flat
                // at 0.
                elevation = 2F
            }
        } else {
            binding.itemEquipmentDetailHeaderBtnAction.apply {
                setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.fl_always_white))
                setTextColor(ContextCompat.getColor(binding.root.context, R.color.ink))
                text = if (isWatched) {
                    binding.root.context.getString(R.string.stop_watching)
                } else {
                    binding.root.context.getString(R.string.start_watching)
                }
                icon = ContextCompat.getDrawable(binding.root.context, if (isWatched) {
                    R.drawable.ic_notification_off
                } else {
                    R.drawable.ic_notification
                })

                iconTint = ContextCompat.getColorStateList(binding.root.context, R.color.ink)
                elevation = 0F
            }
        }

        // The listener gets canAssignEquipment so it can tell whether the click was an assignment
        // action or a watch toggle.
        binding.itemEquipmentDetailHeaderBtnAction.setOnClickListener {
            listener?.onActionButtonClicked(canAssignEquipment)
        }
    }

    private fun setGroup(groupName: String?, groupAncestry: String?, groupEditable: Boolean?) {
        // Only null falls back to the no-group string; an empty name shows as empty text.
        binding.itemEquipmentDetailHeaderTxtGroup.text = groupName ?: binding.root.context.getString(R.string.fragment_equipment_detail_no_group)

        // groupAncestry holds the model's groupSummary. The line is hidden when it is null or
        // empty.
        binding.itemEquipmentDetailHeaderTxtGroupSummary.text = groupAncestry
        binding.itemEquipmentDetailHeaderTxtGroupSummary.visibility = if (groupAncestry.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // INVISIBLE keeps the chevron's space in the layout, so the group text does not shift
        // between editable and read-only rows.
        binding.itemEquipmentDetailHeaderImgGroupChevron.visibility = if (groupEditable == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // A null groupEditable counts as false here. The name is passed on as it is, so a null
        // name reaches groupSelected as null.
        if (groupEditable == true) {
            binding.itemEquipmentDetailHeaderTxtGroup.setOnClickListener { listener?.groupSelected(groupName) }
            binding.itemEquipmentDetailHeaderImgGroupChevron.setOnClickListener { listener?.groupSelected(groupName) }
        } else {
            binding.itemEquipmentDetailHeaderTxtGroup.setOnClickListener(null)
            binding.itemEquipmentDetailHeaderImgGroupChevron.setOnClickListener(null)
        }
    }

    private fun setMoreButtonState(isWatched: Boolean, canAssignEquipment: Boolean, canDeleteEquipment: Boolean) {
        // The more button is hidden only when both permissions are false. isWatched does not
        // affect visibility and is just handed to the listener.
        binding.itemEquipmentDetailHeaderBtnMore.visibility = if (!canAssignEquipment && !canDeleteEquipment) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.itemEquipmentDetailHeaderBtnMore.setOnClickListener { listener?.onMoreButtonClicked(isWatched, canAssignEquipment, canDeleteEquipment) }
    }

    private fun setStatus(statusName: String?, statusColor: String?, statusEditable: Boolean?) {
        // Unlike the name and type, a null status has no fallback and shows blank text.
        binding.itemEquipmentDetailHeaderTxtStatus.text = statusName

        binding.itemEquipmentDetailHeaderImgStatusColor.visibility = if (statusColor != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The tint is applied even when the dot is hidden. ColorService returns a color resource
        // id, which is resolved against this context, and a new instance is made on each bind.
        DrawableCompat.setTint(
            binding.itemEquipmentDetailHeaderImgStatusColor.drawable,
            ContextCompat.getColor(binding.root.context, ColorService().statusColor(statusColor))
        )

        binding.itemEquipmentDetailHeaderImgStatusChevron.visibility = if (statusEditable == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // Same rules as the group: a null or false statusEditable detaches both listeners.
        if (statusEditable == true) {
            binding.itemEquipmentDetailHeaderTxtStatus.setOnClickListener { listener?.statusSelected(statusName) }
            binding.itemEquipmentDetailHeaderImgStatusChevron.setOnClickListener { listener?.statusSelected(statusName) }
        } else {
            binding.itemEquipmentDetailHeaderTxtStatus.setOnClickListener(null)
            binding.itemEquipmentDetailHeaderImgStatusChevron.setOnClickListener(null)
        }
    }

    private fun setupImage(imageUrl: String?) {
        binding.itemEquipmentDetailHeaderImgEquipmentImage.apply {
            // A null imageUrl is passed straight to loadImageFromUrl. The click listener is
            // attached either way.
            loadImageFromUrl(imageUrl)
            setOnClickListener { listener?.profilePhotoSelected() }
        }
    }
}
