/*
 * Binds one comment to an item_comment row. It loads the avatar via Picasso and fills the name,
 * timestamp, title and message, hiding each field that is empty. The more button appears and
 * reports taps to the listener only when the comment's user id equals the session user's id.
 */
package com.norletix.go_app.features.attachments.comments.list

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToFullTimestamp
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.services.FilepickerService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.squareup.picasso.Picasso

class CommentViewHolder(
    itemView: View,
    val listener: CommentViewHolderListener?
): RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<Comment>{

    override fun bind(data: Comment) {
        loadProfilePic(data.userImageUrl)
        setupTextView(itemView.findViewById(R.id.item_comment_txt_name), data.userFullName)
        setupTextView(itemView.findViewById(R.id.item_comment_txt_timestamp),
                data.createdAt?.parseTimeStamp()?.formatToFullTimestamp())
        setupTextView(itemView.findViewById(R.id.item_comment_txt_title), data.title)
        setupTextView(itemView.findViewById(R.id.item_comment_txt_message), data.comment)

        val userId = data.userId
        // Null when the view has no context or the session has no user.
        val currentUserId = itemView.context?.let { SessionService(it).user?.id }
        when (userId == currentUserId) {
            true -> itemView.findViewById<ImageButton>(R.id.item_comment_btn_more).apply {
                this.visibility = View.VISIBLE
                // The listener is reset on every bind because holders are recycled, so the tap
                // reports this row's current comment.
                itemView.findViewById<ImageButton>(R.id.item_comment_btn_more).setOnClickListener {
                    listener?.onMoreButtonClick(data)
                }
            }
            false -> itemView.findViewById<ImageButton>(R.id.item_comment_btn_more).apply {
                this.visibility = View.GONE
            }
        }
    }

    private fun loadProfilePic(url: String?) {
        // A null url makes this expression null, which falls to the else branch together with an
        // empty one.
        when (url?.isNotEmpty()) {
            true -> Picasso.get()
                    .load(FilepickerService(itemView.context).getFilepickerUrl(url))
                    .into(itemView.findViewById<ImageView>(R.id.item_comment_iv_profile_pic))
            else -> itemView.findViewById<ImageView>(R.id.item_comment_iv_profile_pic).apply {
                // Cancels any load still pending from a previous bind of this recycled view, so it
                // cannot replace the placeholder later.
                Picasso.get().cancelRequest(this)
                this.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.all_avatarplaceholder))
            }
        }
    }

    private fun setupTextView(textView: TextView, text: String?) {
        // Both null and "" hide the view; the text is assigned either way.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        textView.text = text
    }
}
