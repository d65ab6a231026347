/*
 * Fills one issue-detail header row in a RecyclerView: title, description, reporter line and
 * avatar, a horizontal strip of labels, the status, and two buttons. bind copies a Model into the
 * views, then calls setActionButtonState and setMoreButtonState, which choose the action button's
 * look from the issue state and permission flags. Both methods attach click handlers that pass the
 * values from the latest bind back to the optional listener. The labels strip is a nested
 * RecyclerView whose layout manager and adapter belong to this holder and are attached again on
 * every bind.
 */
package com.norletix.go_app.features.issues.detail

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemLabelBinding
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDayYear
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.services.FilepickerService
import com.norletix.go_app.views.list.LabelViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.CropCircleTransformation

/**
 * Row holder that the list adapter drives through Binder.bind; the listener may be null, in which
 * case both buttons still render but their clicks do nothing.
 */
class IssueDetailHeaderViewHolder(
        itemView: View,
        private val listener: IssueDetailHeaderViewHolderListener?) :
        RecyclerView.ViewHolder(itemView),
        ListItemRecyclerViewAdapter.Binder<IssueDetailHeaderViewHolder.Model> {

    /**
     * Flat snapshot of everything the header shows; reportedOn is a raw timestamp string that bind
     * parses and reformats, and null text fields fall back to placeholders or hidden views.
     */
    data class Model(
            val title: String?,
            val state: Issue.State,
            val isWatched: Boolean,
            val reportedOn: String?,
            val reportedBy: String?,
            val reportedByImageUrl: String?,
            val description: String?,
            val labels: List<Label>?,
            val canEditIssue: Boolean,
            val canDeleteIssue: Boolean,
            val canCreateServiceEntry: Boolean,
            val canCreateWorkOrder: Boolean) :
            ListData

    /**
     * Built on first use from the row's context, one per holder, since a LayoutManager can be
     * attached to only one RecyclerView at a time.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }
    /**
     * Adapter for the labels strip; every position uses the item_label layout and a
     * LabelViewHolder, so there is a single view type.
     */
    private val labelsAdapter = object : ListItemRecyclerViewAdapter<LabelViewHolder.Model>() {
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                LabelViewHolder(ItemLabelBinding.bind(view))

        override fun getLayoutId(position: Int, obj: LabelViewHolder.Model): Int =
                R.layout.item_label
    }

    /**
     * Sets every view on each call, so a recycled holder shows nothing left over from its previous
     * issue.
     */
    override fun bind(data: Model) {
        val context = itemView.context
        itemView.findViewById<TextView>(R.id.item_issue_detail_header_txt_name).text = data.title
        itemView.findViewById<TextView>(R.id.item_issue_detail_header_txt_description).text =
                data.description
        // Null and empty descriptions both collapse the view, so it takes no space.
        itemView.findViewById<TextView>(R.id.item_issue_detail_header_txt_description)
                .visibility = if (data.description.isNullOrEmpty()) GONE else VISIBLE
        // A missing reporter shows the "not available" string instead of an empty field.
        itemView.findViewById<TextView>(R.id.item_issue_detail_header_txt_reported_by_value)
                .text = data.reportedBy
                ?: context.getString(R.string.fragment_issue_details_not_available)
        // Three cases: date and reporter give the "on date by name" line, a date alone gives the
        // "on date" line, and no date clears the text even when a reporter is known.
        itemView.findViewById<TextView>(R.id.item_issue_detail_header_txt_reported).text =
                if (data.reportedOn != null && data.reportedBy != null)
                    context.getString(
                            R.string.fragment_issue_details_reported_on_date_by_format,
                            data.reportedOn.parseTimeStamp()?.formatToDayOfWeekMonthDayYear(),
                            data.reportedBy)
                else if (data.reportedOn != null)
                    context.getString(
                            R.string.fragment_issue_details_reported_on_date_format,
                            data.reportedOn.parseTimeStamp()?.formatToDayOfWeekMonthDayYear())
                else null
        // A non-empty image value goes through FilepickerService to build the URL, and the
        // placeholder shows while it loads; both branches crop to a circle.
        if (!data.reportedByImageUrl.isNullOrEmpty()) {
            Picasso.get()
                    .load(FilepickerService(context).getFilepickerUrl(data.reportedByImageUrl))
                    .placeholder(R.drawable.all_avatarplaceholder)
                    .transform(CropCircleTransformation())
                    .into(itemView.findViewById<ImageView>(R.id.item_issue_detail_header_img_reported_by))
        } else {
            // With no image the placeholder is loaded through Picasso, which replaces any avatar a
            // recycled holder showed before.
            Picasso.get()
                    .load(R.drawable.all_avatarplaceholder)
                    .transform(CropCircleTransformation())
                    .into(itemView.findViewById<ImageView>(R.id.item_issue_detail_header_img_reported_by))
        }
        // The whole labels container is hidden when the list is null or empty.
        itemView.findViewById<RelativeLayout>(R.id.item_issue_detail_header_rl).visibility =
                if (data.labels.isNullOrEmpty()) GONE else VISIBLE
        itemView.findViewById<RecyclerView>(R.id.item_issue_detail_header_rv_labels).layoutManager =
                linearLayoutManager
        itemView.findViewById<RecyclerView>(R.id.item_issue_detail_header_rv_labels).adapter =
                labelsAdapter
        // Items are replaced only when labels exist; with none, the adapter keeps its old items,
        // but they are hidden inside the collapsed container. Each label becomes a model with its
        // name and two fixed gray colors, so two labels give two identical-looking chips.
        if (!data.labels.isNullOrEmpty()) {
            labelsAdapter.setItems(data.labels.map {
                LabelViewHolder.Model(
                        it.name,
                        R.color.fl_gray_50,
                        R.color.fl_gray_600)
            })
        }
        // Shows the enum constant name as-is, so OPEN displays as "OPEN"; the color and icon come
        // from properties on the state.
        itemView.findViewById<TextView>(R.id.item_issue_detail_header_txt_status_value).text =
                data.state.name
        itemView.findViewById<TextView>(R.id.item_issue_detail_header_txt_status_value)
                .setTextColor(ContextCompat.getColor(context, data.state.primaryColor))
        itemView.findViewById<ImageView>(R.id.item_issue_detail_header_img_status)
                .setImageDrawable(context.getDrawable(data.state.icon))
        setActionButtonState(
                data.state,
                data.isWatched,
                data.canEditIssue,
                data.canCreateServiceEntry,
                data.canCreateWorkOrder)
        setMoreButtonState(
                data.state,
                data.isWatched,
                data.canEditIssue,
                data.canDeleteIssue)
    }

    /**
     * Picks one of three looks for the single action button. OPEN or OVERDUE with edit rights
     * gives the raised green resolve button. CLOSED with edit rights gives the flat white reopen
     * button. Anything else gives a flat watch toggle. For example, RESOLVED with isWatched true
     * falls to the last case and shows "stop watching" with the notification-off icon.
     */
    private fun setActionButtonState(
            state: Issue.State,
            isWatched: Boolean,
            canEditIssue: Boolean,
            canCreateServiceEntry: Boolean,
            canCreateWorkOrder: Boolean) {
        // Inside this branch canEditIssue is true, so the visibility expression always gives
        // VISIBLE.
        if (canEditIssue && (state == Issue.State.OPEN || state == Issue.State.OVERDUE)) {
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .visibility = if (canEditIssue || canCreateServiceEntry || canCreateWorkOrder) VISIBLE else GONE
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .setBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.fl_green_700))
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.fl_white))
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .text = itemView.context.getString(R.string.view_holder_issue_detail_header_resolve)
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action).icon =
                    ContextCompat.getDrawable(
                            itemView.context, R.drawable.ic_fill_green_check_white_circle)
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .iconTint =
                    ContextCompat.getColorStateList(itemView.context, R.color.fl_white)
            // Elevation 2 raises only the resolve button; the other two looks set it back to 0 so
            // a recycled button does not keep the shadow.
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .elevation = 2f
        } else if (canEditIssue && state == Issue.State.CLOSED) {
            // Here too canEditIssue is already true, so the button is shown.
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .visibility = if (canEditIssue) VISIBLE else GONE
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .setBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.fl_white))
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.fl_gray_900))
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .text =
                    itemView.context.getString(R.string.view_holder_issue_detail_header_details_reopen)
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action).icon =
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_reopen)
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .iconTint =
                    ContextCompat.getColorStateList(itemView.context, R.color.fl_gray_900)
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .elevation = 0f
        } else {
            // The watch toggle does not set visibility, so the button keeps whatever visibility
            // the layout or an earlier bind left it.
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .setBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.fl_white))
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.fl_gray_900))
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action).icon =
                    ContextCompat.getDrawable(
                            itemView.context,
                            if (isWatched) R.drawable.ic_notification_off else R.drawable.ic_notification)
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .text =
                    itemView.context.getString(
                            if (isWatched) R.string.view_holder_issue_detail_header_stop_watching
                            else R.string.view_holder_issue_detail_header_start_watching)
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .iconTint =
                    ContextCompat.getColorStateList(itemView.context, R.color.fl_gray_900)
            itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                    .elevation = 0f
        }
        // The handler is replaced on every bind, and its lambda captures this call's arguments.
        // The listener receives the state and flags rather than which look was shown, so it has to
        // work out the meaning of the click from those values.
        itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_action)
                .setOnClickListener {
                    listener?.onActionButtonClicked(
                            state,
                            canEditIssue,
                            canCreateServiceEntry,
                            canCreateWorkOrder)
                }
    }

    /**
     * Shows the overflow button only when the issue is not RESOLVED and the user can edit; for
     * example, CLOSED with edit rights shows it, and RESOLVED hides it whatever the permissions.
     */
    private fun setMoreButtonState(
            state: Issue.State,
            isWatched: Boolean,
            canEditIssue: Boolean,
            canDeleteIssue: Boolean) {
        itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_more)
                .visibility = if (state != Issue.State.RESOLVED && canEditIssue) VISIBLE else GONE
        // As with the action button, the click forwards the values captured at this bind,
        // including canDeleteIssue, which only the listener uses.
        itemView.findViewById<MaterialButton>(R.id.item_issue_detail_header_btn_more)
                .setOnClickListener {
                    listener?.onMoreButtonClicked(
                            state,
                            isWatched,
                            canEditIssue,
                            canDeleteIssue)
                }
    }
}
