/*
 * Binds a radio-style row with a tinted icon, a label and an optional status image. Taps on the
 * radio button report the button's checked state after the click. Taps anywhere else on the row
 * always report true, so the root can only select.
 */
package com.norletix.go_app.views.dialog.select.list.single_line

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.norletix.go_app.databinding.ItemSingleLineIconSingleSelectBinding
import com.norletix.go_app.views.dialog.select.list.SelectViewHolder
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class SingleLineIconSingleSelectViewHolder(
    private val binding: ItemSingleLineIconSingleSelectBinding,
    listener: SelectViewHolderListener?
) : SelectViewHolder(binding.root, listener),
    ListItemRecyclerViewAdapter.Binder<SingleLineIconSingleSelectViewHolder.Model> {

    data class Model(
        @ColorInt val color: Int?,
        val text: String?,
        @DrawableRes val statusImage: Int?,
        val selected: Boolean
    ) : ListData

    override fun bind(data: Model) {
        binding.apply {
            // mutate() keeps the tint from spreading to other views that share the same drawable.
            // A null color leaves whatever tint the image already had, including one set by an
            // earlier bind of this recycled holder.
            data.color?.let { color ->
                DrawableCompat.setTint(itemSingleLineStatusIconSingleSelectImg.drawable.mutate(), color)
            }

            itemSingleLineStatusIconSingleSelectTxt.setText(data.text)

            // Visibility is set in both branches because holders are reused; a null image hides
            // the view rather than leaving the previous row's icon showing.
            data.statusImage?.let { statusImage ->
                itemSingleLineIconSingleSelectImgStatus.isVisible = true
                itemSingleLineIconSingleSelectImgStatus.setImageResource(statusImage)
            } ?: run {
                itemSingleLineIconSingleSelectImgStatus.isVisible = false
            }

            itemSingleLineStatusIconSingleSelectRbtn.isChecked = data.selected

            // Listeners are replaced on every bind. adapterPosition is read when the click
            // arrives, so the reported position follows any later moves of the row.
            itemSingleLineStatusIconSingleSelectRbtn.setOnClickListener {
                listener?.onItemSelected(
                    itemSingleLineStatusIconSingleSelectRbtn.isChecked,
                    adapterPosition
                )
            }
            // This always reports true, whatever the radio button currently shows.
            root.setOnClickListener {
                listener?.onItemSelected(true, adapterPosition)
            }
        }
    }
}
