/*
 * Renders one list row from either of two model kinds that share an icon, icon tint, description
 * and divider flag. bind passes to updateView, which sets the shared icon, branches on the
 * concrete model for title, colors, delete icon, bottom margin and click handling, and then sets
 * description and divider visibility. FormModel clicks go to formModelListener and ListModel
 * clicks to listModelListener. If that listener is null, a click is only instrumented.
 */
package com.norletix.go_app.views.list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.BaseListModel
import com.norletix.go_app.views.list.form.ListData
import app.instrumentation.ViewInstrumentation

class ListViewHolder(
    val binding: ItemBinding,
    val formModelListener: FormListViewHolderListener? = null,
    val listModelListener: ListViewHolderListener? = null
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<ListViewHolder.Model> {

    /**
     * icon and iconColor are drawable and color resource ids.
     */
    abstract class Model constructor(
        val icon: Int?,
        val iconColor: Int?,
        val description: String?,
        val showDivider: Boolean
    ) : ListData

    class FormModel constructor(
        override val key: String = "",
        icon: Int? = null,
        iconColor: Int? = null,
        override val title: UiText? = null,
        description: String? = null,
        val deleteIcon: Boolean = false,
        override var error: UiText? = null,
        showDivider: Boolean = true
    ) : Model(icon, iconColor, description, showDivider), BaseFormModel {

        /**
         * Takes the other names callers give these parts; the primary constructor wins wherever
         * it fits. hasBottomMargin leaves a small gap under the row; chevron marks a row that
         * leads on to another screen.
         */
        constructor(
            key: String? = null,
            icon: Int? = null,
            iconColor: Int? = null,
            title: UiText? = null,
            description: String? = null,
            deleteIcon: Boolean? = null,
            error: UiText? = null,
            showDivider: Boolean? = null,
            cellKey: String? = null,
            iconResId: Int? = null,
            resourceId: Int? = null,
            labelText: UiText? = null,
            detailTextContent: String? = null,
            isDeleteVisible: Boolean? = null,
            hasBottomMargin: Boolean = false,
            chevron: Boolean = false,
        ) : this(
            key ?: cellKey ?: "",
            icon ?: iconResId ?: resourceId,
            iconColor,
            title ?: labelText,
            description ?: detailTextContent,
            deleteIcon ?: isDeleteVisible ?: false,
            error,
            showDivider ?: true
        ) {
            // Each merged argument takes the first non-null of its alternatives, in the order
            // listed. For example, key null with cellKey "A7" gives "A7", and showDivider null
            // gives true.
            this.hasBottomMargin = hasBottomMargin
            this.chevron = chevron
        }

        /**
         * A constructor body runs after the property initializers, so the false defaults here do
         * not overwrite the values assigned above. Rows built with the primary constructor keep
         * both false.
         */
        var hasBottomMargin: Boolean = false
        var chevron: Boolean = false
    }

    /**
     * A null title or description color falls back to the defaults chosen in setupListModel.
     */
    class ListModel constructor(
        val id: Int? = null,
        icon: Int? = null,
        iconColor: Int? = null,
        override val title: UiText? = null,
        val titleTextColor: Int? = null,
        description: String? = null,
        val descriptionTextColor: Int? = null,
        val secondaryIcon: Int? = null,
        val secondaryIconColor: Int? = null,
        showDivider: Boolean = true
    ) : Model(icon, iconColor, description, showDivider), BaseListModel

    override fun bind(data: Model) {
        updateView(data)
    }

    fun updateView(model: Model?) {
        // A null model changes nothing, so the view keeps its previous binding.
        model?.let {
            setIcon(model.icon, model.iconColor)
            when (model) {
                is FormModel -> setupFormModel(model)
                is ListModel -> setupListModel(model)
                else -> {}
            }
            // The description is handled after the branch so both kinds share it. Null or empty
            // text hides the view.
            ViewInstrumentation.setTextSafely(binding.itemTxtDescription, it.description)
            binding.itemTxtDescription.visibility =
                if (it.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.itemDivider.visibility = if (it.showDivider) View.VISIBLE else View.GONE
        }
    }

    private fun setIcon(
        icon: Int?,
        iconColor: Int?
    ) {
        // A missing icon sets the view to GONE rather than INVISIBLE, so it takes no space in the
        // row.
        if (icon != null) {
            binding.itemImgIcon.visibility = View.VISIBLE
            binding.itemImgIcon.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, icon)
            )
            iconColor?.let {
                ImageViewCompat.setImageTintList(
                    binding.itemImgIcon,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            it
                        )
                    )
                )
            }
        } else {
            binding.itemImgIcon.visibility = View.GONE
        }
    }

    private fun setupFormModel(model: FormModel) {
        ViewInstrumentation.setTextSafely(binding.itemTxtTitle, model.title?.asString(binding.root.context))
        binding.itemTxtTitle.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.ink
            )
        )
        // The delete icon and the margin are set on every bind, including when they are off, so a
        // recycled row does not keep them from an earlier model. The margin changes only when the
        // root's params are MarginLayoutParams. Reassigning layoutParams requests a new layout,
        // which applies the margin.
        binding.itemImgDelete.visibility = if (model.deleteIcon) View.VISIBLE else View.GONE
        (binding.root.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin = if (model.hasBottomMargin) {
                binding.root.resources.getDimensionPixelSize(R.dimen.margin_view_small)
            } else {
                0
            }
            binding.root.layoutParams = params
        }
        // The listener is replaced on each bind, so a click reports the model shown now and not an
        // earlier one.
        binding.root.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            formModelListener?.onFormListViewHolderClick(model)
        }
    }

    private fun setupListModel(model: ListModel) {

        ViewInstrumentation.setTextSafely(binding.itemTxtTitle, model.title?.asString(binding.root.context))
        // Example: titleTextColor null gives fl_gray_900, and descriptionTextColor null gives
        // fl_gray_400.
        binding.itemTxtTitle.setTextColor(
            model.titleTextColor?.let {
                ContextCompat.getColor(
                    binding.root.context,
                    it
                )
            }
                ?: ContextCompat.getColor(binding.root.context, R.color.fl_gray_900)
        )

        binding.itemTxtDescription.setTextColor(
            model.descriptionTextColor?.let {
                ContextCompat.getColor(
                    binding.root.context,
                    it
                )
            } ?: ContextCompat.getColor(binding.root.context, R.color.fl_gray_400)
        )
        // ListModel rows always hide the delete icon and zero the bottom margin, which clears what
        // a FormModel bind may have left on this holder.
        binding.itemImgDelete.visibility = View.GONE
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin = 0
            binding.root.layoutParams = params
        }
        binding.root.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            listModelListener?.onListViewHolderClick(model)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            formModelListener: FormListViewHolderListener? = null,
            listModelListener: ListViewHolderListener? = null
        ): ListViewHolder {
            // The view is inflated without attaching to the parent, because RecyclerView adds the
            // holder's view itself.
            return ListViewHolder(
                binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                formModelListener,
                listModelListener
            )
        }
    }

}
