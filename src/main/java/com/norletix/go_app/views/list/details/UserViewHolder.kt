/*
 * Binds a list row that shows a user's profile photo and display name, and passes row clicks on to
 * an optional listener. The create factory inflates the row layout and wraps it in a holder.
 */
package com.norletix.go_app.views.list.details

import app.instrumentation.ViewInstrumentation
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.databinding.ItemUserBinding
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseListModel
import androidx.recyclerview.widget.RecyclerView

class UserViewHolder(
  private val binding: ItemUserBinding,
  val listener: UserViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<UserViewHolder.Model> {
  override fun bind(data: Model) {
    binding.itemUserImg.setProfilePhoto(data.profilePictureurl)
    // The title is a UiText, so it is resolved to a string using the row's own context.
    ViewInstrumentation.setTextSafely(binding.itemUserName, data.title?.asString(binding.root.context))

    // The click handler is replaced on each bind and captures this call's data, so a recycled row
    // reports the user it now shows.
    binding.root.setOnClickListener { view ->
      // Reports the click before handling it
      ViewInstrumentation.onViewClick(view)
      // With no listener, the click is only reported and nothing else happens.
      listener?.onUserListItemClick(data)
    }
  }

  companion object {
    fun create(parent: ViewGroup?, listener: UserViewHolderListener? = null): UserViewHolder {
      val layoutInflater = LayoutInflater.from(parent?.context)
      // attachToRoot is false because RecyclerView adds the item view to the parent itself.
      val binding = ItemUserBinding.inflate(layoutInflater, parent, false)
      return UserViewHolder(binding, listener)
    }
  }

  data class Model(
    val profilePictureurl: String? = null,
    override val title: UiText? = null
  ) : BaseListModel
}
