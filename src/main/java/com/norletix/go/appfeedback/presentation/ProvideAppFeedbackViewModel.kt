/*
 * Backs a screen where the user writes app feedback and submits it. Screen events enter through
 * onEvent, which either changes the state flow (loading flag, discard dialog) or sends one-off UI
 * events such as navigating back or showing an error. Submitting builds a GoAppFeedback from the
 * comment, an optional web app URL and the name of the page the user came from, then passes it to
 * the repository. The source page and URL are read once at construction, and the page stays fixed
 * after that.
 */
package com.norletix.go.appfeedback.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.appfeedback.domain.model.GoAppFeedback
import com.norletix.go.appfeedback.domain.repository.GoAppFeedbackRepository
import com.norletix.go.appfeedback.presentation.navigation.NavigationFrom
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.io.IOException

internal class ProvideAppFeedbackViewModel @AssistedInject constructor(
  @Assisted page: NavigationFrom?,
  private val appFeedbackRepository: GoAppFeedbackRepository,
  savedStateHandle: SavedStateHandle,
) : ViewModel(),
  EventFlowEmitter<ProvideAppFeedbackUiEvents> by EventFlowViewModel() {

  /**
   * The page comes from the assisted argument if one is given, then from the saved navigation key,
   * then falls back to SETTINGS. NavigationFrom.valueOf throws if the saved string is not an enum
   * name.
   */
  internal val _uiState: MutableStateFlow<ProvideAppFeedbackUiState> = MutableStateFlow(
    value = ProvideAppFeedbackUiState(
      page = page ?: savedStateHandle.get<String>("navigation_source_key")
        ?.let { NavigationFrom.valueOf(it) } ?: NavigationFrom.SETTINGS,
    ),
  )

  val uiState: StateFlow<ProvideAppFeedbackUiState> = _uiState.asStateFlow()

  /**
   * Read once from saved state and only added to the comment text when it is not blank.
   */
  internal var webAppUrl: String? = savedStateHandle.get<String>("web_app_url")

  /**
   * Asking to show the dialog with a blank comment skips the dialog and navigates back directly,
   * because there is nothing to discard. Hiding the dialog ignores the comment.
   */
  private fun showHideDiscardFeedbackDialog(show: Boolean, comment: String) {
    if (show) {
      if (comment.isNotBlank()) {
        _uiState.update {
          it.copy(showDiscardDialog = true)
        }
      } else {
        sendEvent(ProvideAppFeedbackUiEvents.NavigateBack(false))
      }
    } else {
      _uiState.update {
        it.copy(showDiscardDialog = false)
      }
    }
  }

  private fun submitFeedback(comment: String) {
    viewModelScope.run {
      onStart {
        _uiState.update {
          it.copy(isLoading = true)
        }
      }

      work {
        // For example, comment "Hi" with webAppUrl "abc" is sent as "Hi\n Webview URL: abc". A
        // null or blank URL leaves the comment unchanged.
        val webViewStr = if (!webAppUrl.isNullOrBlank()) {
          "\n Webview URL: $webAppUrl"
        } else {
          ""
        }
        appFeedbackRepository.submitGoAppFeedback(
          GoAppFeedback(
            comment = "$comment$webViewStr",
            page = uiState.value.page.name,
          ),
        )
        // Sent after the submit call returns without throwing. The true flag marks the exit as a
        // successful submission, unlike the false passed on other back paths.
        sendEvent(
          ProvideAppFeedbackUiEvents.NavigateBack(true),
        )
      }

      onError {
        Timber.e(it)
        // Network failures get the shared no-connection message, and any other error gets the
        // feedback-specific message.
        if (it is IOException) {
          sendEvent(
            ProvideAppFeedbackUiEvents.ShowErrorMessage(
              UiText.StringResource(com.norletix.go.common.ui.R.string.no_internet_connection),
            ),
          )
        } else {
          sendEvent(
            ProvideAppFeedbackUiEvents.ShowErrorMessage(
              UiText.StringResource(R.string.provide_app_feedback_error),
            ),
          )
        }
      }

      onComplete {
        _uiState.update {
          it.copy(isLoading = false)
        }
      }
    }
  }

  fun onEvent(event: ProvideAppFeedbackScreenEvents) = when (event) {
    is ProvideAppFeedbackScreenEvents.NavigateBack -> {
      sendEvent(ProvideAppFeedbackUiEvents.NavigateBack(false))
    }

    is ProvideAppFeedbackScreenEvents.SubmitFeedback -> {
      submitFeedback(event.comment)
    }

    is ProvideAppFeedbackScreenEvents.ShowHideDiscardFeedbackDialog -> {
      showHideDiscardFeedbackDialog(event.show, event.comment)
    }
  }

  /**
   * Dagger supplies the repository and SavedStateHandle. Only the source page is passed in by the
   * caller.
   */
  @AssistedFactory
  interface Factory {
    fun create(page: NavigationFrom?): ProvideAppFeedbackViewModel
  }
}
