/*
 * Inflates a row holding one image view and shows or hides that view from an optional model with a
 * URL. It does not implement the adapter's Binder, so callers build it with create and call
 * updateView themselves.
 */
package com.norletix.go_app.views.list.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemSingleImageBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.views.list.form.ListData

class SingleImageViewHolder(
    private val binding: ItemSingleImageBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup?): SingleImageViewHolder {
            val layoutInflater = LayoutInflater.from(parent?.context)
            val binding = ItemSingleImageBinding.inflate(layoutInflater, parent, false)
            return SingleImageViewHolder(binding)
        }
    }

    fun updateView(model: Model?) {
        // A null model hides the image but still passes a null URL to loadImageFromUrl.
        binding.itemSingleImageIv.visibility = if (model == null) View.GONE else View.VISIBLE
        binding.itemSingleImageIv.loadImageFromUrl(model?.url)
    }

    data class Model(
        var url: String,
    ) : ListData
}
