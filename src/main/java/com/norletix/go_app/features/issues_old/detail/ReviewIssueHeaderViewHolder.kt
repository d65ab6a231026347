/*
 * Renders the header row of an issue review list: a status badge, title, description, a horizontal
 * strip of labels and up to two action buttons. The outer list adapter calls bind with a Model.
 * bind styles the status from state, overdue and review, fills the text views and attaches this
 * holder's own layout manager and nested label adapter. It then shows or hides each button. A
 * tapped button reports its ButtonAction to the optional listener, and instances are built through
 * create, which inflates the layout.
 */
package com.norletix.go_app.features.issues_old.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemLabelBinding
import com.norletix.go_app.databinding.ItemReviewIssueHeaderBinding
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.views.list.LabelViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.google.android.material.button.MaterialButton

class ReviewIssueHeaderViewHolder(
    private val binding: ItemReviewIssueHeaderBinding,
    val listener: ReviewIssueHeaderViewHolderListener?,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<ReviewIssueHeaderViewHolder.Model> {
    /**
     * Created once per holder and reused on every bind, because a RecyclerView layout manager can
     * belong to only one RecyclerView at a time.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false) }

    /**
     * Nested adapter for the label strip; every label uses item_label and is shown by a
     * LabelViewHolder.
     */
    private val labelsAdapter =
        object : ListItemRecyclerViewAdapter<LabelViewHolder.Model>() {
            override fun getLayoutId(
                position: Int,
                obj: LabelViewHolder.Model,
            ) = R.layout.item_label

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val binding = ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LabelViewHolder(binding)
            }
        }

    override fun bind(data: Model) {
        setStateStatus(data.state, data.overdue, data.review)
        binding.itemIssueDetailHeaderTxtName.text = data.title?.asString(binding.root.context)
        binding.itemIssueDetailHeaderTxtDescription.text = data.description
        binding.itemIssueDetailHeaderRvLabels.layoutManager = linearLayoutManager
        binding.itemIssueDetailHeaderRvLabels.adapter = labelsAdapter

        // Items are replaced on every bind; null or empty labels leave the adapter with no items.
        labelsAdapter.setItems(
            data.labels.orEmpty().map {
                // Only the label name is carried over; every label gets the same gray background
                // and text colours.
                LabelViewHolder.Model(it.name, R.color.fl_gray_50, R.color.fl_gray_600)
            },
        )

        setButton(binding.itemIssueDetailHeaderBtnLeft, data.leftButton)
        setButton(binding.itemIssueDetailHeaderBtnRight, data.rightButton)
    }

    private fun setButton(
        button: MaterialButton,
        buttonAction: ButtonAction?,
    ) {
        // A null action hides the button with GONE, so it takes no space. A non-null action shows
        // it and sets its text and click handler.
        val shouldHide = buttonAction == null
        button.visibility = if (shouldHide) View.GONE else View.VISIBLE

        buttonAction?.let {
            button.text = binding.root.context?.getString(it.titleResourceId)
            button.setOnClickListener {
                // Reports the action captured at bind time, so a tap sends whatever the model held
                // when this row was last bound.
                listener?.buttonPressed(buttonAction)
            }
        }
    }

    private fun setStateStatus(
        state: Issue.State,
        overdue: Boolean,
        review: Boolean,
    ) {
        binding.itemIssueDetailHeaderTxtStatus.text = state.key
        // Order sets precedence: OPEN and overdue gives red even when review is true, then review
        // gives yellow, else the state's primaryColor. For example, RESOLVED with review true
        // gives yellow text.
        binding.itemIssueDetailHeaderTxtStatus.setTextColor(
            when {
                state == Issue.State.OPEN && overdue -> ContextCompat.getColor(binding.root.context, R.color.fl_red_600)
                review -> ContextCompat.getColor(binding.root.context, R.color.fl_yellow_600)
                else -> ContextCompat.getColor(binding.root.context, state.primaryColor)
            },
        )
        // OPEN gets a red border when overdue and a yellow one otherwise. RESOLVED gets yellow
        // under review, else green. Every other state gets gray. For example, OPEN with overdue
        // and review both false still gets a yellow border.
        binding.itemIssueDetailHeaderTxtStatus.background =
            when (state) {
                Issue.State.OPEN ->
                    when {
                        overdue -> ContextCompat.getDrawable(binding.root.context, R.drawable.red_bordered_rounded_corner)
                        review -> ContextCompat.getDrawable(binding.root.context, R.drawable.yellow_bordered_rounded_corner)
                        else -> ContextCompat.getDrawable(binding.root.context, R.drawable.yellow_bordered_rounded_corner)
                    }
                Issue.State.RESOLVED ->
                    when {
                        review -> ContextCompat.getDrawable(binding.root.context, R.drawable.yellow_bordered_rounded_corner)
                        else -> ContextCompat.getDrawable(binding.root.context, R.drawable.green_bordered_rounded_corner)
                    }
                else -> ContextCompat.getDrawable(binding.root.context, R.drawable.gray_bordered_rounded_corner)
            }

        // Here review outranks overdue: any reviewed issue tints the icon yellow, while others
        // take their colour from Issue.State.stateColor with state and overdue.
        DrawableCompat.setTint(
            binding.itemIssueDetailHeaderVwIcon.background,
            if (review) {
                ContextCompat.getColor(binding.root.context, R.color.fl_yellow_600)
            } else {
                ContextCompat.getColor(binding.root.context, Issue.State.stateColor(state, overdue))
            },
        )
    }

    /**
     * Each action holds the string resource shown as its button text.
     */
    enum class ButtonAction(val titleResourceId: Int) {
        CLOSE(R.string.close_plain_text),
        CONFIRM(R.string.confirm_plain_text),
        REJECT(R.string.reject_plain_text),
        REOPEN(R.string.reopen_plain_text),
        RESOLVE(R.string.resolve_plain_text),
    }

    /**
     * bind reads the status fields, title, description, labels and both buttons, and a null button
     * is hidden. key and error fulfil BaseFormModel and are not read here.
     */
    data class Model(
        override val key: String = "",
        val state: Issue.State,
        val review: Boolean,
        val overdue: Boolean,
        override val title: UiText? = null,
        val description: String? = null,
        val labels: List<Label>? = null,
        override var error: UiText? = null,
        val leftButton: ButtonAction? = null,
        val rightButton: ButtonAction? = null,
    ) : BaseFormModel

    companion object {
        fun create(
            parent: ViewGroup?,
            listener: ReviewIssueHeaderViewHolderListener? = null,
        ): ReviewIssueHeaderViewHolder {
            // Inflates without attaching, since RecyclerView adds item views to the parent itself.
            val binding = ItemReviewIssueHeaderBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ReviewIssueHeaderViewHolder(binding, listener)
        }
    }
}
