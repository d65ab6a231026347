/*
 * Backs the tabbed home screen with LiveData state for the unseen-notification badge, whether the
 * user has an issued card, and which app-update prompt to show. The badge count is a mediator that
 * re-reads the repository whenever a push event arrives or the internal trigger fires, and marking
 * the tab seen ends with such a refresh. Card state is written both to LiveData and to the session
 * service, whose cached value seeds the LiveData on creation. Version polling runs on the IO
 * dispatcher and posts a prompt type only when the display service returns one.
 */
package com.norletix.go_app.view_models.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.extensions.launchAndMeasure
import com.norletix.go_app.extensions.trigger
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.models.supported_go_versions.SupportedGoVersionsDTO
import com.norletix.go_app.models.supported_go_versions.UpdatePromptType
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository
import com.norletix.go_app.repositories.notification.NotificationRepository
import com.norletix.go_app.repositories.supported_go_versions.SupportedGoVersionsRepository
import com.norletix.go_app.services.AppUpdateDisplayService
import com.norletix.go_app.services.NotificationService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class TabViewModel @Inject constructor(
    internal val notificationRepository: NotificationRepository,
    private val payAsYouGoRepository: PayAsYouGoRepository,
    private val supportedGoVersionsRepository: SupportedGoVersionsRepository,
    private val sessionService: SessionService,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsService: AnalyticsService,
    private val appUpdateDisplayService: AppUpdateDisplayService =
        AppUpdateDisplayService(sessionService, remoteConfigRepository),
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Starts at NONE, so observers see no prompt until a poll selects one.
     */
    private val _updatePromptType = MutableLiveData<UpdatePromptType>(UpdatePromptType.NONE)
    val displayUpdatePrompt: LiveData<UpdatePromptType> = _updatePromptType

    /**
     * Carries no data; each emission only makes the mediator recount.
     */
    private val checkNotificationCount: MutableLiveData<Unit> = MutableLiveData()
    /**
     * A missing or null saved-state entry yields false, because the value is compared to true.
     */
    val isFromLogin: Boolean by lazy {
        savedStateHandle.get<Boolean>("from_log_in") == true
    }

    /**
     * The mediator has no value until one of its sources emits, and MediatorLiveData only listens
     * to its sources while it has an active observer.
     */
    val notificationCount: LiveData<Int> =
        MediatorLiveData<Int>().also { data ->
            data.addSource(NotificationService.notificationReceivedEvent) {
                updateNotificationCount(data)
            }

            data.addSource(checkNotificationCount) {
                updateNotificationCount(data)
            }
        }
    /**
     * Seeded from the session cache, which may be null before any refresh has run.
     */
    private val _userHasIssuedCard = MutableLiveData<Boolean?>(sessionService.issuedCardState)

    /**
     * Setting the same value again, such as false twice, does not notify observers a second time.
     */
    val userHasIssuedCard: LiveData<Boolean?> = _userHasIssuedCard.distinctUntilChanged()

    val hasNorletixPay: Boolean
        get() = sessionService.account.hasFeature(Account.AccountFeatures.NORLETIX_PAY)

    val hasShopDirectoryPermissions: Boolean
        get() = sessionService.account.canNavigate(PermissionTypes.SHOP_DIRECTORY)

    /**
     * On failure it posts 0 instead of leaving a stale count.
     */
    private fun updateNotificationCount(data: MediatorLiveData<Int>) {
        launchAndMeasure(
            metricName = "home_screen_notification_count",
            onCatch = {
                data.postValue(0)
                Timber.w(it, "Unable to fetch notification count")
            },
            analyticsService = analyticsService,
        ) {
            data.postValue(notificationRepository.getUnseenNotificationCount())
        }
    }

    fun notificationTabSeen() {
        // The recount runs in onComplete, so the badge reflects the mark-as-seen request.
        run(viewModelScope) {
            work {
                notificationRepository.markNotificationsAsSeen()
            }

            onComplete {
                refreshNotificationCount()
            }
        }
    }

    fun pollSupportedGoVersions() {
        viewModelScope.launch(ioDispatcher) {
            // Timeouts count as failures; any other cancellation is propagated.
            val result: Result<SupportedGoVersionsDTO?> = try {
                Result.success(supportedGoVersionsRepository.pollSupportedGoVersions())
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            // A null DTO or a null prompt type leaves the current prompt unchanged.
            result.onSuccess { response ->
                response?.let { dto ->
                    appUpdateDisplayService.getUpdatePromptType(dto)?.let { updatePromptType ->
                        _updatePromptType.postValue(updatePromptType)
                    }
                }
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    fun refreshIssuedCardState() {
        // Without the feature no network call is made, and false is stored in both places.
        if (!sessionService.account.hasFeature(Account.AccountFeatures.NORLETIX_PAY)) {
            _userHasIssuedCard.value = false
            sessionService.issuedCardState = false
            return
        }

        // The flow is collected in viewModelScope, whose default dispatcher is the main thread, so
        // setting value directly is allowed.
        flow<Unit> {
            val card: IssuedCard? = payAsYouGoRepository.getIssuedCard()
            _userHasIssuedCard.value = (card != null)
            sessionService.issuedCardState = (card != null)
        }.catch { error ->
            if (error is HttpException && error.code() == NorletixConstants.FORBIDDEN) {
                _userHasIssuedCard.value = false
                sessionService.issuedCardState = false
            } else {
                Timber.e(error)
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Public way to force a badge recount, for example after returning to the screen.
     */
    fun refreshNotificationCount() {
        checkNotificationCount.trigger()
    }
}
