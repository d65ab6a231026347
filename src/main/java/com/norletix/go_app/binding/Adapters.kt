/*
 * Data-binding adapters for layout attributes: one attaches a RecyclerView adapter and passes it
 * data when it implements Bindable, one loads an image with Glide, one wires a pull-to-refresh
 * callback, and one hides a view when its text is blank. Before loading, file-picker paths are
 * turned into full URLs by the file service taken from the Hilt entry point. The functions share
 * no state.
 */
package com.norletix.go_app.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.norletix.go_app.R
import com.norletix.go_app.di.NorletixFileServiceEntryPoint
import com.norletix.go_app.extensions.findActivity
import dagger.hilt.android.EntryPointAccessors

/**
 * Because requireAll is false, a missing attribute arrives as null, so the adapter is replaced on
 * every call. Data is pushed only to adapters that implement Bindable.
 */
@BindingAdapter(value = ["adapter", "data"], requireAll = false)
fun <VH : RecyclerView.ViewHolder?, T> RecyclerView.setData(
  adapter: RecyclerView.Adapter<VH>?,
  data: T?,
) {
  this.adapter = adapter
  @Suppress("UNCHECKED_CAST")
  if (adapter is Bindable<*>) (adapter as Bindable<T>).setData(data)
}

@BindingAdapter(value = ["imageUrl", "app:isFilePickerUrl"], requireAll = false)
fun ImageView.setImageUrl(imageUrl: String?, isFilePickerUrl: Boolean = false) {
  // Glide refuses to start a load for a destroyed activity, so the function returns before calling
  // it.
  if (this.context.findActivity().isDestroyed) {
    return
  }
  @Suppress("NAME_SHADOWING")
  val imageUrl =
    if (imageUrl.isNullOrBlank()) {
      null
    } else if (isFilePickerUrl) {
      val fileService =
        EntryPointAccessors.fromApplication(
            this.context,
            NorletixFileServiceEntryPoint::class.java
          )
          .fileService
      fileService.getFullFileUrl(imageUrl)
    } else {
      imageUrl
    }
  Glide.with(this)
    .load(imageUrl)
    .placeholder(R.drawable.all_resourceplaceholder)
    .centerCrop()
    .fallback(R.drawable.all_resourceplaceholder)
    .into(this)
}

@BindingAdapter("onRefresh")
fun SwipeRefreshLayout.onRefresh(onRefresh: () -> Unit) {
  setOnRefreshListener {
    onRefresh()
  }
}

@BindingAdapter("hideIfBlank")
fun View.hideIfBlank(value: String?) {
  visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
}
