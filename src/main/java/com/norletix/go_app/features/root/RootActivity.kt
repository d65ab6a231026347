/*
 * Serves as the shared base for top-level screens. It inflates the main layout with a side
 * navigation drawer, fills the drawer header with the signed-in user and account, hides menu
 * entries the account may not use, and opens another activity when a menu item is tapped.
 * Subclasses supply selectedMenuItemId and must set showDrawerLayout before super.onCreate, since
 * onCreate reads it once. The home button and the back key open or close the drawer only when
 * isRoot is true and the fragment back stack is empty; otherwise they pop fragments or leave.
 * onBackStackChanged runs on every stack change and swaps the toolbar icon between the drawer
 * indicator and a back arrow.
 */
package com.norletix.go_app.features.root

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ActivityMainBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.home.HomeActivity
import com.norletix.go_app.features.inspections.InspectionsActivity
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.features.login.LoginActivity
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.features.shop_directory.ShopDirectoryActivity
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go.common.model.Account.AccountFeatures
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.services.FilepickerService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.services.ZendeskService
import com.norletix.go_app.views.form.FormFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

abstract class RootActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    FragmentManager.OnBackStackChangedListener {

    // --------------------------------------
    // Variables
    // --------------------------------------

    protected lateinit var rootBinding: ActivityMainBinding
    /**
     * Read only in onCreate, so changes after that have no effect; when false, drawerToggle is
     * never assigned and no back stack listener is registered.
     */
    protected var showDrawerLayout: Boolean = true
    /**
     * When true and the fragment back stack is empty, back and home toggle the drawer instead of
     * leaving the activity.
     */
    var isRoot: Boolean = true
    /**
     * Must be an id present in the navigation menu, because onCreate checks that item without a
     * null test.
     */
    abstract var selectedMenuItemId: Int

    /**
     * Stays null when showDrawerLayout is false, which is why every drawer call here uses a safe
     * call.
     */
    private var drawerLayout: DrawerLayout? = null
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var sideNavHeaderView: View

    // --------------------------------------
    // Lifecycle Methods
    // --------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootBinding = ActivityMainBinding.inflate(layoutInflater)
        setBinding(rootBinding.activityFragment)
        setContentView(rootBinding.root)

        setupAppBanner()

        if (showDrawerLayout) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            drawerLayout = rootBinding.drawerLayout

            drawerToggle = ActionBarDrawerToggle(
                this,
                drawerLayout,
                R.string.all_opennavigationdrawer,
                R.string.all_closenavigationdrawer
            )

            drawerLayout?.addDrawerListener(drawerToggle)
            // Makes the toolbar indicator match the drawer's current open or closed state.
            drawerToggle.syncState()
            drawerToggle.setToolbarNavigationClickListener {
                drawerLayout?.openDrawer(GravityCompat.START)
            }

            // Called once directly so the toolbar icon fits the current back stack; the listener
            // registered next handles every later change.
            onBackStackChanged()
            supportFragmentManager.addOnBackStackChangedListener(this)
        } else {
            drawerLayout?.visibility = View.GONE
            // Locking the drawer closed also stops swipe gestures from opening it.
            rootBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        rootBinding.navigationView.setNavigationItemSelectedListener(this)
        // The header must exist before setupDrawer runs at the end of onCreate, because
        // setupDrawer looks up its views.
        sideNavHeaderView = rootBinding.navigationView.inflateHeaderView(R.layout.nav_side_header)
        rootBinding.navigationView.menu.findItem(selectedMenuItemId).isChecked = true

        setPermissions()

        rootBinding.buttonHelp.setOnClickListener { showHelpCenter() }
        rootBinding.buttonLogout.setOnClickListener { logout() }

        val account = SessionService(this).account

        rootBinding.activityMainBtnViewShopInstructions.apply {
            // A null account gives false, so the button is hidden unless an account exists and has
            // the feature.
            isVisible = account?.hasFeature(AccountFeatures.AUTO_INTEGRATE_MODULE) == true
            setOnClickListener { viewShopInstructions() }
        }

        setupDrawer()
    }

    /**
     * Ids without a branch leave intent null, so nothing happens, yet the tap is still reported as
     * handled. A matched item finishes this activity after starting the next, so top-level screens
     * replace each other instead of stacking.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var intent: Intent? = null

        when (item.itemId) {
            R.id.menu_side_navigation_home -> intent = HomeActivity.newIntent(this)
            R.id.menu_side_navigation_start_inspection -> intent =
                InspectionsActivity.newIntentSelect(this)
            R.id.menu_side_navigation_vehicles -> intent = VehiclesActivity.newIntent(this)
            R.id.menu_side_navigation_issues -> intent = IssuesActivity.newIntentList(this)
            R.id.menu_side_navigation_work_orders -> intent =
                WorkOrdersActivity.newIntentList(this, null, true)
            R.id.menu_side_navigation_contacts -> intent = ContactsActivity.newIntentListing(this)
            R.id.menu_side_navigation_shop_directory -> intent =
                ShopDirectoryActivity.newIntentDirectory(this)
            R.id.menu_side_navigation_settings -> intent = SettingsActivity.newIntent(this)
        }

        if (intent != null) {
            item.isChecked = true
            drawerLayout?.closeDrawer(GravityCompat.START)
            startActivity(intent)
            finish()
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.itemId?.let {
            when (it) {
                android.R.id.home -> {
                    val topFragment = topFragment

                    // A FormFragment on top gets cancel() instead of the normal stack or drawer
                    // handling.
                    if (topFragment is FormFragment) {
                        topFragment.cancel()
                    } else {
                        // The checks run in order: pop a fragment if any are stacked, else toggle
                        // the drawer on a root screen, else finish.
                        supportFragmentManager.apply {
                            if (backStackEntryCount > 0) {
                                popBackStack()
                            } else if (isRoot) {
                                if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
                                    drawerLayout?.closeDrawer(GravityCompat.START)
                                } else {
                                    // close/hide the keyboard before opening the drawer
                                    topFragment?.hideKeyboard()
                                    drawerLayout?.openDrawer(GravityCompat.START)
                                }
                            } else {
                                // not root: leave the activity
                                finish()
                            }
                        }
                    }

                    return true
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Same rule as the home button, except that a FormFragment is not given special treatment
        // here.
        if (isRoot && supportFragmentManager.backStackEntryCount == 0) {
            if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
                drawerLayout?.closeDrawer(GravityCompat.START)
            } else {
                drawerLayout?.openDrawer(GravityCompat.START)
            }
        } else {
            super.onBackPressed()
        }
    }

    // --------------------------------------
    // Helper Methods
    // --------------------------------------

    override fun onBackStackChanged() {
        // Example: a root screen with 0 entries has an unlocked drawer and the drawer indicator.
        // Pushing one fragment makes the count 1, which locks the drawer and shows an arrow whose
        // click calls onBackPressed, and that pops the fragment and brings this branch back.
        if (isRoot && supportFragmentManager.backStackEntryCount == 0) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            drawerToggle.isDrawerIndicatorEnabled = true
            supportActionBar?.setDisplayShowHomeEnabled(true)
            drawerToggle.syncState()
            drawerToggle.setToolbarNavigationClickListener {
                drawerLayout?.openDrawer(GravityCompat.START)
            }
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerToggle.isDrawerIndicatorEnabled = false

            super.updateActionBar(super.topFragment)
            drawerToggle.syncState()
            drawerToggle.setToolbarNavigationClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Each call reads the user and account again from a new SessionService, so calling it again
     * refreshes the header.
     */
    protected fun setupDrawer() {
        val sessionService = SessionService(this)
        val account = sessionService.account
        val user = sessionService.user

        val userAvatarImageView = sideNavHeaderView.findViewById<ImageView>(R.id.image_view_user_avatar)

        // An avatar is loaded only for a user with a non-empty image URL; a null user or a blank
        // URL falls back to the placeholder drawable.
        if (user != null && user.defaultImageUrl?.isNotEmpty() == true) {
            // The URL comes from FilepickerService. The placeholder shows while the image loads,
            // and both branches round the corners with radius 54.
            Picasso.get().load(FilepickerService(this).getFilepickerUrl(user.defaultImageUrl as String, true, 200, 200)).placeholder(R.drawable.all_avatarplaceholder).transform(
                RoundedCornersTransformation(54, 0)
            ).into(userAvatarImageView)
        } else {
            Picasso.get().load(R.drawable.all_avatarplaceholder).transform(
                RoundedCornersTransformation(54, 0)
            ).into(userAvatarImageView)
        }

        val userNameTextView =
            sideNavHeaderView.findViewById<TextView>(R.id.text_view_user_name)
        // A null user sets null text, which leaves the name empty.
        userNameTextView.text = user?.displayText()

        val accountNameTextView =
            sideNavHeaderView.findViewById<TextView>(R.id.text_view_account_name)
        accountNameTextView.text = account?.name
    }

    private fun showHelpCenter() {
        startActivity(ZendeskService(this).helpCenterIntent())
    }

    private fun viewShopInstructions() {
        startActivity(ShopDirectoryActivity.newIntentViewShopInstructions(this, null))
    }

    /**
     * Nothing changes until the user confirms; Cancel only closes the dialog.
     */
    fun logout() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.dialog_logout_log_out)
            .setMessage(R.string.dialog_logout_message)
            .setPositiveButton(R.string.dialog_logout_log_out) { _, _ ->
                SessionService(this).logout()
                // The session is cleared first, then the login screen starts and this activity
                // finishes, so back does not return here.
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }
            .setNegativeButton(R.string.dialog_logout_cancel) { _, _ -> }
            .show()
    }

    private fun setPermissions() {
        val account = sessionService.account

        // Start inspection needs both the navigation permission and the offlineInspections flag.
        // With a null account, every comparison is false and all five items are hidden.
        rootBinding.navigationView.menu.findItem(R.id.menu_side_navigation_start_inspection)
            .isVisible = account?.canNavigate(PermissionTypes.INSPECTIONS) == true &&
                account?.offlineInspections == true

        rootBinding.navigationView.menu.findItem(R.id.menu_side_navigation_issues)
            .isVisible = account?.canNavigate(PermissionTypes.ISSUES) == true

        rootBinding.navigationView.menu.findItem(R.id.menu_side_navigation_work_orders)
            .isVisible = account?.canNavigate(PermissionTypes.WORK_ORDERS) == true

        rootBinding.navigationView.menu.findItem(R.id.menu_side_navigation_contacts)
            .isVisible = account?.canNavigate(PermissionTypes.CONTACTS) == true

        rootBinding.navigationView.menu.findItem(R.id.menu_side_navigation_shop_directory)
            .isVisible = account?.canNavigate(PermissionTypes.VENDORS) == true
    }
}
