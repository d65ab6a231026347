/*
 * Collects a shop rating form's answers, checks them on submit, then posts the review and reloads
 * the shop. UI handlers write the star rating and the two MSI answers into private LiveData;
 * postReview reads them and either emits an alert Event holding a string resource or sets
 * _postReview. The switchMap on _postReview then runs the request and exposes its NetworkState
 * through reviewPosted.
 */
package com.norletix.go_app.view_models.shop_directory.rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go_app.R
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.StarRating
import com.norletix.go_app.models.maintenance_provider_review.MaintenanceProviderReview
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import javax.inject.Inject

class ShopRatingFormViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    maintenanceProviderRepository: MaintenanceProviderRepository
) : ViewModel() {

    /**
     * Read once from saved state; a missing key leaves it null, and it is passed into the review
     * unchanged.
     */
    private val shopId: Int? = savedStateHandle["shop_id"]

    /**
     * Starts at 0.0, which postReview treats as no star chosen yet.
     */
    private val _shopRating = MutableLiveData<Double?>(0.0)

    private val _usedMsi = MutableLiveData<Boolean?>(null)
    val usedMsiUpdated: LiveData<Boolean?> get() = _usedMsi

    private val _howDidItGo = MutableLiveData<Boolean?>(null)
    val howDidItGoUpdated: LiveData<Boolean?> get() = _howDidItGo

    private val _postReview = MutableLiveData<MaintenanceProviderReview>()
    /**
     * Runs only while reviewPosted has an active observer; each new review replaces the previous
     * request's source.
     */
    val reviewPosted: LiveData<NetworkState<Shop?>> = _postReview.switchMap {
        makeSafeApiRequest {
            maintenanceProviderRepository.postReview(it)
            // Without a provider id the review is still posted, but the result carries a null
            // shop.
            val maintenanceProviderId = it.maintenanceProviderId ?: return@makeSafeApiRequest null
            maintenanceProviderRepository.getShop(maintenanceProviderId)
        }
    }

    private val _invalidCase = MutableLiveData<Event<Int>>()
    val showInvalidRequestAlert: LiveData<Event<Int>> get() = _invalidCase

    fun starSelected(starRating: StarRating) {
        _shopRating.value = starRating.value
    }

    fun usedMsi() {
        _usedMsi.value = true
    }

    fun didNotUseMsi() {
        _usedMsi.value = false
    }

    fun msiWentGreat() {
        _howDidItGo.value = true
    }

    fun msiWasNotGreat() {
        _howDidItGo.value = false
    }

    fun postReview(reviewText: String) {
        val missingRating = _shopRating.value == 0.0
        // The experience answer is required only when MSI was used; a null or false usedMsi skips
        // this check.
        val missingMsi = (_usedMsi.value == true) && (_howDidItGo.value == null)

        when {
            missingRating && missingMsi -> {
                _invalidCase.value = Event(R.string.fragment_shop_rating_form_missing_rating_and_msi_experience)
                return
            }
            missingRating -> {
                _invalidCase.value = Event(R.string.fragment_shop_rating_form_missing_rating)
                return
            }
            missingMsi -> {
                _invalidCase.value = Event(R.string.fragment_shop_rating_form_missing_msi_experience)
                return
            }
        }

        // A null answer, as when MSI was not used, is sent as "not_great".
        val howItWent = when (_howDidItGo.value) {
            true -> "great"
            else -> "not_great"
        }

        val input = MaintenanceProviderReview(
            reviewText,
            shopId,
            _shopRating.value?.toInt(),
            _usedMsi.value,
            howItWent
        )

        _postReview.value = input
    }
}
