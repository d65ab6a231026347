/*
 * Coordinates navigation and barcode lookups for the parts screens. Incoming PartsNavEvents go
 * through sendEvent, which either changes uiState, emits on refreshList, starts a barcode search
 * or UPC update, or forwards the event on partEvent for the screen to act on. Searches and UPC
 * updates collect a use-case Resource flow, toggling isLoading and ending in a follow-up event
 * sent back through sendEvent. On creation the permission flags come from the session account, and
 * a part passed in saved state triggers an immediate navigation to its detail.
 */
package com.norletix.go_app.features.parts.list.presentation

import androidx.compose.material3.SnackbarData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.Message
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.features.parts.list.domain.use_case.PartsUseCases
import com.norletix.go_app.models.QrCode
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import timber.log.Timber
import javax.inject.Inject

class PartsNavModel @Inject constructor(
    private val sessionService: SessionService,
    private val partsUseCases: PartsUseCases,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _uiState = MutableStateFlow(PartsNavUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Channel() with default capacity is rendezvous, so each forwarded event suspends its sender
     * until the screen receives it, and receiveAsFlow hands each event to just one collector.
     */
    private val _partEvent = Channel<PartsNavEvent>()
    val partEvent = _partEvent.receiveAsFlow()

    /**
     * No replay: a message emitted while nothing collects snackBarMessage is lost rather than
     * shown later.
     */
    private val _snackBarMessage = MutableSharedFlow<SnackbarData>()
    val snackBarMessage = _snackBarMessage.asSharedFlow()

    private val account by lazy {
        sessionService.account
    }
    val part: Part? by lazy {
        savedStateHandle["part"]
    }

    /**
     * A stored -1 stands for no location and becomes null, e.g. -1 gives null and 12 gives 12;
     * this value feeds both showList and the start-up Navigate event.
     */
    val partLocationId: Int? by lazy {
        savedStateHandle.get<Int>("partLocationId")
            ?.let { if (it == -1) null else it }
    }

    /**
     * Also without replay, so a refresh emitted while no list is collecting is dropped.
     */
    private val _refreshList = MutableSharedFlow<Unit>()
    val refreshList = _refreshList.asSharedFlow()

    init {
        _uiState.update {
            // showList is true only when the saved state holds neither a part nor a location id;
            // with either present the screen does not start on the list.
            it.copy(
                canCreatePart = account.canCreate(PermissionTypes.PARTS),
                canUpdatePart = account.canUpdate(PermissionTypes.PARTS),
                showList = part == null && partLocationId == null,
            )
        }
        // Runs after the flags are set; it reads part, so the lazy saved-state lookup happens
        // here.
        navigateToPartDetail()
    }

    /**
     * Used to show a snackbar
     *
     * @param message - the message to show
     */
    fun onMessage(message: SnackbarData) {
        viewModelScope.run {
            work {
                _snackBarMessage.emit(message)
            }
        }
    }

    /**
     * Wraps the text in a Message and routes it through the SnackbarData overload.
     */
    fun onMessage(message: String) {
        onMessage(Message(message))
    }

    private fun navigateToPartDetail() {
        part?.let {
            // popUpToHome is passed explicitly only on this start-up path.
            sendEvent(PartsNavEvent.Navigate(part = it, partLocationId = partLocationId, popUpToHome = true))
        }
    }

    private fun searchForBarcode(barcode: BarcodeScannerActivity.ScannedBarcode) {
        val code = barcode.text
        val qrCode = QrCode(code)
        // 256 is the QR code barcode format
        val isQrCode = barcode.format == 256
        val canViewPart = account.canRead(PermissionTypes.PARTS)

        // Order matters: an empty code fails before any format check, and the permission check
        // applies only to QR codes that are part codes, so other QR codes and plain barcodes are
        // searched regardless of read permission.
        if (code.isEmpty()) {
            // Show failure if barcode is empty
            sendEvent(PartsNavEvent.ShowBarcodeScanFailed)
        } else if (isQrCode && qrCode.isPartQrCode && !canViewPart) {
            // Show permission error if no parts permissions and trying to scan a part qr code
            sendEvent(PartsNavEvent.ShowPartsPermissionError)
        } else if (isQrCode) {
            searchByQr(qrCode)
        } else {
            // Only non-QR scans are logged before the UPC search.
            sendEvent(PartsNavEvent.LogPartScanned(code))
            searchByBarcode(code)
        }
    }

    private fun searchByQr(qrCode: QrCode) {
        viewModelScope.run {
            work {
                // Norletix QR codes search by part id. Any other QR data is matched against either
                // the id or the UPC.
                val map = when {
                    qrCode.isNorletix -> mapOf("q[id_eq]" to qrCode.partId.toString())
                    else -> mapOf("q[id_or_upc_eq]" to qrCode.data)
                }
                // Error and Empty both end in the scan-failed event; a match navigates with the
                // location id taken from the QR code, so the QR path never offers barcode actions.
                partsUseCases.getPart(map).collect { resource ->
                    when (resource) {
                        is Resource.Loading -> _uiState.update { it.copy(isLoading = true) }
                        is Resource.Success -> {
                            _uiState.update { it.copy(isLoading = false) }
                            sendEvent(PartsNavEvent.Navigate(resource.data, qrCode.partLocationId))
                        }

                        is Resource.Error, Resource.Empty -> {
                            _uiState.update { it.copy(isLoading = false) }
                            sendEvent(PartsNavEvent.ShowBarcodeScanFailed)
                        }
                    }
                }
            }
        }
    }

    private fun searchByBarcode(barcode: String) {
        viewModelScope.run {
            work {
                // Unlike the QR path, an empty result is not a failure: it shows actions for the
                // unknown barcode, while only Error reports the scan as failed.
                val map = mapOf("q[upc_cont]" to barcode)
                partsUseCases.getPart(map).collect { resource ->
                    when (resource) {
                        is Resource.Loading -> _uiState.update { it.copy(isLoading = true) }

                        is Resource.Error -> {
                            _uiState.update { it.copy(isLoading = false) }

                            sendEvent(PartsNavEvent.ShowBarcodeScanFailed)
                        }

                        is Resource.Empty -> {
                            _uiState.update { it.copy(isLoading = false) }

                            sendEvent(PartsNavEvent.ShowBarcodeActions(barcode))
                        }

                        is Resource.Success -> {
                            _uiState.update { it.copy(isLoading = false) }
                            // A match opens the detail through DetailNavigate with a UI state
                            // built from the part, not through the Navigate event the QR path
                            // uses.
                            sendEvent(PartsNavEvent.DetailNavigate(resource.data.toUiState()))
                        }
                    }
                }
            }
        }
    }

    private fun updatePartUpc(selectedItem: Part, newUpc: String, overwrite: Boolean = false) {
        viewModelScope.run {
            work {
                // An id of -1 means the part has no usable id, so no update is attempted and only
                // an error event is sent.
                if (selectedItem.id == -1) {
                    Timber.e("Selected part id is null....part number:${selectedItem.number}")
                    sendEvent(PartsNavEvent.PartNotFoundErrorMessage)
                } else if (selectedItem.upc.isNotEmpty() && !overwrite) {
                    // An existing UPC is never replaced silently: the alert carries the part and
                    // the new UPC, and a later UpdatePartUpc with overwrite true skips this
                    // branch.
                    sendEvent(PartsNavEvent.ShowPartHasUpcAlert(selectedItem, newUpc))
                } else {
                    // Loading turns on the spinner, and both Error and Success turn it off before
                    // sending their result event; Empty is ignored, leaving isLoading as it was.
                    partsUseCases.updatePartUpc(selectedItem.id, newUpc).collect {
                        when (it) {
                            is Resource.Error -> {
                                _uiState.update { previousState -> previousState.copy(isLoading = false) }
                                sendEvent(PartsNavEvent.PartUpcNotUpdated)
                            }

                            is Resource.Loading -> _uiState.update { it.copy(isLoading = true) }

                            is Resource.Success -> {
                                _uiState.update { previousState -> previousState.copy(isLoading = false) }
                                sendEvent(PartsNavEvent.PartUpcUpdated)
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    fun sendEvent(event: PartsNavEvent) {
        viewModelScope.run {
            work {
                // Local events are consumed here and never reach partEvent; SearchForBarcode and
                // UpdatePartUpc start their own work, and every other event is forwarded to the
                // screen.
                when (event) {
                    is PartsNavEvent.ShowHideBottomNav -> _uiState.update { it.copy(showBottomNav = event.show) }
                    is PartsNavEvent.SearchForBarcode -> searchForBarcode(event.barcode)
                    is PartsNavEvent.UpdatePartUpc -> updatePartUpc(event.selectedItem, event.newUpc, event.overwrite)
                    is PartsNavEvent.RefreshList -> _refreshList.emit(Unit)
                    is PartsNavEvent.ShowList -> _uiState.update { it.copy(showList = true) }
                    else -> _partEvent.send(event)
                }
            }
        }
    }
}
