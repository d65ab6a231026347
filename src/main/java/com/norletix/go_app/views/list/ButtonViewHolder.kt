/*
 * Binds a button row whose width, gravity, label, text color, tint and row background all come
 * from the Model, and reports clicks by the Model's key to an optional listener. Each of these
 * properties is set again on every bind, so a recycled row carries none of its previous item's
 * look.
 */
package com.norletix.go_app.views.list

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemButtonBinding
import com.norletix.go_app.views.list.form.ListData

class ButtonViewHolder(
    private val binding: ItemButtonBinding,
    private val listener: ButtonViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<ButtonViewHolder.Model> {

    override fun bind(data: Model) {
        // Width defaults to MATCH_PARENT and gravity to START; FrameLayout params carry the
        // gravity field, and height always wraps content.
        val buttonLayoutParams = FrameLayout.LayoutParams(data.btnWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        buttonLayoutParams.gravity = data.btnGravity
        binding.itemButtonBtn.layoutParams = buttonLayoutParams

        // A null text resource clears the label instead of leaving the old one in place.
        binding.itemButtonBtn.text = data.text?.let { itemView.context.getString(it) }
        binding.itemButtonBtn.setTextColor(ContextCompat.getColor(itemView.context, data.textColor))
        binding.itemButtonBtn.backgroundTintList = ContextCompat.getColorStateList(itemView.context,
            data.buttonBackgroundTint)
        binding.root.setBackgroundColor(ContextCompat.getColor(itemView.context,
            data.backgroundColor))
        binding.itemButtonBtn.setOnClickListener {
            listener?.onButtonClick(data.key)
        }
    }

    data class Model(
        val key: String,
        val text: Int?,
        val textColor: Int,
        val buttonBackgroundTint: Int,
        val backgroundColor: Int,
        val btnWidth: Int = LinearLayout.LayoutParams.MATCH_PARENT,
        val btnGravity: Int = Gravity.START
    ) : ListData

}
