/*
 * Provides a single-select picker over assets, built on a base list fragment that supplies the
 * repository hook, the row mapping and the adapter factory. newInstance packs the title, keys,
 * query data, preselected items and noneable flag into the arguments and attaches the listener
 * directly to the instance. Items come from the injected AssetRepository, and convertToListData
 * turns each one into a row model with a resolved image URL and a checked flag. The adapter
 * inflates one layout for all rows and reports taps back through this fragment as the
 * SingleSelectViewHolderListener.
 */
package com.norletix.go_app.views.dialog.select.types.asset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemTwoLineRoundedImageSingleSelectBinding
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.asset.AssetRepository
import com.norletix.go_app.services.FileService
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.two_line_rounded_image.TwoLineRoundedImageSingleSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.two_line_rounded_image.TwoLineRoundedImageViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleSelectViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectAssetFragment : Hilt_SelectAssetFragment(), SingleSelectViewHolderListener {

    companion object {
        const val TAG = "SelectAsset"

        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            noneable: Boolean,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?
        ): SelectAssetFragment {
            val fragment = SelectAssetFragment()
            val bundle = Bundle()
            // These literal keys must match the ones used to read the arguments back; a mismatch
            // would silently yield null or default values.
            bundle.putString("com.norletix.go_app.key", key)
            bundle.putParcelableArrayList("com.norletix.go_app.query", queryMap)
            bundle.putParcelable("com.norletix.go_app.query_key", searchKey)
            bundle.putBoolean("com.norletix.go_app.noneable", noneable)
            bundle.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
            bundle.putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            fragment.arguments = bundle
            // The listener is kept on the instance, not in the bundle, because a listener cannot
            // be stored as an argument.
            fragment.singleSelectListener = listener

            return fragment
        }
    }

    @Inject
    lateinit var assetRepository: AssetRepository

    @Inject
    lateinit var fileService: FileService

    /**
     * This getter reads a lateinit property, so accessing it before Hilt injection throws
     * UninitializedPropertyAccessException.
     */
    override val selectableRepository: SelectableRepository get() {
        return assetRepository
    }

    override val convertToListData: (Selectable, List<Selectable>) -> ListData =
        { selectable, selectedItems ->
            val icon = selectable.imageUrl()?.let { fullImageUrl ->
                fileService.getFullFileUrl(fullImageUrl)
            }
            val isChecked = !selectedItems.none { it.id() == selectable.id() }

            TwoLineRoundedImageViewHolder.Model(
                icon,
                selectable.displayText(),
                selectable.subtitle(),
                isChecked
            )
        }

    override val selectionType: SelectableViewModel.SelectionType get() {
        return SelectableViewModel.SelectionType.SINGLE_SELECT
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {

            /**
             * Every position uses the same layout, whatever the item data.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return R.layout.item_two_line_rounded_image_single_select
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView attaches the view itself; viewType
                // is not used.
                val viewBinding = ItemTwoLineRoundedImageSingleSelectBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                return TwoLineRoundedImageSingleSelectViewHolder(viewBinding, this@SelectAssetFragment)
            }
        }
    }
}
