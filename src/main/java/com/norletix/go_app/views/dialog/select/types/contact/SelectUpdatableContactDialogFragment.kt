/*
 * Builds a single-choice contact picker backed by the injected UpdatableContactRepository. The
 * adapter always inflates the single-select image row and passes this fragment to each holder.
 * selectionType reads the noneable flag that newInstance stored in the arguments to decide whether
 * choosing nothing is allowed. Each contact becomes a circle-cropped row, marked selected when its
 * id is in the current selection.
 */
package com.norletix.go_app.views.dialog.select.types.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.databinding.ItemSingleLineImageSingleSelectBinding
import com.norletix.go_app.extensions.ImageTransformation
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.contact.UpdatableContactRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SelectableViewModel.SelectionType
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.single_line_circle_image.SingleLineImageSingleSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.single_line_circle_image.SingleLineImageViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class SelectUpdatableContactDialogFragment : Hilt_SelectUpdatableContactDialogFragment() {
    /**
     * Hilt injects this field, and it is the only data source returned by selectableRepository.
     */
    @javax.inject.Inject
    lateinit var updatableContactRepository: UpdatableContactRepository

    /**
     * No multi-select branch exists here: every row gets the single-select layout and holder.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(
                position: Int,
                obj: ListData,
            ) = com.norletix.go_app.R.layout.item_single_line_image_single_select

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                return SingleLineImageSingleSelectViewHolder(
                    ItemSingleLineImageSingleSelectBinding.inflate(layoutInflater, parent, false),
                    this@SelectUpdatableContactDialogFragment,
                )
            }
        }
    }


    override val selectableRepository: SelectableRepository get() = updatableContactRepository

    /**
     * Re-read from the arguments on each access. With noneable true the result is
     * SINGLE_SELECT_NONEABLE; a false flag, a missing key or null arguments give SINGLE_SELECT.
     */
    override val selectionType: SelectionType get() {
        return when {
            arguments?.getBoolean("com.norletix.go_app.noneable") == true -> SelectionType.SINGLE_SELECT_NONEABLE
            else -> SelectionType.SINGLE_SELECT
        }
    }

    /**
     * Selection is matched by id: with selected ids 3 and 7, a contact with id 7 is marked
     * selected. The selection list is scanned once per row.
     */
    private fun toListDataModel(
        item: Selectable,
        selectedItems: List<Selectable>,
    ): SingleLineImageViewHolder.Model {
        return SingleLineImageViewHolder.Model(
            imageUrl = item.imageUrl(),
            placeholderImage = com.norletix.go_app.R.drawable.all_avatarplaceholder,
            transformation = ImageTransformation.CIRCLE_CROP,
            text = item.displayText(),
            selected = selectedItems.find { it.id() == item.id() } != null,
        )
    }

    /**
     * Wraps toListDataModel in a function-typed property that overrides the inherited one.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData = { item, selectedItems ->
        toListDataModel(item, selectedItems)
    }

    companion object {
        const val TAG = "SelectUpdatableContactDialogFragment"

        /**
         * Newly created instance of the select contact dialog. If querying additional data from
         * the server's endpoint (e.g. type=contact), send it with [queryMap].
         */
        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            noneable: Boolean,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?,
        ): SelectUpdatableContactDialogFragment =
            SelectUpdatableContactDialogFragment().apply {
                // selectionType reads the noneable key written here, so the two strings must stay
                // identical.
                arguments =
                    Bundle().apply {
                        putString("com.norletix.go_app.key", key)
                        putParcelableArrayList("com.norletix.go_app.query", queryMap)
                        putParcelable("com.norletix.go_app.query_key", searchKey)
                        putBoolean("com.norletix.go_app.noneable", noneable)
                        // A null selection becomes a list holding one SelectableViewModel.None(),
                        // so the stored list is never null.
                        putParcelableArrayList(
                            "com.norletix.go_app.selected_ids",
                            selectedItems ?: arrayListOf(SelectableViewModel.None()),
                        )
                        putInt("com.norletix.go_app.toolbar_title", titleResourceId)
                    }

                // The listener is set on the instance, not in the Bundle, and may be null.
                singleSelectListener = listener
            }
    }
}
