/*
 * Builds the home screen's online state in one suspending call. The recent-items fetch starts
 * first. The account limits and pay-card status fetches start once the session account is read,
 * and all three are awaited before anything is derived. The prePostTripInspections flag picks one
 * of two inspection sources, and the other list stays empty. The same CacheOption is passed to
 * every repository and to the issues-review use case, so one argument sets cache behaviour for the
 * whole screen.
 */
package com.norletix.go_app.features.home.usecases

import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionCapabilities
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository
import com.norletix.go_app.features.home.ui.states.OnlineResults
import com.norletix.go_app.features.issues.toDomain
import com.norletix.go_app.features.issues.toUiState
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.module.WorkOrdersModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository
import com.norletix.go_app.repositories.home.HomeRepository
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.usecase.InProgressInspectionsUseCase
import com.norletix.go_app.usecase.IssuesNeedReviewUseCase
import com.norletix.go_app.usecase.ScheduledInspectionsUseCase
import com.google.android.gms.common.api.ApiException
import timber.log.Timber
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

class OnlineContentUseCase @Inject constructor(
    private val session: SessionService,
    private val accountLimitsRepository: AccountLimitsRepository,
    private val homeRepository: HomeRepository,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    private val payAsYouGoRepository: PayAsYouGoRepository,
    private val inspectionFormRepository: InspectionFormRepository,
    private val featureFlags: FeatureFlags,
    private val suggestedInspectionsUseCase: SuggestedInspectionsUseCase,
    private val inProgressInspectionsUseCase: InProgressInspectionsUseCase,
    private val scheduledInspectionsUseCase: ScheduledInspectionsUseCase,
    private val issuesNeedReviewUseCase: IssuesNeedReviewUseCase
) {
    /**
     * Because the async children run in coroutineScope, a failure in any of them cancels its
     * siblings and is rethrown from invoke. That includes a getRecent or getLimits error, or a
     * non-ApiException from the card fetch.
     */
    suspend operator fun invoke(cacheOption: CacheOption) = coroutineScope {
        val recentItems = async { homeRepository.getRecent(cacheOption) }
        // This is read on the calling coroutine while getRecent is already running. The limits and
        // card fetches need the account, so they can only start after it.
        val account = session.getAccount()
        // A null account id is sent as 0 rather than skipping the limits request.
        val accountLimits = async { accountLimitsRepository.getLimits(account.id ?: 0, cacheOption) }
        val card = async {
            // Accounts without the pay feature never call the pay repository, and their card is
            // null.
            if (account.hasFeature(Account.AccountFeatures.NORLETIX_PAY)) {
                try {
                    payAsYouGoRepository.getIssuedCardWalletStatus(cacheOption)
                } catch (e: ApiException) {
                    // Only ApiException is caught here, and the card becomes null so the home
                    // screen still loads. Other exceptions propagate through the scope.
                    Timber.e(e)
                    null
                }
            } else {
                null
            }
        }

        // All three requests are already running, so the order of these awaits does not change
        // total wait time.
        val result = recentItems.await()
        val limits = accountLimits.await()
        val payAsYouGoCard = card.await()

        // With pre/post trip inspections enabled, inspection tiles replace the suggested inspections
        val inspectionFormItems = if (featureFlags.prePostTripInspections.enabled) {
            emptyList()
        } else {
            suggestedInspectionsUseCase(result.inspectionSchedules)
        }

        val inspectionFormTiles = if (featureFlags.prePostTripInspections.enabled) {
            // These three calls run one after another after the awaits, not in parallel. The tiles
            // come in-progress first, then scheduled, then issues needing review.
            inProgressInspectionsUseCase() + scheduledInspectionsUseCase(result.inspectionSchedules) + issuesNeedReviewUseCase(cacheOption)
        } else {
            emptyList()
        }

        // The setup prompt shows only if the session asks for it and a card status was actually
        // fetched and it is not Added. With the feature off or an ApiException, the card is null
        // and the prompt is hidden.
        OnlineResults(
            allowWorkOrders = account.hasModuleFeature(
                WorkOrdersModule(),
                WorkOrdersModule.Features.LaborClockInOut
            ),
            allowEquipment = account.canNavigate(PermissionTypes.EQUIPMENT),
            inProgressWorkOrder = result.inProgressWorkOrder,
            issues = result.watchedIssues.map { it.toDomain().toUiState(account.getPreferences()) },
            suggestedInspections = inspectionFormItems,
            inspectionGroups = inspectionFormTiles,
            vehicles = result.vehicles ?: emptyList(),
            pendingRepairOrders = when {
                // Null means the account lacks the auto-integrate feature or service-entry read
                // permission. An empty list means it is allowed but the repository returned no
                // pending entries.
                account.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE) && account.hasPermission(
                    PermissionCapabilities.READ.value,
                    PermissionTypes.SERVICE_ENTRIES
                ) -> result.pendingServiceEntries
                    ?: emptyList()

                else -> null
            },
            currencySymbol = account.currencySymbol.orEmpty(),
            cardWalletStatus = payAsYouGoCard,
            showSetupNorletixPayPrompt = session.showSetupNorletixPayPrompt && payAsYouGoCard != null && payAsYouGoCard !is CardWalletStatus.Added,
            accountLimits = limits,
            preferences = account.getPreferences()
        )
    }
}
