/*
 * Binds a section header row with a title, an optional title size and one action button. That
 * button is either a text button or an icon-only image button. Whichever button is shown passes
 * the bound model to the listener on click, so the receiver can tell which section was tapped from
 * the model alone.
 */
package com.norletix.go_app.views.list.details.header

import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemDetailSectionHeaderBinding
import com.norletix.go_app.models.Text
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class DetailSectionHeaderViewHolder(
    private val binding: ItemDetailSectionHeaderBinding,
    val listener: DetailSectionHeaderViewHolderListener? = null
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<DetailSectionHeaderViewHolder.Model> {

    /**
     * Title and button labels are Text values resolved against the view's context at bind time.
     * titleTextSize is in sp, and buttonTextColor is a color resource id.
     */
    data class Model(
        val title: Text,
        val titleTextSize: Float? = null,
        val buttonText: Text? = null,
        val buttonTextColor: Int? = null,
        @DrawableRes val buttonIcon: Int? = null,
    ) : ListData

    /**
     * With buttonIcon set and buttonText null, the image button shows. With both set, the text
     * button wins and the icon is ignored.
     */
    override fun bind(data: Model) {
        binding.itemDetailSectionHeaderTxt.text = data.title.build(binding.root.context)

        data.titleTextSize?.let {
            binding.itemDetailSectionHeaderTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
        }

        // An icon-only header shows the image button; otherwise the text button is used
        if (data.buttonIcon != null && data.buttonText == null) {
            binding.itemDetailSectionHeaderBtn.visibility = View.GONE
            binding.itemDetailSectionHeaderImgBtn.visibility = View.VISIBLE
            binding.itemDetailSectionHeaderImgBtn.setImageResource(data.buttonIcon)
        } else {
            binding.itemDetailSectionHeaderImgBtn.visibility = View.GONE
            binding.itemDetailSectionHeaderBtn.visibility = View.VISIBLE
            binding.itemDetailSectionHeaderBtn.text = data.buttonText?.build(binding.root.context)
            data.buttonTextColor?.let {
                binding.itemDetailSectionHeaderBtn.setTextColor(ContextCompat.getColor(binding.root.context, it))
            }
        }

        // Both click listeners are replaced on every bind, so a recycled holder reports the model
        // it now shows rather than an earlier one.
        binding.itemDetailSectionHeaderBtn.setOnClickListener {
            listener?.onDetailSectionHeaderButtonClicked(data)
        }

        binding.itemDetailSectionHeaderImgBtn.setOnClickListener {
            listener?.onDetailSectionHeaderButtonClicked(data)
        }
    }
}
