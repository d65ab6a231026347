/*
 * Handles navigation and barcode actions for the parts screens. Callers pass PartsNavEvent values
 * to sendEvent, which does one of three things: it changes the UI state directly, runs a lookup or
 * UPC update through PartsUseCases, or forwards the event to the one-shot partEvent stream. Each
 * lookup and update turns every Resource emission into a change of the isLoading flag, then calls
 * sendEvent again with a result event, so outcomes reach the UI through the same stream.
 * Permissions to create and update parts are read from the session account at construction, and
 * snack bar text travels separately through a shared flow.
 */
package com.norletix.go_app.features.partsv2.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.partsv2.data.mapper.toUiState
import com.norletix.go_app.features.partsv2.domain.model.Part
import com.norletix.go_app.features.partsv2.domain.use_case.PartsUseCases
import com.norletix.go_app.models.QrCode
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class PartsNavModel @Inject constructor(
    private val sessionService: SessionService,
    private val partsUseCases: PartsUseCases
) : ViewModel() {
    private val _uiState = MutableStateFlow(PartsNavUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until a collector takes it. Each send
     * runs in its own coroutine inside sendEvent, so callers do not wait, and each event goes to
     * only one collector of partEvent.
     */
    private val _partEvent = Channel<PartsNavEvent>()
    val partEvent = _partEvent.receiveAsFlow()

    /**
     * This flow has no replay and no extra buffer, so a message emitted while nothing collects is
     * lost.
     */
    private val _snackBarMessage = MutableSharedFlow<String>()
    val snackBarMessage = _snackBarMessage.asSharedFlow()

    /**
     * The account is first used in the init block below, so it is read once for each model
     * instance.
     */
    private val account by lazy(sessionService::account)

    init {
        _uiState.update {
            it.copy(
                canCreatePart = account.canCreate(PermissionTypes.PARTS),
                canUpdatePart = account.canUpdate(PermissionTypes.PARTS)
            )
        }
    }

    /**
     * Handlers call sendEvent again with their result events, and those fall through to the else
     * branch. The partEvent stream therefore carries both events from callers and events produced
     * here.
     */
    fun sendEvent(event: PartsNavEvent) {
        viewModelScope.launch {
            when (event) {
                is PartsNavEvent.ShowHideBottomNav -> {
                    _uiState.update {
                        it.copy(
                            showBottomNav = event.show
                        )
                    }
                }

                is PartsNavEvent.SearchForBarcode -> searchForBarcode(event.barcode)
                is PartsNavEvent.UpdatePartUpc -> {
                    updatePartUpc(event.selectedItem, event.newUpc, event.overwrite)
                }

                else -> _partEvent.send(event)
            }
        }
    }

    fun onMessage(message: String) {
        viewModelScope.launch {
            _snackBarMessage.emit(message)
        }
    }

    /**
     * The first matching case wins. Empty text fails. A QR code accepted by isPartQrCode is
     * refused when parts cannot be read. Any other QR code goes to searchByQr. Everything else is
     * logged and searched as a UPC.
     */
    private fun searchForBarcode(barcode: BarcodeScannerActivity.ScannedBarcode) {
        val barcodeText = barcode.text
        val qrCode = QrCode(barcodeText)
        // 256 is the scanner's QR code format
        val isQrCode = barcode.format == 256
        // This is true when the account cannot read parts.
        val userHasPartsPermissions = !account.canRead(PermissionTypes.PARTS)

        when {
            barcodeText.isEmpty() -> sendEvent(PartsNavEvent.ShowBarcodeScanFailed)
            isQrCode && qrCode.isPartQrCode && userHasPartsPermissions -> {
                sendEvent(PartsNavEvent.ShowPartsPermissionError)
            }
            // This case is reached by a QR code that is not a part code whatever the permissions
            // are, and by a part code when the account can read parts.
            isQrCode -> searchByQr(qrCode)
            else -> {
                sendEvent(PartsNavEvent.LogPartScanned(barcodeText))
                searchByBarcode(barcodeText)
            }
        }
    }

    private fun searchByQr(qrCode: QrCode) {
        viewModelScope.launch {
            val map = when {
                // A code that isNorletix accepts is looked up by its part id; any other QR code
                // matches its raw data against id or UPC.
                qrCode.isNorletix ->
                    mapOf("q[id_eq]" to qrCode.partId.toString())
                else -> mapOf("q[id_or_upc_eq]" to qrCode.data)
            }

            // Loading only sets isLoading. Every other emission clears it. Error and Empty both
            // report a failed scan, so on this path a missing part looks the same as a failed
            // request.
            partsUseCases.getPart(map).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _uiState.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is Resource.Error -> {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                        sendEvent(PartsNavEvent.ShowBarcodeScanFailed)
                    }
                    Resource.Empty -> {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                        sendEvent(PartsNavEvent.ShowBarcodeScanFailed)
                    }
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                        sendEvent(PartsNavEvent.DetailNavigate(resource.data.toUiState()))
                    }
                }
            }
        }
    }

    private fun searchByBarcode(barcode: String) {
        viewModelScope.launch {
            // upc_cont matches when the scanned text appears within a UPC, while the QR path asks
            // for an exact id or UPC.
            val map = mapOf("q[upc_cont]" to barcode)
            partsUseCases.getPart(map).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _uiState.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is Resource.Error -> {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                        sendEvent(PartsNavEvent.ShowBarcodeScanFailed)
                    }
                    Resource.Empty -> {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                        // Unlike the QR path, finding no part here offers actions for the raw
                        // barcode rather than reporting a failure.
                        sendEvent(PartsNavEvent.ShowBarcodeActions(barcode))
                    }
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                        sendEvent(
                            PartsNavEvent.DetailNavigate(
                                resource.data.toUiState()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Both checks run before any request is sent. An id of -1 marks a part that has no id, and
     * that is reported as not found.
     */
    private fun updatePartUpc(selectedItem: Part, newUpc: String, overwrite: Boolean = false) {
        viewModelScope.launch {
            if (selectedItem.id == -1) {
                Timber.e("Selected part id is null....part number:${selectedItem.number}")
                sendEvent(PartsNavEvent.PartNotFoundErrorMessage)
                return@launch
            }

            // For example, a part whose upc is "0123" with overwrite false raises an alert that
            // carries the part and the new UPC, while a part whose upc is "" is updated at once.
            if (selectedItem.upc.isNotEmpty() && !overwrite) {
                sendEvent(
                    PartsNavEvent.ShowPartHasUpcAlert(
                        selectedItem,
                        newUpc
                    )
                )
                return@launch
            }

            // Only Error and Success clear isLoading and send a result event. An Empty emission
            // changes nothing.
            partsUseCases.updatePartUpc(selectedItem.id, newUpc).collect { resource ->
                when (resource) {
                    is Resource.Loading -> _uiState.update {
                        it.copy(isLoading = true)
                    }
                    is Resource.Error -> {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                        sendEvent(PartsNavEvent.PartUpcNotUpdated)
                    }
                    Resource.Empty -> {}
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                        sendEvent(PartsNavEvent.PartUpcUpdated)
                    }
                }
            }
        }
    }
}
