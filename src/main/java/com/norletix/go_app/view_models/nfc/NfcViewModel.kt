/*
 * Holds NFC tag-encoding state that screens share. enableNfcEncode records which vehicle or
 * equipment id to write and signals enableNfcEncoding. The encoding side reads that target back
 * through the two getters, then reports the outcome as one-shot Event values. resetNfcEncode
 * clears the target.
 */
package com.norletix.go_app.view_models.nfc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norletix.go_app.models.Event
import javax.inject.Inject

class NfcViewModel @Inject constructor() : ViewModel() {

    enum class NfcResourceType {
        VEHICLE, EQUIPMENT
    }

    /**
     * A plain field rather than LiveData, so it can only be read through
     * encodingEnabledNfcResourceId and is never observed.
     */
    private var nfcResourceId: Int? = null
    private var nfcResourceType = MutableLiveData<NfcResourceType?>()

    private val _nfcTagEncodeSuccess = MutableLiveData<Event<Unit>>()
    val nfcTagEncodeSuccess: LiveData<Event<Unit>> = _nfcTagEncodeSuccess
    private val _nfcTagEncodeFailure = MutableLiveData<Event<Unit>>()
    val nfcTagEncodeFailure: LiveData<Event<Unit>> = _nfcTagEncodeFailure
    private val enableNfcEncodingSelected = MutableLiveData<Unit>()
    val enableNfcEncoding: LiveData<Unit> = enableNfcEncodingSelected

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    fun enableNfcEncode(resourceType: NfcResourceType, resourceId: Int) {
        enableNfcEncodingSelected.value = Unit
        nfcResourceType.value = resourceType
        nfcResourceId = resourceId
    }

    fun encodingEnabledNfcResourceId() = nfcResourceId

    fun encodingEnabledNfcResourceType() = nfcResourceType.value

    /**
     * Each call sets a new Event, so repeated failures are delivered as separate events even
     * though the payload is always Unit.
     */
    fun nfcTagEncodedFailure() {
        _nfcTagEncodeFailure.value = Event(Unit)
    }

    fun nfcTagEncodedSuccess() {
        _nfcTagEncodeSuccess.value = Event(Unit)
    }

    /**
     * Clears only the target, so enableNfcEncoding keeps its last value.
     */
    fun resetNfcEncode() {
        nfcResourceType.value = null
        nfcResourceId = null
    }
}
