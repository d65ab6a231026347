/*
 * Exposes the shop directory instruction rows and click-driven events to a view as LiveData. The
 * rows are built once from the account, shop and vehicle. Clicks then push a replacement row, a
 * phone string or a URL string into private mutable streams, which the view observes through
 * read-only getters.
 */
package com.norletix.go_app.view_models.shop_directory.instructions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norletix.go_app.features.shop_directory.instructions.AdditionalInfoViewHolder
import com.norletix.go_app.features.shop_directory.instructions.ShopDirectoryInstructionsBuilder
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.form.ListData

class ShopDirectoryInstructionsViewModel(private val account: Account, shop: Shop?, vehicle: Vehicle?) : ViewModel() {
data class RefreshItem(val position: Int, val listData: ListData?)
/**
 * Never reassigned after construction; toggles report a position and new row through itemRefreshed
 * instead of changing this list.
 */
val instructions: LiveData<List<ListData?>?> =
MutableLiveData<List<ListData?>?>(ShopDirectoryInstructionsBuilder(account).buildDetails(shop, vehicle))
private val refreshItem = MutableLiveData<RefreshItem?>()
val itemRefreshed: LiveData<RefreshItem?> get() = refreshItem
private val phoneItemSelected = MutableLiveData<String?>()
val callPhone: LiveData<String?> get() = phoneItemSelected
private val websiteItemSelected = MutableLiveData<String?>()
val openUrl: LiveData<String?> get() = websiteItemSelected

// Replaces the additional info row with its toggled version
fun onAdditionalInfoButtonClicked(expanded: Boolean) {
// A null list or a missing AdditionalInfoViewHolder.Model row both give -1, so no refresh is
// emitted. For example, a match at index 3 of 5 emits RefreshItem(3, …).
val index: Int = instructions.value?.indexOfFirst { el ->
el is AdditionalInfoViewHolder.Model
} ?: -1
if (index >= 0 && index < (instructions.value?.size ?: 0)) {
// Builds the row with !expanded so it shows the opposite state.
refreshItem.value = RefreshItem(index, ShopDirectoryInstructionsBuilder(account).generateAdditionalInfo(!expanded))
}
}

fun onListViewHolderClick(model: ListViewHolder.ListModel) {
when (model.id) {
// Phone and support rows both emit the row's description as the number to call.
ShopDirectoryInstructionsBuilder.ListKey.PHONE.key, ShopDirectoryInstructionsBuilder.ListKey.SUPPORT.key -> {
phoneItemSelected.value = model.description
}

// Ignores the row's description and always emits the same fixed URL.
ShopDirectoryInstructionsBuilder.ListKey.WEBSITE.key -> {
val websiteUrl: String = "https://www.vendor.example/ai"
websiteItemSelected.value = websiteUrl
}

else -> {}
}
}



/**
 * Emits the same fixed URL as the website row, through openUrl.
 */
fun registerShop() {
val url: String = "https://www.vendor.example/ai"
websiteItemSelected.value = url
}
}
