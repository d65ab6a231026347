/*
 * Binds one issue activity entry in a list. It picks an icon and a status color, fills the text
 * rows, and fills two nested lists: one of photo thumbnails and one of comments. The holder owns
 * one adapter and one layout manager per nested list and attaches them again on every bind, so a
 * recycled row only swaps the items. Thumbnail taps come back through photoSelected and are passed
 * on to the optional listener; with a null listener they are dropped.
 */
package com.norletix.go_app.features.issues.detail

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.features.attachments.photos.list.PhotoViewHolder
import com.norletix.go_app.features.attachments.photos.list.PhotoViewHolderListener
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.models.image.Image
import com.norletix.go_app.models.issue_activity.IssueActivity
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.VerticalSpaceItemDecoration
import com.norletix.go_app.views.list.form.ListData

class IssueActivityViewHolder(
    itemView: View,
    private val listener: IssueActivityViewHolderListener?
) : RecyclerView.ViewHolder(itemView),
    ListItemRecyclerViewAdapter.Binder<IssueActivityViewHolder.Model>,
    PhotoViewHolderListener {

    /**
     * Thumbnail edge in pixels: 64dp converted with the current display density. At density 2.0
     * this is 128F, and it is used for both the width and the height of each photo.
     */
    private val THUMBNAIL_DIMEN = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        64F,
        itemView.resources.displayMetrics
    )

    /**
     * Lazy, so the manager is built only when a bind first needs it; there is one instance per
     * holder, reused across binds.
     */
    private val commentLinearLayoutManager by lazy { LinearLayoutManager(itemView.context) }

    private val photoLinearLayoutManager by lazy { LinearLayoutManager(itemView.context) }

    /**
     * Every comment uses the same layout and view holder, so the position and the item are
     * ignored.
     */
    private val commentsAdapter = object: ListItemRecyclerViewAdapter<Comment>() {
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return IssueActivityCommentViewHolder(view)
        }

        override fun getLayoutId(position: Int, obj: Comment): Int {
            return R.layout.item_issue_activity_comment
        }
    }

    /**
     * Passes the square thumbnail size and this holder, as the tap listener, to each
     * PhotoViewHolder.
     */
    private val photosAdapter = object: ListItemRecyclerViewAdapter<Image>() {
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return PhotoViewHolder(
                view,
                THUMBNAIL_DIMEN,
                THUMBNAIL_DIMEN,
                this@IssueActivityViewHolder
            )
        }

        override fun getLayoutId(position: Int, obj: Image): Int {
            return R.layout.item_photo
        }
    }

    /**
     * A single decoration instance, so loadPhotos can remove exactly this object before adding it
     * again.
     */
    private val itemDecoration: RecyclerView.ItemDecoration =
        VerticalSpaceItemDecoration(8)

    /**
     * The icon is chosen first by the resolver text and then by status, while the tint always
     * follows status. For example, a FAILED entry whose resolver contains "Service Entry" shows
     * the wrench in the danger color.
     */
    override fun bind(data: Model) {
        val iconDrawable = when {
            // A null resolver gives null, which is not true, so it falls through to the status
            // branch.
            data.resolver?.contains("Service Entry") == true -> {
                R.drawable.ic_fill_wrench
            }
            else -> {
                when (data.status) {
                    IssueActivity.Status.FAILED -> R.drawable.ic_line_cancel
                    IssueActivity.Status.PASSED -> R.drawable.ic_line_check
                    IssueActivity.Status.NEUTRAL -> R.drawable.ic_fill_alert
                }
            }
        }
        itemView.findViewById<ImageView>(R.id.item_issue_activity_img_icon).setImageResource(
            iconDrawable
        )
        // This when must cover every status to compile, as must the icon choice above.
        val color = when (data.status) {
            IssueActivity.Status.FAILED -> ContextCompat.getColor(
                itemView.context,
                R.color.fl_danger
            )
            IssueActivity.Status.PASSED -> ContextCompat.getColor(
                itemView.context,
                R.color.fl_success
            )
            IssueActivity.Status.NEUTRAL -> ContextCompat.getColor(
                itemView.context,
                R.color.fl_gray_900
            )
        }
        ImageViewCompat.setImageTintList(
            itemView.findViewById(R.id.item_issue_activity_img_icon),
            ColorStateList.valueOf(color)
        )
        // The title takes the same status color as the icon tint.
        itemView.findViewById<TextView>(R.id.item_issue_activity_txt_title).setTextColor(color)
        itemView.findViewById<TextView>(R.id.item_issue_activity_txt_title).setTextView(data.title)
        itemView.findViewById<TextView>(R.id.item_issue_activity_txt_resolver)
            .setTextView(data.resolver)
        itemView.findViewById<TextView>(R.id.item_issue_activity_txt_source)
            .setTextView(data.source)
        itemView.findViewById<TextView>(R.id.item_issue_activity_txt_relative_date).setTextView(data.relativeDate)
        itemView.findViewById<TextView>(R.id.item_issue_activity_txt_pretty_date)
            .setTextView(data.prettyDate)
        loadPhotos(data.images)
        loadComments(data.comments)
        // INVISIBLE rather than GONE, so the row keeps the divider's space when it is hidden.
        itemView.findViewById<View>(R.id.item_issue_activity_divider).visibility =
            if (data.showDivider) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Called by a PhotoViewHolder in photosAdapter when a thumbnail is picked.
     */
    override fun photoSelected(image: Image) {
        listener?.thumbnailClicked(image)
    }

    /**
     * Null hides the view with GONE so it takes no space; an empty string still shows the view.
     */
    private fun TextView.setTextView(text: String?) {
        visibility = if (text != null) View.VISIBLE else View.GONE
        this.text = text
    }

    /**
     * Null or empty images hide the list. Null leaves the adapter's old items in place, while an
     * empty list is passed on to setItems.
     */
    private fun loadPhotos(images: List<Image>?) {
        itemView.findViewById<RecyclerView>(R.id.item_issue_activity_rv_photos).visibility =
            if (images.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemView.findViewById<RecyclerView>(R.id.item_issue_activity_rv_photos).layoutManager = photoLinearLayoutManager
        itemView.findViewById<RecyclerView>(R.id.item_issue_activity_rv_photos).adapter = photosAdapter
        // Removing first keeps the spacing from being added twice when the same holder is bound
        // again.
        itemView.findViewById<RecyclerView>(R.id.item_issue_activity_rv_photos).removeItemDecoration(itemDecoration)
        itemView.findViewById<RecyclerView>(R.id.item_issue_activity_rv_photos).addItemDecoration(itemDecoration)

        images?.let { photosAdapter.setItems(it) }
    }

    /**
     * Works like loadPhotos but without the decoration; a null list keeps the comments from an
     * earlier bind in the adapter, although the view is hidden.
     */
    private fun loadComments(comments: List<Comment>?) {
        itemView.findViewById<RecyclerView>(R.id.item_issue_activity_rv_comments).visibility =
            if (comments.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemView.findViewById<RecyclerView>(R.id.item_issue_activity_rv_comments).layoutManager = commentLinearLayoutManager
        itemView.findViewById<RecyclerView>(R.id.item_issue_activity_rv_comments).adapter = commentsAdapter
        comments?.let { commentsAdapter.setItems(it) }
    }

    /**
     * Display data for one row: each text field is optional and hides its view when null, and
     * showDivider defaults to true.
     */
    data class Model(
        val status: IssueActivity.Status,
        val title: String?,
        val resolver: String?,
        val source: String?,
        val relativeDate: String?,
        val prettyDate: String?,
        val images: List<Image>?,
        val comments: List<Comment>?,
        val showDivider: Boolean = true
    ) : ListData
}
