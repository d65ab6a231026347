/*
 * Hosts the account list and acts on the account the user picks. On first creation it adds
 * AccountListFragment, and picks come back through the activity-scoped AccountViewModel's
 * accountSelected LiveData. Each pick updates the session, configures the settings helper and,
 * when the device is online, saves the current mobile device. When the activity was opened from
 * settings, it stays open and reloads the user, who is then identified and stored in the session;
 * otherwise it starts TabActivity and finishes. The FullStory interface methods forward to a
 * delegate.
 */
package com.norletix.go_app.features.accounts

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ActivityFragmentBinding
import com.norletix.go_app.delegate.FullstoryWrapper
import com.norletix.go_app.delegate.FullstoryWrapperDelegate
import com.norletix.go_app.features.login.CustomUrls
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.globals.NetworkState
import com.norletix.go.common.model.MobileDevice
import com.norletix.go_app.extensions.currentMobileDevice
import com.norletix.go.common.model.User
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.user.UserViewModel
import com.norletix.go_app.view_models.user.UserViewModelUiEvents
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.fullstory.FS
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountsActivity : Hilt_AccountsActivity(), FullstoryWrapper {

    companion object {
        const val IS_FROM_SETTINGS_KEY = "is_from_settings_key"
        /**
         * Builds the intent that sets the settings extra, and manageIntent reads that extra.
         */
        fun settingsIntent(packageContext: Context) =
            Intent(packageContext, AccountsActivity::class.java).apply {
                putExtra(IS_FROM_SETTINGS_KEY, true)
            }
    }

    private val fullstoryDelegate = FullstoryWrapperDelegate()

    private val sharedViewModel: AccountViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only small and normal screen sizes are locked to portrait; larger layouts keep their
        // default orientation.
        when (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            NorletixConstants.SMALL_SCREEN_SIZE,
            NorletixConstants.NORMAL_SCREEN_SIZE -> {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        }

        val binding = ActivityFragmentBinding.inflate(LayoutInflater.from(applicationContext))

        setContentView(binding.root)
        fsUnmask(binding.root)

        // The settings flag is written to saved state here, before the selection observer below
        // can read it.
        manageIntent()

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, AccountListFragment())
                .commit()
        }

        // LiveData redelivers its latest value to a new observer, so this block runs again after
        // recreation if an account was already picked.
        sharedViewModel.accountSelected.observe(this) { account ->
            sharedViewModel.updateSession(account)
            // Must follow updateSession, because it reads the session's current account and
            // tokens.
            sharedViewModel.updateSessionOnKmmLibrary()

            // With no connection the device update is skipped, and nothing here retries it.
            if (NetworkService(this).hasConnection()) {
                sharedViewModel.updateMobileDevice(MobileDevice.currentMobileDevice(this))
            }

            if (!sharedViewModel.getNavigateFromSettings()) {
                val intent = Intent(applicationContext, TabActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                // The activity stays open, and the loaded user arrives through the event collector
                // below.
                userViewModel.loadUserInfo()
            }
        }

        // UserViewModel sends the loaded user as an event; it is handed on as a Success state.
        lifecycleScope.launch {
            // The collector runs in lifecycleScope until the activity is destroyed, and event
            // types other than UserInfoLoaded are ignored. A new Observer is built for each event
            // and is called directly.
            userViewModel.events.collect { event ->
                if (event is UserViewModelUiEvents.UserInfoLoaded) onUserLoaded().onChanged(NetworkState.Success(event.user))
            }
        }

        CustomUrls.updateCustomUrlBanner(binding.customUrlBanner)
    }

    private fun manageIntent() {
        // getBoolean defaults to false and takeIf lets only true through. A missing or false extra
        // leaves the saved flag untouched rather than resetting it to false.
        intent?.extras?.getBoolean(IS_FROM_SETTINGS_KEY, false)
            ?.takeIf { it }
            ?.let {
                sharedViewModel.setNavigateFromSettings(true)
            }
    }

    /**
     * Acts only on Success with non-null data, and every other state is ignored.
     */
    private fun onUserLoaded(): Observer<NetworkState<User>> = Observer { state ->
        when (state) {
            is NetworkState.Success -> {
                state.data?.let {
                    // A null user id is passed as a null uid.
                    FS.identify(it.id?.toString(), mapOf(
                        "displayName" to it.displayName(),
                        "email" to it.email,
                        "defaultImageUrl" to it.defaultImageUrl
                    ))
                    sharedViewModel.updateUser(it)
                    // Makes the options menu rebuild so it reflects the newly stored user.
                    invalidateOptionsMenu()
                }
            }
            else -> Unit
        }
    }

    // region FullStory helpers
    override fun fsAddClass(view: View, vararg classNames: String) {
        // The spread operator passes the vararg array on as separate arguments.
        fullstoryDelegate.fsAddClass(view, * classNames)
    }

    override fun fsAnonymize() {
        fullstoryDelegate.fsAnonymize()
    }

    override fun fsIdentify(uid: String?) {
        fullstoryDelegate.fsIdentify(uid)
    }

    override fun fsIdentify(uid: String?, userVars: Map<String, Any>) {
        fullstoryDelegate.fsIdentify(uid, userVars)
    }

    override fun fsUnmask(view: View) {
        fullstoryDelegate.fsUnmask(view)
    }

    override fun isFsEnabled() = fullstoryDelegate.isFsEnabled()
    // endregion
}
