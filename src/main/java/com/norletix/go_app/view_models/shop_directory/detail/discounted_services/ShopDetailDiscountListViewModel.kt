/*
 * Builds the discount rows for a shop's detail screen from the Shop stored under the "shop" key of
 * the saved state, wrapping each ShopDiscount in a ShopDetailDiscountViewHolder.Model and
 * publishing the list once as LiveData.
 */
package com.norletix.go_app.view_models.shop_directory.detail.discounted_services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norletix.go_app.features.shop_directory.detail.discounted_services.ShopDetailDiscountViewHolder
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.shop.ShopDiscount
import javax.inject.Inject

class ShopDetailDiscountListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing shop or a null discounts() result both give an empty list, so the screen gets no
     * rows instead of failing.
     */
    private val discounts: List<ShopDiscount> = savedStateHandle.get<Shop>("shop")?.discounts().orEmpty()

    /**
     * Computed once at construction and never set again, so later changes to the saved state do
     * not refresh the list.
     */
    val listItems: LiveData<List<ShopDetailDiscountViewHolder.Model>> = MutableLiveData(
        discounts.map(ShopDetailDiscountViewHolder::Model)
    )
}
