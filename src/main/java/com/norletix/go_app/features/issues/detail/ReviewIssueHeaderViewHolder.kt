/*
 * Renders an issue's header row inside a RecyclerView: a status chip with an icon, a title, a
 * description, a horizontal strip of labels and up to two action buttons. The adapter calls bind
 * with a Model. bind fills the text views, loads the labels into a nested adapter owned by this
 * holder, and hands each ButtonAction to setButton. setStateStatus picks the colors from the issue
 * state plus the overdue and review flags. Taps are reported through the optional listener, so the
 * holder performs no action itself.
 */
package com.norletix.go_app.features.issues.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.views.list.LabelViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.google.android.material.button.MaterialButton
import com.heapanalytics.android.internal.HeapInternal

/**
 * The listener is fixed at construction; when it is null, buttons still appear but taps do
 * nothing.
 */
class ReviewIssueHeaderViewHolder(itemView: View, val listener: ReviewIssueHeaderViewHolderListener?) : RecyclerView.ViewHolder(itemView),
    ListItemRecyclerViewAdapter.Binder<ReviewIssueHeaderViewHolder.Model> {

    /**
     * title and titleResourceId are alternatives, and the resource id wins when both are set; a
     * null leftButton or rightButton hides that button.
     */
    data class Model(
        override val key: String = "",
        val state: Issue.State,
        val review: Boolean,
        val overdue: Boolean,
        override val title: String? = null,
        override val titleResourceId: Int? = null,
        val description: String? = null,
        val labels: List<Label>? = null,
        override var error: String? = null,
        val leftButton: ButtonAction? = null,
        val rightButton: ButtonAction? = null
    ) : BaseFormModel

    /**
     * Each constant carries the string shown on its button and is passed unchanged to the listener
     * on tap.
     */
    enum class ButtonAction(val titleResourceId: Int) {
        CLOSE(R.string.view_holder_issue_detail_header_details_close),
        CONFIRM(R.string.view_holder_issue_detail_header_review_confirm),
        REJECT(R.string.view_holder_issue_detail_header_review_reject),
        REOPEN(R.string.view_holder_issue_detail_header_details_reopen),
        RESOLVE(R.string.view_holder_issue_detail_header_resolve)
    }

    companion object {

        fun create(parent: ViewGroup?, listener: ReviewIssueHeaderViewHolderListener? = null): ReviewIssueHeaderViewHolder {
            val inflater = LayoutInflater.from(parent?.context)
            // Inflated unattached, because the RecyclerView attaches item views itself.
            val view = inflater.inflate(R.layout.item_review_issue_header, parent, false)
            return ReviewIssueHeaderViewHolder(view, listener)
        }
    }

    /**
     * Built on the first bind and reused on later binds for the same labels RecyclerView, since a
     * LayoutManager can belong to only one RecyclerView.
     */
    private val linearLayoutManager by lazy {
        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Each header holder has its own labels adapter, so every bind replaces the previous labels in
     * place.
     */
    private val labelsAdapter =
        object : ListItemRecyclerViewAdapter<LabelViewHolder.Model>() {
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LabelViewHolder(view)
            }
            override fun getLayoutId(position: Int, obj: LabelViewHolder.Model): Int = R.layout.item_label
        }

    override fun bind(data: Model) {
        setStateStatus(data.state, data.overdue, data.review)
        // Example: with titleResourceId set and title "X", the resource string is shown; with both
        // null, the TextView shows empty text.
        itemView.findViewById<TextView>(R.id.item_issue_detail_header_txt_name).text =
            data.titleResourceId?.let { itemView.context?.getString(it) } ?: data.title

        itemView.findViewById<TextView>(R.id.item_issue_detail_header_txt_description).text = data.description

        itemView.findViewById<RecyclerView>(R.id.item_issue_detail_header_rv_labels).apply {
            layoutManager = linearLayoutManager
        }

        itemView.findViewById<RecyclerView>(R.id.item_issue_detail_header_rv_labels).adapter = labelsAdapter

        // setItems runs on every bind, with an empty list when there are no labels.
        data.labels.orEmpty().let { labels ->
            labelsAdapter.setItems(labels.map {
                // Every label gets the same fixed gray colors; only its name comes from the Label.
                LabelViewHolder.Model(
                    it.name,
                    R.color.fl_gray_50,
                    R.color.fl_gray_600)
            })
        }

        setButton(itemView.findViewById(R.id.item_issue_detail_header_btn_left), data.leftButton)
        setButton(itemView.findViewById(R.id.item_issue_detail_header_btn_right), data.rightButton)
    }

    /**
     * The rules differ by element: text color checks OPEN plus overdue before review, and the icon
     * tint checks review first. Example: OPEN, overdue and in review gives red text, a red border
     * and a yellow icon.
     */
    private fun setStateStatus(state: Issue.State, isOverdue: Boolean, inReview: Boolean) {
        val statusTextView = itemView.findViewById<TextView>(R.id.item_issue_detail_header_txt_status)
        statusTextView.setText(state.key)

        val textColor = if (state == Issue.State.OPEN && isOverdue) {
            ContextCompat.getColor(itemView.context, R.color.fl_red_600)
        } else if (inReview) {
            ContextCompat.getColor(itemView.context, R.color.fl_yellow_600)
        } else {
            ContextCompat.getColor(itemView.context, state.primaryColor)
        }
        statusTextView.setTextColor(textColor)

        // OPEN shows the yellow border whether or not it is in review, RESOLVED turns yellow only
        // in review, and every other state gets gray.
        statusTextView.background = when (state) {
            Issue.State.OPEN -> if (isOverdue) {
                ContextCompat.getDrawable(itemView.context, R.drawable.red_bordered_rounded_corner)
            } else if (inReview) {
                ContextCompat.getDrawable(itemView.context, R.drawable.yellow_bordered_rounded_corner)
            } else {
                ContextCompat.getDrawable(itemView.context, R.drawable.yellow_bordered_rounded_corner)
            }
            Issue.State.RESOLVED -> if (inReview) {
                ContextCompat.getDrawable(itemView.context, R.drawable.yellow_bordered_rounded_corner)
            } else {
                ContextCompat.getDrawable(itemView.context, R.drawable.green_bordered_rounded_corner)
            }
            else -> ContextCompat.getDrawable(itemView.context, R.drawable.gray_bordered_rounded_corner)
        }

        val iconBackground = itemView.findViewById<View>(R.id.item_issue_detail_header_vw_icon).background
        val res = if (inReview) {
            ContextCompat.getColor(itemView.context, R.color.fl_yellow_600)
        } else {
            // Outside review, the icon color comes from Issue.State.stateColor, which also takes
            // the overdue flag.
            ContextCompat.getColor(itemView.context, Issue.State.stateColor(state, isOverdue))
        }
        iconBackground.let {
            DrawableCompat.setTint(it, res)
        }
    }

    private fun setButton(button: MaterialButton, buttonAction: ButtonAction?) {
        // GONE rather than INVISIBLE, so a missing action takes no layout space.
        button.visibility = if (buttonAction == null) View.GONE else View.VISIBLE

        buttonAction?.let {
            button.text = itemView.context?.getString(buttonAction.titleResourceId)
            // The listener captures this bind's action and replaces any listener left from an
            // earlier bind of the recycled holder.
            button.setOnClickListener {
                listener?.buttonPressed(buttonAction)
            }
        }

    }
}
