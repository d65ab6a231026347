/*
 * Callback that receives the model of the user row that was clicked.
 */
package com.norletix.go_app.views.list.details

interface UserViewHolderListener {
  fun onUserListItemClick(model: UserViewHolder.Model)
}
