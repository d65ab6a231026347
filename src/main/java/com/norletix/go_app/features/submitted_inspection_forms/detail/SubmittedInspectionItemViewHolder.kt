/*
 * Renders one submitted inspection item as a list row: title, a coloured result badge, up to two
 * answers, a linked issue link, a single photo, a strip of photo thumbnails and a comment.
 * ListItemRecyclerViewAdapter calls bind with a Model, and bind runs one setter per section. Each
 * setter shows or hides its section on every call, so a recycled row never keeps the previous
 * item's state. Taps on thumbnails arrive through the PhotoViewHolderListener methods, and taps on
 * the linked issue come from a click handler; both are passed to the optional listener.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Image
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemPhotoBinding
import com.norletix.go_app.databinding.ItemSubmittedInspectionItemBinding
import com.norletix.go_app.extensions.ImageTransformation
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.features.attachments.photos.PhotoViewHolder
import com.norletix.go_app.features.attachments.photos.PhotoViewHolderListener
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.services.FileService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.VerticalSpaceItemDecoration
import com.norletix.go_app.views.list.form.ListData

class SubmittedInspectionItemViewHolder(
    private val binding: ItemSubmittedInspectionItemBinding,
    val listener: SubmittedInspectionItemViewHolderListener?,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<SubmittedInspectionItemViewHolder.Model>, PhotoViewHolderListener {

    /**
     * Every field defaults to null, so callers set only what applies. A null field hides its
     * section, and for photoUrl and the linked issue number an empty string hides it too.
     */
    data class Model(
        val title: String? = null,
        val result: Result? = null,
        val resultLabel: String? = null,
        val answerOne: String? = null,
        val answerTwo: String? = null,
        val linkedIssue: SubmittedInspectionItem.LinkedIssue? = null,
        val photoUrl: String? = null,
        val images: List<Image>? = null,
        val comment: String? = null,
    ) : ListData

    /**
     * Chooses the text colour, icon and icon tint in setResult.
     */
    enum class Result {
        FAIL, NA, PASS
    }

    /**
     * Converts 64dp to pixels for the current screen; at density 2.0 this gives 128.0f. The same
     * value is used for both thumbnail width and height.
     */
    private val THUMBNAIL_DIMEN = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 64.0f, binding.root.resources.displayMetrics
    )
    /**
     * Created on first bind and reused on every later bind of this holder's nested list.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(binding.root.context)
    }
    /**
     * Uses one layout for all images. Each thumbnail is centre-cropped to THUMBNAIL_DIMEN square
     * and reports taps back to this holder.
     */
    private val photosAdapter = object : ListItemRecyclerViewAdapter<Image>() {
        override fun getLayoutId(position: Int, obj: Image): Int {
            return R.layout.item_photo
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val photoViewBinding = ItemPhotoBinding.inflate(layoutInflater, parent, false)
            return PhotoViewHolder(
                photoViewBinding,
                THUMBNAIL_DIMEN,
                THUMBNAIL_DIMEN,
                FileService.FitType.CROP,
                this@SubmittedInspectionItemViewHolder
            )
        }
    }
    /**
     * Kept as a field so that loadPhotoRemarks can remove this exact instance before adding it
     * again.
     */
    private val itemDecoration: RecyclerView.ItemDecoration = VerticalSpaceItemDecoration(8)

    override fun bind(data: Model) {
        binding.itemSubmittedInspectionItemTxtTitle.text = data.title
        setResult(data.result, data.resultLabel)
        setAnswer(binding.itemSubmittedInspectionItemTxtAnswerOne, data.answerOne)
        setAnswer(binding.itemSubmittedInspectionItemTxtAnswerTwo, data.answerTwo)
        setLinkedIssue(data.linkedIssue)
        loadSinglePhotoUrl(data.photoUrl)
        loadPhotoRemarks(data.images)
        setComment(data.comment)
    }

    /**
     * The thumbnail container is visible only for a non-null, non-empty list. Null and empty both
     * hide it.
     */
    private fun loadPhotoRemarks(images: List<Image>?) {
        binding.itemSubmittedInspectionItemRlPhotos.isVisible = (images?.isNotEmpty() == true)
        binding.itemSubmittedInspectionItemRvPhotos.apply {
            layoutManager = linearLayoutManager
            adapter = photosAdapter
            // Removing before adding keeps exactly one copy of the decoration. Without the
            // removal, each rebind would add another copy and the spacing would grow.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
        }
        // On null the adapter's items are left unchanged, but the container is hidden. An empty
        // list is still passed to the adapter.
        images?.let {
            photosAdapter.setItems(it)
        }
    }

    private fun loadSinglePhotoUrl(photoUrl: String?) {
        // Null and "" both hide the image view instead of loading nothing.
        if (photoUrl?.isNotEmpty() == true) {
            binding.itemSubmittedInspectionItemImg.isVisible = true
            binding.itemSubmittedInspectionItemImg.loadImageFromUrl(
                photoUrl,
                transformation = ImageTransformation.NONE
            )
        } else {
            binding.itemSubmittedInspectionItemImg.isVisible = false
        }
    }

    /**
     * Only null hides the view. An empty string leaves it visible with blank text.
     */
    private fun setAnswer(textView: TextView, answer: String?) {
        answer?.let {
            textView.isVisible = true
            textView.text = answer
        } ?: run {
            textView.isVisible = false
        }
    }

    /**
     * Only null hides the comment block; an empty comment shows the block with no text.
     */
    private fun setComment(comment: String?) {
        comment?.let {
            binding.itemSubmittedInspectionItemClComment.isVisible = true
            binding.itemSubmittedInspectionItemTxtComment.text = it
        } ?: run {
            binding.itemSubmittedInspectionItemClComment.isVisible = false
        }
    }

    private fun setLinkedIssue(linkedIssue: SubmittedInspectionItem.LinkedIssue?) {
        val number = linkedIssue?.number
        // For example, a number of "#42" becomes "42" before it is formatted into
        // R.string.issue_detail_title. A null issue, null number or empty number hides the view.
        if (number?.isNotEmpty() == true) {
            binding.itemSubmittedInspectionItemTxtLinkedIssue.isVisible = true
            binding.itemSubmittedInspectionItemTxtLinkedIssue.text = binding.root.context.getString(
                R.string.issue_detail_title, number.replace("#", "")
            )
            // Re-set on every bind so a tap reports the issue of the current row, not one from an
            // earlier binding.
            binding.itemSubmittedInspectionItemTxtLinkedIssue.setOnClickListener {
                listener?.linkedIssueSelected(linkedIssue)
            }
        } else {
            binding.itemSubmittedInspectionItemTxtLinkedIssue.isVisible = false
        }
    }

    private fun setResult(result: Result?, resultLabel: String?) {
        // When a result exists, the label is shown as given, and the result decides the colour and
        // icon.
        result?.let {
            binding.itemSubmittedInspectionItemRvPhotos.isVisible = true
            binding.itemSubmittedInspectionItemClResult.isVisible = true
            binding.itemSubmittedInspectionItemTxtResult.text = resultLabel
            when (it) {
                Result.PASS -> {
                    binding.itemSubmittedInspectionItemTxtResult.setTextColor(
                        binding.root.context.getColor(R.color.fl_success)
                    )
                    binding.itemSubmittedInspectionItemImgResult.setImageResource(
                        R.drawable.ic_line_check_circle
                    )
                    binding.itemSubmittedInspectionItemImgResult.setColorFilter(
                        binding.root.context.getColor(R.color.fl_success)
                    )
                }
                Result.FAIL -> {
                    binding.itemSubmittedInspectionItemTxtResult.setTextColor(
                        binding.root.context.getColor(R.color.fl_danger)
                    )
                    binding.itemSubmittedInspectionItemImgResult.setImageResource(
                        R.drawable.ic_line_cancel_circle
                    )
                    binding.itemSubmittedInspectionItemImgResult.setColorFilter(
                        binding.root.context.getColor(R.color.fl_danger)
                    )
                }
                Result.NA -> {
                    binding.itemSubmittedInspectionItemTxtResult.setTextColor(
                        binding.root.context.getColor(R.color.fl_gray_500)
                    )
                    binding.itemSubmittedInspectionItemImgResult.setImageResource(
                        R.drawable.ic_line_delete
                    )
                    binding.itemSubmittedInspectionItemImgResult.setColorFilter(
                        binding.root.context.getColor(R.color.fl_gray_500)
                    )
                }
            }
        } ?: run {
            // With no result the whole badge is hidden and resultLabel is ignored.
            binding.itemSubmittedInspectionItemClResult.isVisible = false
        }
    }

    /**
     * Called by a PhotoViewHolder when its image is tapped. The tap is dropped if no listener was
     * given.
     */
    override fun photoSelected(image: Image) {
        listener?.photoSelected(image)
    }
}
