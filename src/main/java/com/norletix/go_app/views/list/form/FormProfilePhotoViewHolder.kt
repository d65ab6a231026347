/*
 * Shows a profile photo form row by loading the image from the model's URL and labelling the
 * button by whether a photo exists. Taps on either the image or the button go to the same listener
 * callback, so both act as one "pick photo" action.
 */
package com.norletix.go_app.views.list.form

import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormProfilePhotoBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class FormProfilePhotoViewHolder(
    private val binding: ItemFormProfilePhotoBinding,
    private val listener: FormProfilePhotoViewHolderListener?,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<FormProfilePhotoViewHolder.Model> {

    data class Model(
        override val key: String,
        override var error: UiText? = null,
        override val title: UiText? = null,
        val profileUrl: String?,
    ) : BaseFormModel

    override fun bind(data: Model) {
        binding.itemFormProfilePhotoImg.loadImageFromUrl(data.profileUrl)
        binding.itemFormProfilePhotoBtn.text = binding.root.context.getString(
            if (data.profileUrl.isNullOrEmpty()) {
                R.string.fragment_equipment_form_add_profile_photo
            } else {
                R.string.fragment_equipment_form_change_profile_photo
            }
        )
        // The listener is nullable, so with no listener a tap does nothing.
        binding.itemFormProfilePhotoImg.setOnClickListener {
            listener?.profilePhotoSelected()
        }
        binding.itemFormProfilePhotoBtn.setOnClickListener {
            listener?.profilePhotoSelected()
        }
    }
}
