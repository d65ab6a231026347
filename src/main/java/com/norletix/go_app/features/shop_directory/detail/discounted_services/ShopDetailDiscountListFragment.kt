/*
 * Shows a shop's discounted services as a vertical list. The view model's listItems LiveData feeds
 * the adapter, which inflates one item_discount row per entry. onCreateView builds the
 * RecyclerView, attaches the adapter and only then registers the observer, so each new list
 * replaces the adapter's items while the view exists. The action bar shows a fixed title string
 * and no subtitle.
 */
package com.norletix.go_app.features.shop_directory.detail.discounted_services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentListBinding
import com.norletix.go_app.databinding.ItemDiscountBinding
import com.norletix.go_app.view_models.shop_directory.detail.discounted_services.ShopDetailDiscountListViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShopDetailDiscountListFragment : Hilt_ShopDetailDiscountListFragment() {

    override val supportActionBarTitle: String get() = getString(R.string.fragment_shop_detail_discount_list_discounted_services)

    private val shopDetailDiscountListViewModel: ShopDetailDiscountListViewModel by viewModels()

    /**
     * The adapter is a field, so it outlives view recreation. A rebuilt view reattaches the same
     * instance.
     */
    private val listAdapter = object : ListItemRecyclerViewAdapter<ShopDetailDiscountViewHolder.Model>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself. Passing parent
            // still lets the row's layout params resolve against it.
            return ShopDetailDiscountViewHolder(
                ItemDiscountBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        // Returns item_discount for every position and model, so every row uses one layout.
        override fun getLayoutId(position: Int, obj: ShopDetailDiscountViewHolder.Model): Int {
            return R.layout.item_discount
        }
    }

    override val supportActionBarSubtitle: String?
        get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentListBinding.inflate(inflater, container, false)

        binding.fragmentListRv.apply {
            // Tells the RecyclerView that changes to its items don't change its own size, so it
            // can skip relaying out itself on updates.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }

        // Runs after the adapter is assigned, so the first delivered list goes to an attached
        // adapter.
        setObservers()

        return binding.root
    }

    private fun setObservers() {
        // Uses viewLifecycleOwner rather than the fragment, so the observer is removed when the
        // view is destroyed and a recreated view doesn't collect duplicate observers.
        shopDetailDiscountListViewModel.listItems.observe(viewLifecycleOwner, {
            listAdapter.setItems(it)
        })
    }
}
