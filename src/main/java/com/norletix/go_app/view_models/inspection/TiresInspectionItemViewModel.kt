package com.norletix.go_app.view_models.inspection

import com.norletix.go.common.extensions.isGreaterThan
import com.norletix.go.common.extensions.isLessThan
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.keyForTire
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.tireForKey
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.Effect
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.Event
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemContract.State.TireError
import com.norletix.go_app.features.tires.domain.model.Axle
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.features.tires.domain.repository.TireRepository
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.models.submitted_inspection_item_result.TireReadingInspectionResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class TiresInspectionItemViewModel @Inject constructor(
	private val tireRepository: TireRepository,
	sessionService: SessionService,
) : ViewModel(), TiresInspectionItemContract, ViewModelWithEffect<TiresInspectionItemContract.Effect> by EffectFlowViewModel() {
	private val _state = MutableStateFlow(
		TiresInspectionItemContract.State(
			preferences = getPreferences(sessionService.getAccount()),
		),
	)
	override val state: StateFlow<TiresInspectionItemContract.State> = _state

	override fun onEvent(event: TiresInspectionItemContract.Event) {
		when (event) {
			is Event.Initialize -> {
				// Initialize is applied only once, so a repeated event cannot overwrite edits
				// already made with the saved result.
				if (!state.value.initialized) {
					_state.update { state ->
						state.copy(
							initialized = true,
							isRequiredItem = event.item.inspectionItem?.required == true,
							submittedInspectionFormId = event.item.submittedInspectionFormId,
							requirementSettings = event.item.inspectionItem?.requirementSettings,
							result = (event.item.result?.value as? SubmittedInspectionItemResult.Value.TireReadingValue)?.data,
						)
					}

					// Saved readings are replayed into the axle config here. If no config is
					// loaded yet, the updates leave editableAxleConfig null, so SetAxleConfig
					// replays them again later.
					restoreResults()
				}
			}

			is Event.SetAxleConfig -> {
				_state.update {
					it.copy(
						editableAxleConfig = event.axleConfig,
					)
				}

				// Restore runs before updateFailedState so the failed flag is computed from the
				// restored readings, not from the bare config.
				restoreResults()
				updateFailedState()
			}

			is Event.SetVehicle -> {
				_state.update {
					it.copy(vehicle = event.vehicle)
				}
			}

			is Event.UpdateTirePressure -> {
				updateTirePressure(event.key, event.pressure)

				// isFailed is sent as last computed by updateFailedState; this branch does not
				// recompute it.
				state.value.editableAxleConfig?.let { config ->
					sendEffect(
						Effect.ResultUpdated(
							result = config.toResult(),
							isFailed = state.value.isFailed,
							isFocused = state.value.fieldHasFocus,
						),
					)
				}
			}

			is Event.UpdateTireTread -> {
				updateTireTreadDepth(event.key, event.tread)

				state.value.editableAxleConfig?.let { config ->
					sendEffect(
						Effect.ResultUpdated(
							result = config.toResult(),
							isFailed = state.value.isFailed,
							isFocused = state.value.fieldHasFocus,
						),
					)
				}
			}

			is Event.AxleConfigDropdownClicked -> {
				val hasConfig = state.value.editableAxleConfig?.tires?.isNotEmpty() == true
				// Once tires exist, the layout cannot be changed from the dropdown.
				if (hasConfig) return
				sendEffect(Effect.ChooseAxleConfig)
			}

			is Event.ToggleAxleCountDropdown -> {
				_state.update {
					it.copy(showAxleAmountDropDown = !it.showAxleAmountDropDown)
				}
			}

			is Event.SelectVehicleConfig -> {
				// Templates that need an axle count are only remembered here. SetAxlesCount later
				// creates the config, using this selection's id as the template.
				if (event.selection.axlesCountRequired) {
					_state.update {
						it.copy(selectedAxleConfigCodeVehicle = event.selection)
					}
					return
				} else {
					// A missing vehicle id is thrown inside the flow, so catch turns it into the
					// same toast as a repository failure. onCompletion runs on success and on
					// failure, so isLoading is always reset.
					flow<Unit> {
						val axleConfig = tireRepository.createAxleConfig(
							vehicleId = _state.value.vehicle?.id ?: throw IllegalStateException("Vehicle Id isn't set"),
							axleConfigTemplateId = event.selection.id,
							withInstalledTires = true,
						)

						_state.update {
							it.copy(
								selectedAxleConfigCodeVehicle = event.selection,
								editableAxleConfig = axleConfig,
							)
						}

						sendEffect(Effect.AxleConfigCreated(axleConfig))
					}.onStart {
						_state.update { it.copy(isLoading = true) }
					}.onCompletion {
						_state.update { it.copy(isLoading = false) }
					}.catch {
						sendEffect(Effect.ShowToast(UiText.StringResource(R.string.failed_to_create_axle_config)))
					}.launchIn(viewModelScope)
				}
			}

			is Event.SetAxlesCount -> {
				// This fails with a toast if SelectVehicleConfig has not stored a template first.
				flow<Unit> {
					val axleConfig = tireRepository.createAxleConfig(
						vehicleId = _state.value.vehicle?.id ?: throw IllegalStateException("Vehicle Id isn't set"),
						axleConfigTemplateId = _state.value.selectedAxleConfigCodeVehicle?.id ?: throw IllegalStateException("template isn't set"),
						withInstalledTires = true,
						axlesCount = event.axlesCount,
					)

					_state.update {
						it.copy(
							showAxleAmountDropDown = false,
							selectedAxlesCount = event.axlesCount,
							editableAxleConfig = axleConfig,
						)
					}
					sendEffect(Effect.AxleConfigCreated(axleConfig))
				}.onStart {
					_state.update { it.copy(isLoading = true) }
				}.onCompletion {
					_state.update { it.copy(isLoading = false) }
				}.catch {
					sendEffect(Effect.ShowToast(UiText.StringResource(R.string.failed_to_create_axle_config)))
				}.launchIn(viewModelScope)
			}

			is Event.UpdateFailedState -> {
				updateFailedState()
			}

			is Event.UpdateTirePressureErrorState -> {
				updateTirePressureErrorState(event.key)
			}

			is Event.UpdateTireTreadErrorState -> {
				updateTireTreadErrorState(event.key)
			}

			is Event.UpdateFieldFocusState -> {
				_state.update {
					it.copy(fieldHasFocus = event.hasFocus)
				}

				// The event's own focus value is sent, matching the state written just above.
				state.value.editableAxleConfig?.let { config ->
					sendEffect(
						Effect.ResultUpdated(
							result = config.toResult(),
							isFailed = state.value.isFailed,
							isFocused = event.hasFocus,
						),
					)
				}
			}

			Event.DismissInstallMissingTiresAlert -> {
				_state.update {
					it.copy(dismissedInstallMissingTiresAlert = true)
				}
			}

			Event.CreateMissingTires -> {
				flow<Unit> {
					// A missing config id is thrown inside the flow and reported by catch as a
					// toast.
					val axleConfigId = _state.value.editableAxleConfig?.id ?: throw IllegalStateException("axle config id isn't set")
					val config = tireRepository.createMissingTires(axleConfigId)

					_state.update {
						it.copy(editableAxleConfig = config)
					}
				}.onStart {
					_state.update { it.copy(isLoading = true) }
				}.onCompletion {
					_state.update { it.copy(isLoading = false) }
				}.catch {
					sendEffect(Effect.ShowToast(UiText.StringResource(R.string.failed_to_create_missing_tires)))
				}.launchIn(viewModelScope)
			}
		}
	}

	/**
	 * Tread values are restored before pressure values. Each value is written to its tire before
	 * its error is computed, because the error check reads the tire from the updated config.
	 */
	private fun restoreResults() {
		this.state.value.result?.let { result ->
			result.tireTread.keys.forEach { key ->
				result.tireTread[key]?.let { tread ->
					updateTireTreadDepth(key, tread)
					updateTireTreadErrorState(key)
				}
			}

			result.tirePressure.keys.forEach { key ->
				result.tirePressure[key]?.let { pressure ->
					updateTirePressure(key, pressure)
					updateTirePressureErrorState(key)
				}
			}
		}
	}

	/**
	 * Tires with no tread or no pressure are left out of that map. Every tire must yield a key, or
	 * this throws out of onEvent. For example, a tire with treadDepth 6.5 and no pressure gives
	 * tireTread {key: "6.5"} and no tirePressure entry.
	 */
	private fun AxleConfig.toResult(): TireReadingInspectionResult =
		TireReadingInspectionResult(
			axleConfig = this,
			tireTread = this.tires.mapNotNull { tire ->
				val key = keyForTire(tire) ?: throw IllegalStateException("Failed to get tire key")
				return@mapNotNull tire.treadDepth?.let { key to it.toString() }
			}.toMap(),
			tirePressure = this.tires.mapNotNull { tire ->
				val key = keyForTire(tire) ?: throw IllegalStateException("Failed to get tire key")
				return@mapNotNull tire.pressure?.let { pressure -> key to pressure.toString() }
			}.toMap(),
		)

	/**
	 * Without requirement settings or a config, isFailed keeps its previous value. The limits are
	 * strict: with min 30, a pressure of 29.5 fails and 30 passes. A missing limit skips that
	 * check, and the first breach found sets the flag.
	 */
	private fun updateFailedState() {
		val requirementSettings = state.value.requirementSettings ?: return
		val axleConfig = _state.value.editableAxleConfig ?: return

		// Check if any tire pressure is below the minimum range
		val hasTirePressureUnderMin = requirementSettings.tirePressureRangeMin?.let { minPressure ->
			axleConfig.tires.any { tire ->
				tire.pressure?.let { it < minPressure.toDouble() } == true
			}
		} == true

		if (hasTirePressureUnderMin) {
			_state.update {
				it.copy(isFailed = true)
			}
			return
		}

		// Check if any tire pressure is above the maximum range
		val hasTirePressureOverMax = requirementSettings.tirePressureRangeMax?.let { maxPressure ->
			axleConfig.tires.any { tire ->
				tire.pressure?.let { it > maxPressure.toDouble() } == true
			}
		} == true

		if (hasTirePressureOverMax) {
			_state.update {
				it.copy(isFailed = true)
			}
			return
		}

		// Check if any tire tread depth is below the minimum range
		val hasTreadDepthUnderMin = requirementSettings.tireTreadDepthRangeMin?.let { minTread ->
			axleConfig.tires.any { tire ->
				tire.treadDepth?.let { it < minTread.toDouble() } == true
			}
		} == true

		if (hasTreadDepthUnderMin) {
			_state.update {
				it.copy(isFailed = true)
			}
			return
		}

		// Check if any tire tread depth is above the maximum range
		val hasTreadDepthOverMax = requirementSettings.tireTreadDepthRangeMax?.let { maxTread ->
			axleConfig.tires.any { tire ->
				tire.treadDepth?.let { it > maxTread.toDouble() } == true
			}
		} == true

		if (hasTreadDepthOverMax) {
			_state.update {
				it.copy(isFailed = true)
			}
			return
		}

		// If none of the conditions are met, set failed to false
		_state.update {
			it.copy(isFailed = false)
		}
	}

	private fun updateTirePressure(key: String, pressure: String) {
		// Convert string to double, return null for blank input, or exit if parsing fails
		val parsedPressure = if (pressure.isBlank()) null else pressure.parseNumber() ?: return

		_state.update { state ->
			// Create new state, only updating the axle config if there is an existing one
			state.copy(
				editableAxleConfig = state.editableAxleConfig?.let { axleConfig ->
					// Find the tire to update based on the provided key
					val tireToUpdate = state.editableAxleConfig.tireForKey(key)

					// Axles and tire positions are rebuilt as new lists so the state update yields
					// a new config instead of mutating the old one.
					val updatedAxles = mutableListOf<Axle>()
					axleConfig.axles?.forEach { axle ->
						when (axle.tires.contains(tireToUpdate)) {
							// If current axle contains tire to update, then copy axle with updated tire, otherwise leave as is
							true -> {
								// The match uses instance identity (!==) with the tire found in
								// this same config. Only that one position changes, even if
								// another tire is equal by value.
								val updatedTires = mutableListOf<TirePosition>()
								// Create new tire list, updating only the single tire to update in list
								axle.tirePositions.forEach { tirePosition ->
									when (tirePosition.tire !== tireToUpdate) {
										// If is not the tire to update, then add position to list as is
										true -> updatedTires.add(tirePosition.copy())
										false -> {
											// If is the tire to update, then set the new pressure on the tire and add to list
											updatedTires.add(
												tirePosition.copy(
													tire = tirePosition.tire?.copy(
														pressure = parsedPressure,
													),
												),
											)
										}
									}
								}

								updatedAxles.add(axle.copy(tirePositions = updatedTires.toList()))
							}
							// Axles that do not hold the tire are copied unchanged.
							false -> updatedAxles.add(axle.copy())
						}
					}

					// Copy existing config, replacing the axles list with newly created updated axles list
					axleConfig.copy(axles = updatedAxles.toList())
				},
			)
		}
	}

	/**
	 * This returns without changes when there is no config or no tire matches the key. Otherwise
	 * the errors map always ends up with an entry for the key, possibly with a null pressure.
	 */
	private fun updateTirePressureErrorState(key: String) {
		// If no configuration, exit early.
		val selectedAxleConfig = state.value.editableAxleConfig ?: return

		// Find the tire matching the key.
		val selectedTire = state.value.editableAxleConfig?.tires?.find { selectedAxleConfig.keyForTire(it) == key } ?: return

		// Retrieve maximum and minimum pressure thresholds, defaulting to extreme values if not present.
		val maxPressure = state.value.requirementSettings?.tirePressureRangeMax ?: Double.MAX_VALUE
		// A missing minimum defaults to 0.0, so a negative pressure still reports Under(0.0). The
		// Over check runs first.
		val minPressure = state.value.requirementSettings?.tirePressureRangeMin ?: 0.0

		// Check if the tire pressure is outside the acceptable range.
		val tirePressureError = when {
			selectedTire.pressure?.isGreaterThan(maxPressure) == true -> {
				// Tire pressure exceeds the maximum value.
				TireError.Error.Over(maxPressure)
			}
			selectedTire.pressure?.isLessThan(minPressure) == true -> {
				// Tire pressure falls below the minimum value.
				TireError.Error.Under(minPressure)
			}
			else -> null // Pressure is within the acceptable range.
		}

		// If there is a pressure error, update the state with the new error.
		if (tirePressureError != null) {
			// A new entry carries only the pressure error. The next branch keeps any tread error
			// already stored for this tire.
			if (!state.value.errors.containsKey(key)) {
				_state.update { state ->
					state.copy(
						errors = state.errors.toMutableMap().apply {
							put(key, TireError(pressureError = tirePressureError))
						},
					)
				}
				return
			}

			val existingError = state.value.errors[key]
			if (existingError != null) {
				_state.update { state ->
					state.copy(
						errors = state.errors.toMutableMap().apply {
							put(key, existingError.copy(pressureError = tirePressureError))
						},
					)
				}
				return
			}
		}

		// Otherwise clear the pressure error for this tire.
		if (state.value.errors.containsKey(key)) {
			state.value.errors[key]?.let { existingError ->
				_state.update { state ->
					state.copy(
						errors = state.errors.toMutableMap().apply {
							put(key, existingError.copy(pressureError = null))
						},
					)
				}
			}
			return
		}

		// The key gets an entry with no pressure error even when none existed before.
		_state.update { state ->
			state.copy(
				errors = state.errors.toMutableMap().apply {
					put(key, TireError(pressureError = null))
				},
			)
		}
	}

	private fun updateTireTreadDepth(key: String, treadDepth: String) {
		// Convert string to double, return null for blank input, or exit if parsing fails
		val parsedTreadDepth = if (treadDepth.isBlank()) null else treadDepth.parseNumber() ?: return

		_state.update { state ->
			// Create new state, only updating the axle config if there is an existing one
			state.copy(
				editableAxleConfig = state.editableAxleConfig?.let { axleConfig ->
					// Find the tire to update based on the provided key
					val tireToUpdate = state.editableAxleConfig.tireForKey(key)

					val updatedAxles = mutableListOf<Axle>()
					axleConfig.axles?.forEach { axle ->
						when (axle.tires.contains(tireToUpdate)) {
							// If current axle contains tire to update, then copy axle with updated tire, otherwise leave as is
							true -> {
								// Only the position holding this exact tire instance (!==) gets
								// the new depth.
								val updatedTires = mutableListOf<TirePosition>()
								// Create new tire list, updating only the single tire to update in list
								axle.tirePositions.forEach { tirePosition ->
									when (tirePosition.tire !== tireToUpdate) {
										// If is not the tire to update, then add position to list as is
										true -> updatedTires.add(tirePosition.copy())
										else -> {
											// If is the tire to update, then set the new value on the tire and add to list
											updatedTires.add(
												tirePosition.copy(
													tire = tirePosition.tire?.copy(
														treadDepth = parsedTreadDepth,
													),
												),
											)
										}
									}
								}

								updatedAxles.add(axle.copy(tirePositions = updatedTires.toList()))
							}
							false -> updatedAxles.add(axle.copy())
						}
					}

					// Copy existing config, replacing the axles list with newly created updated axles list
					axleConfig.copy(axles = updatedAxles.toList())
				},
			)
		}
	}

	/**
	 * This mirrors updateTirePressureErrorState. It returns when there is no config or no matching
	 * tire, and otherwise always leaves an entry for the key.
	 */
	private fun updateTireTreadErrorState(key: String) {
		// If no configuration, exit early.
		val selectedAxleConfig = state.value.editableAxleConfig ?: return

		// Find the tire matching the key.
		val selectedTire = state.value.editableAxleConfig?.tires?.find { selectedAxleConfig.keyForTire(it) == key } ?: return

		// Retrieve maximum and minimum tread depth thresholds, defaulting to extreme values if not present.
		val maxTreadDepth = state.value.requirementSettings?.tireTreadDepthRangeMax ?: Double.MAX_VALUE
		// A missing minimum defaults to 0.0, so a negative depth reports Under(0.0). The Over
		// check runs first.
		val minTreadDepth = state.value.requirementSettings?.tireTreadDepthRangeMin ?: 0.0

		// Check if the tire tread depth is outside the acceptable range.
		val treadDepthError = when {
			selectedTire.treadDepth?.isGreaterThan(maxTreadDepth) == true -> {
				// Tread depth exceeds the maximum value.
				TireError.Error.Over(maxTreadDepth)
			}
			selectedTire.treadDepth?.isLessThan(minTreadDepth) == true -> {
				// Tread depth falls below the minimum value.
				TireError.Error.Under(minTreadDepth)
			}
			else -> null // Tread depth is within the acceptable range.
		}

		// If there is a tread depth error, update the state with the new error.
		if (treadDepthError != null) {
			// A new entry carries only the tread error. The next branch keeps any pressure error
			// already stored for this tire.
			if (!state.value.errors.containsKey(key)) {
				_state.update { state ->
					state.copy(
						errors = state.errors.toMutableMap().apply {
							put(key, TireError(treadDepthError = treadDepthError))
						},
					)
				}
				return
			}

			val existingError = state.value.errors[key]
			if (existingError != null) {
				_state.update { state ->
					state.copy(
						errors = state.errors.toMutableMap().apply {
							put(key, existingError.copy(treadDepthError = treadDepthError))
						},
					)
				}
				return
			}
		}

		// Otherwise clear the tread depth error for this tire.
		if (state.value.errors.containsKey(key)) {
			state.value.errors[key]?.let { existingError ->
				_state.update { state ->
					state.copy(
						errors = state.errors.toMutableMap().apply {
							put(key, existingError.copy(treadDepthError = null))
						},
					)
				}
			}
			return
		}

		// The key gets an entry with no tread error even when none existed before.
		_state.update { state ->
			state.copy(
				errors = state.errors.toMutableMap().apply {
					put(key, TireError(treadDepthError = null))
				},
			)
		}
	}
}
