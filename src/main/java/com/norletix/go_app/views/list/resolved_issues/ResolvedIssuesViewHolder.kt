/*
 * Shows a list of issues inside one outer list row by driving a nested RecyclerView and its own
 * adapter. `bind` stores the issues, attaches the nested list, then builds rows for one of two
 * modes. Details mode shows one read-only row per issue, and tapping a row reports that issue.
 * Form mode shows deletable issue rows plus a select or add button, or a centered placeholder when
 * neither applies. The nested adapter's click handlers read `isDetails`, `issues` and `formModel`
 * from this holder, and button and placeholder clicks come back through this holder's listener
 * methods to `formListener`.
 */
package com.norletix.go_app.views.list.resolved_issues

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemButtonBinding
import com.norletix.go_app.databinding.ItemCenteredBinding
import com.norletix.go_app.databinding.ItemResolvedIssuesBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.SpacerBinding
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.CenteredListViewHolder
import com.norletix.go_app.views.list.CenteredListViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.ListData

/**
 * Keys given to the button rows and matched again in `onButtonClick` to decide which
 * `formListener` method a tap calls.
 */
private const val BUTTON_KEY_SELECT_ISSUE: String = "select_issue"
private const val BUTTON_KEY_ADD_ISSUE: String = "add_issue"

@StabilityInferred(parameters = 0)
class ResolvedIssuesViewHolder : RecyclerView.ViewHolder, ListItemRecyclerViewAdapter.Binder<ResolvedIssuesViewHolder.Model>, ButtonViewHolderListener, CenteredListViewHolderListener {

    /**
     * Shared base for both modes; a null `issues` list is handled like an empty one in both setup
     * paths.
     */
    @StabilityInferred(parameters = 0)
    abstract class Model(val issues: List<Issue>?) : ListData
    @StabilityInferred(parameters = 1)
    class DetailsModel(issues: List<Issue>?) : Model(issues)
    /**
     * When both flags are true, `hasOpenIssues` wins: the select button is shown and the add
     * button is not.
     */
    @StabilityInferred(parameters = 0)
    class FormModel(override val key: String, issues: List<Issue>?, val hasOpenIssues: Boolean, val canCreateIssue: Boolean, override val title : UiText? = null, override var error: UiText? = null) : Model(issues), BaseFormModel

    private val binding: ItemResolvedIssuesBinding
    /**
     * Set by each setup method and read in the nested adapter's `onBindViewHolder` to choose
     * between row-tap and delete-tap handling.
     */
    private var isDetails: Boolean = true
    /**
     * Last bound list; click handlers look issues up in it by row position, so issue rows must
     * come first and in this order.
     */
    private var issues: List<Issue>? = null
    /**
     * Set only by `setupFormModel` and not cleared by `setupDetailsModel`, so only `isDetails`
     * decides whether it is used.
     */
    private var formModel: FormModel? = null

    val detailsListener: ResolvedIssuesDetailsListener?
    val formListener: ResolvedIssuesFormListener?

    constructor(binding: ItemResolvedIssuesBinding, detailsListener: ResolvedIssuesDetailsListener? = null, formListener: ResolvedIssuesFormListener? = null) : super(binding.root) {
        this.binding = binding
        this.detailsListener = detailsListener
        this.formListener = formListener
    }

    /**
     * Created on first use and then reused by every `bind`, so rebinding keeps the same layout
     * manager.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this.itemView.context, RecyclerView.VERTICAL, false)
    }

    /**
     * Nested adapter; `getLayoutId` and `onCreateViewHolder` map the same four layout ids, and any
     * other model falls back to the generic item layout and `ListViewHolder`.
     */
    private val resolvedIssuesAdapter = object: ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is ButtonViewHolder.Model -> R.layout.item_button
                is CenteredListViewHolder.Model -> R.layout.item_centered
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                is SpacerViewHolder.Model -> R.layout.spacer
                else -> R.layout.item
            }
        }

        // Listeners are set here, after the base bind, and capture `position` as it was when the
        // row was bound.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            // In details mode every row gets a tap listener, whatever its holder type.
            if (isDetails) {
                holder.itemView.setOnClickListener {
                    this@ResolvedIssuesViewHolder.issues?.get(position)?.let {
                        detailsListener?.issueSelected(it)
                    }
                }
            } else if (holder is ListViewHolder) {
                // Local copy so the lambda captures a fixed non-null value; a smart cast on the
                // mutable property is not allowed.
                val formModel = formModel
                if (formModel != null) {
                    holder.binding.itemImgDelete.setOnClickListener {
                        this@ResolvedIssuesViewHolder.issues?.get(position)?.let {
                            formListener?.deleteIssueSelected(formModel, it)
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                R.layout.item_button -> {
                    val binding = ItemButtonBinding.inflate(inflater, parent, false)
                    // This holder is passed as the listener so button taps reach `onButtonClick`.
                    ButtonViewHolder(binding, this@ResolvedIssuesViewHolder)
                }
                R.layout.item_centered -> {
                    val binding = ItemCenteredBinding.inflate(inflater, parent, false)
                    // Placeholder taps reach `centeredListItemClicked` on this holder.
                    CenteredListViewHolder(binding, this@ResolvedIssuesViewHolder)
                }
                R.layout.item_section_header -> {
                    val binding = ItemSectionHeaderBinding.inflate(inflater, parent, false)
                    SectionHeaderViewHolder(binding)
                }
                R.layout.spacer -> {
                    val binding = SpacerBinding.inflate(inflater, parent, false)
                    SpacerViewHolder(binding)
                }
                else -> {
                    val binding = ItemBinding.inflate(inflater, parent, false)
                    ListViewHolder(binding)
                }
            }
        }
    }

    override fun bind(data: Model) {
        // Stored before the mode setup so click handlers read the list from this bind.
        this.issues = data.issues

        // Layout manager and adapter are reassigned on every bind; both are the same instances
        // each time.
        binding.itemWorkOrderDetailResolvedIssuesRv.apply {
            layoutManager = linearLayoutManager
            adapter = resolvedIssuesAdapter
        }

        // Only the two known subclasses are handled; any other `Model` subclass gets no row setup.
        when (data) {
            is DetailsModel -> setupDetailsModel(data)
            is FormModel -> setupFormModel(data)
        }
    }

    /**
     * Details mode: one row per issue and no buttons.
     */
    private fun setupDetailsModel(detailsModel: DetailsModel) {
        this.isDetails = true

        (itemView.layoutParams as RecyclerView.LayoutParams).apply {
            // Converts 8dp to pixels for the current screen; at a density of 2.0 this gives 16 px.
            this.bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                itemView.resources.displayMetrics
            ).toInt() // 8dp
            // Reassigning the params makes the view apply the new margin.
            itemView.layoutParams = this
        }

        // After this null-or-empty check, `issues` can be used as non-null in the mapping below.
        if (!detailsModel.issues.isNullOrEmpty()) {
            binding.itemWorkOrderDetailResolvedIssuesRv.visibility = View.VISIBLE
            binding.itemWorkOrderDetailResolvedIssuesTxtEmpty.visibility = View.GONE
            // Every row except the last gets a bottom margin; with three issues, indices 0 and 1
            // get one and index 2 does not.
            resolvedIssuesAdapter.items = detailsModel.issues.mapIndexed { index, issue -> ListViewHolder.FormModel(iconResId = R.drawable.ic_line_alert, title = issue.displayText()?.let { UiText.DynamicString(it) }, hasBottomMargin = (index != detailsModel.issues.size - 1)) }
        } else {
            // When there are no issues the nested list is hidden and the empty text is shown; the
            // adapter items are left as they were.
            binding.itemWorkOrderDetailResolvedIssuesRv.visibility = View.GONE
            binding.itemWorkOrderDetailResolvedIssuesTxtEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Form mode: the title is hidden, the nested list is always visible, and the empty text is
     * never shown, because the placeholder row covers the empty case.
     */
    private fun setupFormModel(formModel: FormModel) {
        this.formModel = formModel
        this.isDetails = false

        binding.itemWorkOrderDetailResolvedIssuesTxtTitle.visibility = View.GONE
        binding.itemWorkOrderDetailResolvedIssuesRv.visibility = View.VISIBLE
        binding.itemWorkOrderDetailResolvedIssuesTxtEmpty.visibility = View.GONE
        // Issue rows are added first so their adapter positions equal their indices in `issues`,
        // which the delete handler relies on.
        val items =  mutableListOf<ListData>()

        if (!formModel.issues.isNullOrEmpty()) {
            // Keys use the zero-based index, so the first row is "Issue #0"; each row shows its
            // delete icon.
            formModel.issues?.forEachIndexed { index, issue ->
                items.add(
                    ListViewHolder.FormModel(
                        "Issue #$index",
                        R.drawable.ic_line_alert,
                        title = issue.displayText()?.let { UiText.DynamicString(it) },
                        isDeleteVisible = true
                    ),
                )
            }
            // With issues present, the buttons and spacers use white backgrounds.
            if (formModel.hasOpenIssues) {
                items.addAll(
                    listOf(
                        SpacerViewHolder.Model(R.dimen.margin_view_small, backgroundColor = R.color.fl_white),
                        ButtonViewHolder.Model(
                            BUTTON_KEY_SELECT_ISSUE,
                            R.string.fragment_work_order_form_select_issues,
                            R.color.fl_gray_900,
                            R.color.fl_gray_50,
                            R.color.fl_white
                        ),
                        SpacerViewHolder.Model(R.dimen.margin_view_small, backgroundColor = R.color.fl_white),
                        SectionHeaderViewHolder.Model(text = R.string.fragment_work_order_form_select_issues_prompt, showDivider = false)
                    ),
                )
            } else if (formModel.canCreateIssue) {
                items.addAll(
                    listOf(
                        SpacerViewHolder.Model(R.dimen.margin_view_small, backgroundColor = R.color.fl_white),
                        ButtonViewHolder.Model(
                            BUTTON_KEY_ADD_ISSUE,
                            R.string.fragment_work_order_form_add_issue,
                            R.color.fl_gray_900,
                            R.color.fl_gray_50,
                            R.color.fl_white
                        ),
                        SpacerViewHolder.Model(R.dimen.margin_view_small, backgroundColor = R.color.fl_white)
                    )
                )
            }
        } else if (formModel.hasOpenIssues) {
            items.addAll(
                listOf(
                    SpacerViewHolder.Model(R.dimen.margin_view_small, backgroundColor = R.color.fl_white),
                    ButtonViewHolder.Model(
                        BUTTON_KEY_SELECT_ISSUE,
                        R.string.fragment_work_order_form_select_issues,
                        R.color.fl_gray_900,
                        buttonBackgroundTint = R.color.buttonDefaultSecondary,
                        backgroundColor = R.color.paper,
                    ),
                    SpacerViewHolder.Model(R.dimen.margin_view_small, backgroundColor = R.color.fl_white),
                    SectionHeaderViewHolder.Model(text = R.string.fragment_work_order_form_select_issues_prompt, showDivider = false)
                ),
            )
        } else if (formModel.canCreateIssue) {
            items.addAll(
                listOf(
                    SpacerViewHolder.Model(R.dimen.margin_view_small, backgroundColor = R.color.paper),
                    ButtonViewHolder.Model(
                        BUTTON_KEY_ADD_ISSUE,
                        R.string.fragment_work_order_form_add_issue,
                        R.color.fl_gray_900,
                        buttonBackgroundTint = R.color.buttonDefaultSecondary,
                        backgroundColor = R.color.paper,
                    ),
                    SpacerViewHolder.Model(R.dimen.margin_view_small, backgroundColor = R.color.paper)
                )
            )
        } else {
            items.add(
                CenteredListViewHolder.Model(
                    R.color.fl_gray_200,
                    R.string.fragment_work_order_form_no_open_issues
                )
            )
        }
        // Replaces all nested rows in one assignment once the list is fully built.
        resolvedIssuesAdapter.items = items
    }

    /**
     * Every placeholder tap, whatever its model, asks the form listener to select issues.
     */
    override fun centeredListItemClicked(model: CenteredListViewHolder.Model) {
        formListener?.selectIssuesSelected()
    }

    override fun onButtonClick(key: String) {
        // Keys other than the two above are ignored.
        when (key) {
            BUTTON_KEY_ADD_ISSUE -> formListener?.addIssueSelected()
            BUTTON_KEY_SELECT_ISSUE -> formListener?.selectIssuesSelected()
        }
    }
}
