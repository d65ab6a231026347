/*
 * Builds the home screen's list rows by refreshing the account, account count, user, recent home
 * data, in-progress inspection forms, nearby shops and card wallet status, then passing them all
 * to HomeBuilder. Each fetch sits in its own try, so a failure is logged and the later fetches
 * still run. Results are stored on the HomeViewModel and posted as they arrive. The final build
 * reads them back from the view model, so the account refresh must come first for the permission
 * and feature checks at the end.
 */
package com.norletix.go_app.view_models.home

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.features.home.HomeBuilder
import com.norletix.go_app.models.Distance
import com.norletix.go_app.models.DistanceUnit
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.repositories.account.AccountRepository
import com.norletix.go_app.repositories.home.HomeRepository
import com.norletix.go_app.repositories.user.UserRepository
import com.norletix.go_app.views.list.form.ListData
import com.google.android.gms.common.api.ApiException
import timber.log.Timber

internal class HomeItemsLoader(
    private val viewModel: HomeViewModel,
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
    private val homeRepository: HomeRepository,
    private val fetch: HomeViewModel.FetchTrigger,
) {
    suspend fun load(): List<ListData> {
        try {
            // The current account is passed in and replaced by the result; on failure the old
            // account stays and is still used by the checks below.
            viewModel.account = accountRepository.getAccount(viewModel.account)
            viewModel.refreshedAccount.postValue(viewModel.account)
        } catch (e: Exception) {
            Timber.e("Failed to load account details on home: ${e.message}")
        }

        try {
            // Only the number of accounts is posted; the list itself is not kept.
            viewModel.refreshedNumOfAccounts.postValue(accountRepository.getAccounts().size)
        } catch (e: Exception) {
            Timber.e("Failed to load number of accounts on home: ${e.message}")
        }

        try {
            // The API profile is copied into the session User shape by toSessionUser before being
            // stored and posted.
            viewModel.user = userRepository.getMe().toSessionUser()
            viewModel.refreshedUser.postValue(viewModel.user)
        } catch (e: Exception) {
            Timber.e("Failed to load user details on home: ${e.message}")
        }

        try {
            // On failure homeResult keeps whatever value it held before and is passed to the
            // builder unchanged.
            viewModel.homeResult = homeRepository.getRecent()
        } catch (e: Exception) {
            Timber.e("Failed to load home details: ${e.message}")
        }

        // Starts empty and stays empty on failure, so the builder always gets a list, never null.
        val inProgressSubmittedInspectionData: MutableList<SubmittedInspectionForm> = mutableListOf()
        try {
            inProgressSubmittedInspectionData.addAll(
                viewModel.submittedInspectionFormRepository.fetchInProgressSubmittedInspectionForms()
            )
        } catch (e: Exception) {
            // Every caught exception gets this tagged line first, then the exception itself is
            // logged with its stack trace.
            Timber.tag("SQLDiskExce").e("Caught error SQLiteDiskIOException in HomeViewModel")
            Timber.e(e)
        }

        // Skipped when no location was given. The remote-config radius is cut to a whole number of
        // feet, and at most 5 shops are asked for. A failed request is logged and gives no
        // shops.
        val nearbyShops = try {
            fetch.location?.let { myLocation ->
                viewModel.shopDirectoryRepository.getNearbyShopsV2(viewModel.account.accountMembershipId, null, location = myLocation, distance = Distance(viewModel.remoteConfigRepository.getNearbyShopsRadius().toInt(), DistanceUnit.Feet), count = 5)
            }
        } catch (e: Exception) {
            Timber.e("Failed to load nearby shops on home: ${e.message}")
            null
        }

        // The wallet status is fetched only when the account has the NORLETIX_PAY feature. Only
        // ApiException is caught here, so any other exception leaves load.
        val cardWalletStatus = if (viewModel.account.hasFeature(Account.AccountFeatures.NORLETIX_PAY)) {
            try {
                viewModel.payAsYouGoRepository.getIssuedCardWalletStatus()
            } catch (e: ApiException) {
                Timber.e(e)
                null
            }
        } else {
            null
        }

        // The view model's nearbyShopsState must be updated before the build, because the builder
        // reads that state rather than the local nearbyShops.
        viewModel.updateNearbyShopsState(nearbyShops)

        // The Norletix Pay setup prompt needs three things: the session flag is on, a status was
        // fetched, and the card is not Added. An account without the feature gets a null status
        // and no prompt.
        return HomeBuilder(
            context = AlviVioApplication.applicationContext(),
            contactId = viewModel.user?.contactId,
            currencySymbol = viewModel.currencySymbol
        ).build(
            contactImageUrl = viewModel.user?.defaultImageUrl?.let { viewModel.fileService.getSignedFileUrl(it) },
            showPushNotificationPrompt = viewModel.session.showEnablePushNotificationPrompt,
            homeResult = viewModel.homeResult,
            inProgressForms = inProgressSubmittedInspectionData,
            isTechnician = viewModel.user?.technician == true,
            canCreateIssue = viewModel.account.canCreate(PermissionTypes.ISSUES),
            canEditWorkOrder = viewModel.account.canUpdate(PermissionTypes.WORK_ORDERS),
            canViewIssues = viewModel.account.canRead(PermissionTypes.ISSUES),
            canSubmitInspections = viewModel.account.canNavigate(PermissionTypes.INSPECTIONS),
            canViewPendingROs = viewModel.account.hasRoNotificationSubscription,
            canAccessShopInstructions =
                viewModel.account.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE) &&
                    viewModel.account.canNavigate(PermissionTypes.SHOP_DIRECTORY),
            nearbyShopsState = viewModel.nearbyShopsState,
            cardWalletStatus = cardWalletStatus,
            showSetupNorletixPayPrompt =
                viewModel.session.showSetupNorletixPayPrompt && cardWalletStatus != null && cardWalletStatus !is CardWalletStatus.Added
        )
    }
}

/**
 * The signed-in user as the session stores it, from the profile the API returns.
 */
private fun com.norletix.go_app.models.user.User.toSessionUser() = User(
    id = id,
    username = username,
    email = email,
    timeZoneName = timeZoneName,
    timeZoneOffsetInSeconds = timeZoneOffsetInSeconds,
    firstName = firstName,
    lastName = lastName,
    defaultImageUrl = defaultImageUrl,
    contactId = contactId,
    technician = technician,
    name = name,
    attachmentPermissions = attachmentPermissions,
)
