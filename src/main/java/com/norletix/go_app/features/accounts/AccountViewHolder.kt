/*
 * Recycler view holder that fills an account row with the account's name and capitalized user
 * type, and reports taps on the row to an optional listener.
 */
package com.norletix.go_app.features.accounts

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.models.account.Account
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class AccountViewHolder(
        itemView: View,
        private val listener: AccountViewHolderListener?) :
        RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<Account> {

    override fun bind(data: Account) {
        val accountNameTextView = itemView.findViewById<TextView>(R.id.text_view_account_name)
        accountNameTextView.text = data.name

        val accountTypeTextView = itemView.findViewById<TextView>(R.id.text_view_user_type)
        // A null userType leaves the text view empty.
        accountTypeTextView.text = data.userType?.capitalize()

        // The click handler is set again on every bind, so a recycled row reports the account it
        // currently shows; with no listener, taps do nothing.
        itemView.setOnClickListener { listener?.onAccountSelected(data) }
    }

}
