/*
 * Renders the header row of an issue detail list from a flat Model snapshot: title, description,
 * reporter line, label chips in a nested horizontal list, status text, color and icon, a primary
 * action button and a "more" button. bind rewrites these views on every call, then hands off to
 * setActionButtonState, which picks a button style from the asset type, state and permissions, and
 * to setMoreButtonState. Both buttons' click handlers capture the values from the latest bind and
 * pass them to the optional listener, which decides what happens. One label adapter and one layout
 * manager live for the holder's whole life.
 */
package com.norletix.go_app.features.issues_old.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemIssueDetailHeaderBinding
import com.norletix.go_app.databinding.ItemLabelBinding
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDayYear
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.views.list.LabelViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

/**
 * Serves as the Binder for its own Model, so ListItemRecyclerViewAdapter can call bind with each
 * row's data. With a null listener the buttons still take their styles, but clicks do nothing.
 */
class IssueDetailHeaderViewHolder(
    private val binding: ItemIssueDetailHeaderBinding,
    private val listener: IssueDetailHeaderViewHolderListener?,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<IssueDetailHeaderViewHolder.Model> {

    /**
     * Immutable snapshot of one issue as the header needs it. The four permission flags drive
     * button visibility and are forwarded with clicks.
     */
    data class Model(
        val title: String?,
        val state: Issue.State,
        val assetType: Asset.AssetType?,
        val isWatched: Boolean,
        val reportedAt: String?,
        val reportedBy: String?,
        val reportedByImageUrl: String?,
        val description: String?,
        val labels: List<Label>?,
        val resolvedNote: String?,
        val canEditIssue: Boolean,
        val canDeleteIssue: Boolean,
        val canCreateServiceEntry: Boolean,
        val canCreateWorkOrder: Boolean,
    ) : ListData

    /**
     * Built on the first bind and reused afterwards, so every bind assigns the same horizontal
     * manager to the label list.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Created once per holder and shared across rebinds. Every position uses the item_label layout
     * and a LabelViewHolder.
     */
    private val labelsAdapter =
        object : ListItemRecyclerViewAdapter<LabelViewHolder.Model>() {
            override fun getLayoutId(position: Int, obj: LabelViewHolder.Model): Int {
                return R.layout.item_label
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return LabelViewHolder(ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

    @Suppress("ComplexMethod")
    override fun bind(data: Model) {
        binding.itemIssueDetailHeaderTxtName.text = data.title

        binding.itemIssueDetailHeaderTxtDescription.text = data.description
        // Hidden for both null and "", so an empty description takes no space.
        binding.itemIssueDetailHeaderTxtDescription.isVisible = !data.description.isNullOrEmpty()

        // Falls back to the "not available" text only when the reporter is null. An empty string
        // is shown as it is.
        binding.itemIssueDetailHeaderTxtReportedByValue.text =
            data.reportedBy ?: binding.root.context.getString(R.string.fragment_issue_details_not_available)

        // Three cases: a date and a reporter give the "on date by" text, a date alone gives the
        // "reported on" text, and no date clears the line even if the reporter is known. Both
        // format calls feed the timestamp through parseTimeStamp and then the day-of-week
        // formatter.
        binding.itemIssueDetailHeaderTxtReported.text =
            if (data.reportedAt != null && data.reportedBy != null) {
                binding.root.context.getString(
                    R.string.fragment_issue_details_reported_on_date_by_format,
                    data.reportedAt.parseTimeStamp()?.formatToDayOfWeekMonthDayYear(),
                    data.reportedBy,
                )
            } else if (data.reportedAt != null) {
                binding.root.context.getString(
                    R.string.issues_reported_on_date_format,
                    data.reportedAt.parseTimeStamp()?.formatToDayOfWeekMonthDayYear(),
                )
            } else {
                null
            }

        binding.itemIssueDetailHeaderImgReportedBy.setProfilePhoto(data.reportedByImageUrl)

        // The whole label row is hidden for a null or empty list.
        binding.itemIssueDetailHeaderRl.isVisible = !data.labels.isNullOrEmpty()

        binding.itemIssueDetailHeaderRvLabels.layoutManager = linearLayoutManager
        binding.itemIssueDetailHeaderRvLabels.adapter = labelsAdapter

        // On a null or empty list the adapter keeps whatever items an earlier bind gave it. They
        // stay out of sight only because the row above is hidden.
        if (!data.labels.isNullOrEmpty()) {
            val labelItems = data.labels.map {
                // Every chip uses the same gray pair of color resources. Only the label name
                // changes.
                LabelViewHolder.Model(it.name, R.color.fl_gray_50, R.color.fl_gray_600)
            }
            labelsAdapter.setItems(labelItems)
        }

        // Shows the enum constant's name as written, so State.OPEN reads "OPEN". Its color and
        // icon come from the state's own resources.
        binding.itemIssueDetailHeaderTxtStatusValue.text = data.state.name
        binding.itemIssueDetailHeaderTxtStatusValue.setTextColor(ContextCompat.getColor(binding.root.context, data.state.primaryColor))
        binding.itemIssueDetailHeaderImgStatus.setImageDrawable(ContextCompat.getDrawable(binding.root.context, data.state.icon))

        // The action button is styled first, then the more button. Each sets only its own button,
        // so the order does not matter.
        setActionButtonState(data.state, data.assetType, data.isWatched, data.resolvedNote, data.canEditIssue, data.canCreateServiceEntry, data.canCreateWorkOrder)
        setMoreButtonState(data.state, data.assetType, data.isWatched, data.canEditIssue, data.canDeleteIssue)
    }

    private fun setActionButtonState(
        state: Issue.State,
        assetType: Asset.AssetType?,
        isWatched: Boolean,
        resolvedNote: String?,
        canEditIssue: Boolean,
        canCreateServiceEntry: Boolean,
        canCreateWorkOrder: Boolean,
    ) {
        // Only EQUIPMENT and VEHICLE restyle the button. A null or other asset type leaves the
        // text, colors and visibility from whatever this recycled holder last showed.
        when (assetType) {
            Asset.AssetType.EQUIPMENT -> setEquipmentActionState(state, isWatched, resolvedNote, canEditIssue)
            Asset.AssetType.VEHICLE -> setVehicleActionState(state, isWatched, resolvedNote, canEditIssue, canCreateServiceEntry, canCreateWorkOrder)
            else -> Unit
        }

        // Set again on every bind, so a click always reports the values of the latest bind,
        // whatever the asset type.
        binding.itemIssueDetailHeaderBtnAction.setOnClickListener {
            listener?.onActionButtonClicked(state, assetType, resolvedNote, canEditIssue, canCreateServiceEntry, canCreateWorkOrder)
        }
    }

    private fun setEquipmentActionState(
        state: Issue.State,
        isWatched: Boolean,
        resolvedNote: String?,
        canEditIssue: Boolean,
    ) {
        // The when branches are tested in order. Example: OPEN or OVERDUE with edit rights gives a
        // green, raised "Resolve" button. RESOLVED with a non-empty note, or CLOSED, with edit
        // rights gives "Reopen". Everything else, including RESOLVED with a null or "" note, gives
        // the watch toggle.
        val hasOpenOrOverdueState = state == Issue.State.OPEN || state == Issue.State.OVERDUE
        val hasResolvedStateAndResolvedNote = state == Issue.State.RESOLVED && !resolvedNote.isNullOrEmpty()
        val hasClosedState = state == Issue.State.CLOSED

        when {
            canEditIssue && hasOpenOrOverdueState -> {
                // Only reached when canEditIssue is true, so this always shows the button.
                binding.itemIssueDetailHeaderBtnAction.isVisible = canEditIssue
                binding.itemIssueDetailHeaderBtnAction.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.fl_green_700))
                binding.itemIssueDetailHeaderBtnAction.setTextColor(ContextCompat.getColor(binding.root.context, R.color.fl_white))
                binding.itemIssueDetailHeaderBtnAction.text = binding.root.context.getString(R.string.resolve_plain_text)
                binding.itemIssueDetailHeaderBtnAction.icon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_fill_green_check_white_circle)
                binding.itemIssueDetailHeaderBtnAction.iconTint = ContextCompat.getColorStateList(binding.root.context, R.color.fl_white)
                binding.itemIssueDetailHeaderBtnAction.elevation = 2f
            }

            // The note counts only for RESOLVED. A CLOSED issue offers reopen whether or not it
            // has a note.
            canEditIssue && (hasResolvedStateAndResolvedNote || hasClosedState) -> {
                setReopenState(canEditIssue)
            }

            else -> {
                setDefaultState(isWatched)
            }
        }
    }

    @Suppress("NestedBlockDepth")
    private fun setVehicleActionState(
        state: Issue.State,
        isWatched: Boolean,
        resolvedNote: String?,
        canEditIssue: Boolean,
        canCreateServiceEntry: Boolean,
        canCreateWorkOrder: Boolean,
    ) {
        // Uses the same conditions and branches as the equipment version. The service-entry and
        // work-order flags affect only the visibility line below, and they reach the listener
        // through the click handler.
        val hasOpenOrOverdueState = state == Issue.State.OPEN || state == Issue.State.OVERDUE
        val hasResolvedStateAndResolvedNote = state == Issue.State.RESOLVED && !resolvedNote.isNullOrEmpty()
        val hasClosedState = state == Issue.State.CLOSED

        when {
            canEditIssue && hasOpenOrOverdueState -> {
                // Because canEditIssue is already true in this branch, the service-entry and
                // work-order flags cannot change the result here.
                binding.itemIssueDetailHeaderBtnAction.isVisible = canEditIssue || canCreateServiceEntry || canCreateWorkOrder
                binding.itemIssueDetailHeaderBtnAction.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.fl_green_700))
                binding.itemIssueDetailHeaderBtnAction.setTextColor(ContextCompat.getColor(binding.root.context, R.color.fl_white))
                binding.itemIssueDetailHeaderBtnAction.text = binding.root.context.getString(R.string.resolve_plain_text)
                binding.itemIssueDetailHeaderBtnAction.icon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_fill_green_check_white_circle)
                binding.itemIssueDetailHeaderBtnAction.iconTint = ContextCompat.getColorStateList(binding.root.context, R.color.fl_white)
                binding.itemIssueDetailHeaderBtnAction.elevation = 2f
            }

            canEditIssue && (hasResolvedStateAndResolvedNote || hasClosedState) -> {
                setReopenState(canEditIssue)
            }

            else -> {
                setDefaultState(isWatched)
            }
        }
    }

    /**
     * Fallback style used when neither resolve nor reopen applies. It sets no visibility of its
     * own, so the button keeps its last one.
     */
    private fun setDefaultState(isWatched: Boolean) {
        val buttonTitle =
            binding.root.context.getString(
                if (isWatched) {
                    R.string.stop_watching
                } else {
                    R.string.start_watching
                },
            )

        binding.itemIssueDetailHeaderBtnAction.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.fl_white))
        binding.itemIssueDetailHeaderBtnAction.setTextColor(ContextCompat.getColor(binding.root.context, R.color.fl_gray_900))
        binding.itemIssueDetailHeaderBtnAction.icon =
            ContextCompat.getDrawable(
                binding.root.context,
                if (isWatched) {
                    R.drawable.ic_notification_off
                } else {
                    R.drawable.ic_notification
                },
            )
        binding.itemIssueDetailHeaderBtnAction.text = buttonTitle
        binding.itemIssueDetailHeaderBtnAction.iconTint = ContextCompat.getColorStateList(binding.root.context, R.color.fl_gray_900)
        // Flat white style with zero elevation, unlike the raised green resolve style.
        binding.itemIssueDetailHeaderBtnAction.elevation = 0f
    }

    /**
     * Same flat white, dark-text look as the watch toggle, with the reopen text and icon.
     */
    private fun setReopenState(canEditIssue: Boolean) {
        binding.itemIssueDetailHeaderBtnAction.isVisible = canEditIssue
        binding.itemIssueDetailHeaderBtnAction.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.fl_white))
        binding.itemIssueDetailHeaderBtnAction.setTextColor(ContextCompat.getColor(binding.root.context, R.color.fl_gray_900))
        binding.itemIssueDetailHeaderBtnAction.text = binding.root.context.getString(R.string.reopen_plain_text)
        binding.itemIssueDetailHeaderBtnAction.icon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_reopen)
        binding.itemIssueDetailHeaderBtnAction.iconTint = ContextCompat.getColorStateList(binding.root.context, R.color.fl_gray_900)
        binding.itemIssueDetailHeaderBtnAction.elevation = 0f
    }

    private fun setMoreButtonState(
        state: Issue.State,
        assetType: Asset.AssetType?,
        isWatched: Boolean,
        canEditIssue: Boolean,
        canDeleteIssue: Boolean,
    ) {
        // Hidden for RESOLVED issues and for users without edit rights. A CLOSED, OPEN or OVERDUE
        // issue that the user may edit shows it.
        binding.itemIssueDetailHeaderBtnMore.isVisible = state != Issue.State.RESOLVED && canEditIssue
        // Replaced on every bind, so the listener receives the current state, asset type, watch
        // flag and both permissions for its menu.
        binding.itemIssueDetailHeaderBtnMore.setOnClickListener {
            listener?.onMoreButtonClicked(state, assetType, isWatched, canEditIssue, canDeleteIssue)
        }
    }
}
