/*
 * Renders one issue-activity entry in a list. bind picks an icon and tint from the resolver and
 * status, fills five optional text fields, then loads nested photo and comment lists. Each holder
 * owns its own adapters, layout managers and spacing decoration, created once and reattached on
 * every bind, so a recycled row reuses them. Photo taps come back through photoSelected and go to
 * the optional IssueActivityViewHolderListener.
 */
package com.norletix.go_app.features.issues_old.detail

import app.instrumentation.ViewInstrumentation

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Image
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemIssueActivityBinding
import com.norletix.go_app.databinding.ItemIssueActivityCommentBinding
import com.norletix.go_app.databinding.ItemPhotoBinding
import com.norletix.go_app.features.attachments.photos.PhotoViewHolder
import com.norletix.go_app.features.attachments.photos.PhotoViewHolderListener
import com.norletix.go_app.models.issue_activity.IssueActivity.Status
import com.norletix.go_app.services.FileService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.VerticalSpaceItemDecoration
import com.norletix.go_app.views.list.form.ListData
import com.fullstory.FS

class IssueActivityViewHolder(val binding: ItemIssueActivityBinding, val listener: IssueActivityViewHolderListener?) :
    RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<IssueActivityViewHolder.Model>,
    PhotoViewHolderListener {

  /**
   * A null text field hides its view, and a null or empty list hides its nested list. When
   * showDivider is false the divider is hidden but keeps its space.
   */
  data class Model(
      val status: Status,
      val title: String?,
      val resolver: String?,
      val source: String?,
      val relativeDate: String?,
      val prettyDate: String?,
      val images: List<Image>?,
      val comments: List<Comment>?,
      val showDivider: Boolean = true
  ): ListData

  // region Constants

  private val THUMBNAIL_DIMEN = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, 64F,
      binding.root.resources.displayMetrics)

  // endregion

  // region Properties

  private val commentLinearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(binding.root.context) }
  /**
   * Each nested RecyclerView gets its own LayoutManager, because one manager instance cannot be
   * attached to two RecyclerViews at the same time.
   */
  private val photoLinearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(binding.root.context) }

  /**
   * Every comment row uses the same layout and is backed by an IssueActivityCommentViewHolder.
   */
  private val commentsAdapter: ListItemRecyclerViewAdapter<Comment> = object : ListItemRecyclerViewAdapter<Comment>() {
    override fun getLayoutId(position: Int, obj: Comment): Int {
      return R.layout.item_issue_activity_comment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val binding = ItemIssueActivityCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return IssueActivityCommentViewHolder(binding)
    }
  }

  private val photosAdapter: ListItemRecyclerViewAdapter<Image> = object : ListItemRecyclerViewAdapter<Image>() {
    override fun getLayoutId(position: Int, obj: Image): Int {
      return R.layout.item_photo
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      // Thumbnails are square at 64dp, converted to pixels from the display metrics and cropped to
      // fit. This holder is passed as the listener, so taps reach photoSelected.
      return PhotoViewHolder(binding, THUMBNAIL_DIMEN, THUMBNAIL_DIMEN, FileService.FitType.CROP, this@IssueActivityViewHolder)
    }
  }

  /**
   * A single decoration instance is shared across binds; loadPhotos removes it before adding it
   * again.
   */
  private val itemDecoration: RecyclerView.ItemDecoration = VerticalSpaceItemDecoration(8)

  // endregion


  // region ViewHolder Methods

  override fun bind(data: Model) {
    // image
    val icon = when {
      // A resolver containing "Service Entry" overrides the status icon with a wrench, but the
      // tint still follows the status. For example, a FAILED service entry shows a wrench in the
      // danger color.
      data.resolver?.contains("Service Entry") == true -> R.drawable.ic_fill_wrench
      else -> when (data.status) {
        Status.FAILED -> R.drawable.ic_line_cancel
        Status.PASSED -> R.drawable.ic_line_check
        Status.NEUTRAL -> R.drawable.ic_fill_alert
      }
    }
    FS.Resources_setImageResource(binding.itemIssueActivityImgIcon, icon)
    val color = when (data.status) {
      Status.FAILED -> ContextCompat.getColor(binding.root.context, R.color.fl_danger)
      Status.PASSED -> ContextCompat.getColor(binding.root.context, R.color.fl_success)
      Status.NEUTRAL -> ContextCompat.getColor(binding.root.context, R.color.fl_gray_900)
    }
    ImageViewCompat.setImageTintList(binding.itemIssueActivityImgIcon,
        ColorStateList.valueOf(color))
    // The same status color tints both the icon and the title text.
    binding.itemIssueActivityTxtTitle.setTextColor(color)

    // text
    setTextView(binding.itemIssueActivityTxtTitle, data.title)
    setTextView(binding.itemIssueActivityTxtResolver, data.resolver)
    setTextView(binding.itemIssueActivityTxtSource, data.source)
    setTextView(binding.itemIssueActivityTxtRelativeDate, data.relativeDate)
    setTextView(binding.itemIssueActivityTxtPrettyDate, data.prettyDate)

    loadPhotos(data.images)
    loadComments(data.comments)

    // INVISIBLE keeps the divider's space, so the row height stays the same whether or not the
    // divider shows.
    binding.itemIssueActivityDivider.visibility = if(data.showDivider) View.VISIBLE else View.INVISIBLE
  }

  // endregion


  // region Private Methods

  private fun loadComments(comments: List<Comment>?) {
    // A null list skips setItems below. The adapter then keeps the items from the row's previous
    // bind, while the list itself stays hidden.
    binding.itemIssueActivityRvComments.visibility = if(comments.isNullOrEmpty()) View.GONE else View.VISIBLE
    binding.itemIssueActivityRvComments.layoutManager = commentLinearLayoutManager
    binding.itemIssueActivityRvComments.adapter = commentsAdapter
    comments?.let {commentsAdapter.setItems(it) }
  }

  private fun loadPhotos(images: List<Image>?) {
    binding.itemIssueActivityRvPhotos.visibility = if(images.isNullOrEmpty()) View.GONE else View.VISIBLE
    binding.itemIssueActivityRvPhotos.layoutManager = photoLinearLayoutManager
    binding.itemIssueActivityRvPhotos.adapter = photosAdapter
    // Removing first keeps exactly one copy of the decoration. Otherwise each rebind would append
    // another spacing decoration.
    binding.itemIssueActivityRvPhotos.removeItemDecoration(itemDecoration)
    binding.itemIssueActivityRvPhotos.addItemDecoration(itemDecoration)
    images?.let { photosAdapter.setItems(it) }
  }

  private fun setTextView(textView: TextView, text: String?) {
    // Only null hides the view; an empty string leaves it visible and blank.
    textView.visibility = if (text != null) View.VISIBLE else View.GONE
    ViewInstrumentation.setTextSafely(textView, text)
  }

  /**
   * Forwards the tapped image to the listener; with a null listener the tap is ignored.
   */
  override fun photoSelected(image: Image) {
    listener?.thumbnailClicked(image)
  }

  // endregion
}
