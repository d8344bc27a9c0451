/*
 * Hosts the signed-in main screen: a bottom navigation bar swaps fragments in one container, and a
 * top bar shows the user name and a logout button. Uploading local data starts a chain of LiveData
 * observers, where each SUCCESS asks the view model for the next download: patients, family,
 * health, tests, legal info and then comprehensive data. Flags on the view model decide how the
 * last step ends: go back to login, restart this activity, or refresh the home tab. A badge on the
 * sync item shows the view model's count of data still waiting to upload.
 */
package com.talsano.ui.activities.mainActivity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.databinding.ActivityMainBinding
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.ui.base.BaseActivity
import com.talsano.ui.fragments.addPatientFragment.AddPatientFragment
import com.talsano.ui.fragments.myPatientFragment.MyPatientFragment
import com.talsano.ui.fragments.underDevelopmentFragment.UnderdevelopmentFragment
import com.talsano.utils.ActivityUtils
import com.talsano.utils.DialogUtils
import com.talsano.utils.NetworkStatus
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : BaseActivity(), MainActivityImp {

    /**
     * Scoped to this activity instance through ViewModelProvider, so a new MainActivity gets a new
     * view model with its flags and counts at their defaults.
     */
    internal lateinit var viewModel: MainActivityViewModel

    private lateinit var mBinding: ActivityMainBinding

    /**
     * The fragment now in the container; the navigation listener checks its type so that tapping
     * the current tab does not reload it.
     */
    private lateinit var loadedFragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Inflate layout
        mBinding = ActivityMainBinding.inflate(layoutInflater)

        // Must run before any later step reads views through mBinding.
        setContentView(mBinding.root)

        // Init View Model
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MainActivityViewModel::class.java)

        // Show User Name Info
        showUserName(mBinding.topLayOut.textUserName, mBinding.topLayOut.textAppInfo)

        // Set My Log Out Listener
        setMyLogoutListener()

        //Load Home Fragment
        loadFragment(MyPatientFragment.newInstance())

        // Set My Listeners
        setListeners()

        // Set Observers
        setObservers()
    }

    override fun onStart() {
        super.onStart()
        // Asks the view model for the count again each time the activity becomes visible;
        // setSyncBadge then shows whatever syncDataCount holds at that moment.
        viewModel.getSyncDataCount()
        setSyncBadge()
    }

    override fun onBackPressed() {
        // finishAffinity also closes the activities below this one in the task, so back leaves the
        // app and does not return to earlier screens.
        super.onBackPressed()
        finishAffinity()
    }

    // After Adding a new patient in database
    // set locally added patient data to server
    override fun onPatientAdded() {
        // The flag is set before the upload starts, so the comprehensive-data observer takes the
        // restart branch when the chain ends.
        viewModel.isNewPatientSync = true
        viewModel.setLocalDataToServer()
    }

    private fun setMyLogoutListener() {

        mBinding.topLayOut.btnLogOut.setOnClickListener {

            // Only "yes" starts anything: it uploads local data and marks logout, so the session
            // is cleared only after the whole download chain succeeds; "no" does nothing.
            DialogUtils.customConfirmationDialog(this, getString(R.string.confirm),
                    getString(R.string.logoutMsg), getString(R.string.yes), getString(R.string.no),
                    object : DialogUtils.CallBack {
                        override fun onPositiveCallBack() {
                            viewModel.setLocalDataToServer()
                            viewModel.isLogoutClicked = true
                        }

                        override fun onNegativeCallBack() {}
                    })
        }
    }

    private fun setListeners() {
        // Set Bottom Navigation on Touch Listener
        mBinding.bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
    }

    /**
     * Passes the class name of the current fragment to popUpAllFragmentIncludeThis, then puts the
     * new fragment in the container and stores it as loadedFragment.
     */
    private fun loadFragment(fragment: Fragment) {

        // Pop up last fragment
        if (::loadedFragment.isInitialized)
            popUpAllFragmentIncludeThis(loadedFragment.javaClass.name)

        //Load our fragment
        loadedFragment = fragment
        replaceFragment(mBinding.container.id, loadedFragment)
    }

    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->

        when (item.itemId) {

            R.id.bottom_nav_home -> {
                if (loadedFragment !is MyPatientFragment) {
                    loadFragment(MyPatientFragment.newInstance())
                }
                // Returning true lets the navigation view mark this tab as selected.
                return@OnNavigationItemSelectedListener true
            }
            R.id.bottom_nav_dbData -> {
                if (loadedFragment !is UnderdevelopmentFragment) {
                    loadFragment(UnderdevelopmentFragment.newInstance())
                }
                return@OnNavigationItemSelectedListener true
            }
            R.id.bottom_nav_add_patient -> {
                if (loadedFragment !is AddPatientFragment) {
                    loadFragment(AddPatientFragment.newInstance())
                }
                return@OnNavigationItemSelectedListener true
            }
            // Sync is an action, not a tab. Returning false keeps the selection on the current
            // tab, and the loaded fragment stays as it is.
            R.id.bottom_nav_sync -> {
                // Click it only when we have data to upload in server
                if (viewModel.syncDataCount > 0) {
                    viewModel.setLocalDataToServer()
                }
                return@OnNavigationItemSelectedListener false
            }
        }

        return@OnNavigationItemSelectedListener false
    }

    private fun setObservers() {

        with(viewModel) {

            // Set all data back to server and get latest updates
            mSetDataToServerResponse.observe(this@MainActivity, Observer {
                when (it.status) {

                    NetworkStatus.LOADING -> {
                        mBinding.progressBar.visibility = View.VISIBLE
                        mBinding.layoutProgress.textMsg.text = getString(R.string.syncing_data)
                    }
                    NetworkStatus.SUCCESS -> viewModel.getUserPatientData()
                    NetworkStatus.ERROR -> {
                        mBinding.progressBar.visibility = View.GONE
                        // Falls back to the generic message when the response has no error or the
                        // error has no message.
                        DialogUtils.alertWithOutCallBack(this@MainActivity, getString(R.string.alert), it?.error?.message
                                ?: getString(R.string.something_went_wrong))
                    }
                    NetworkStatus.EXPIRE -> {
                        // Clears the stored session first, then shows the expiry alert; both
                        // dialog callbacks are empty, so what happens next depends on
                        // sessionExpireAlert.
                        PrefUtils.clearSession()
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.sessionExpireAlert(this@MainActivity, object : DialogUtils.CallBack {
                            override fun onPositiveCallBack() {}
                            override fun onNegativeCallBack() {}
                        })
                    }

                    else -> {
                    }
                }
            })

            //get user patient info
            mUserPatientResponse.observe(this@MainActivity, Observer {
                when (it.status) {
                    NetworkStatus.LOADING -> {
                        mBinding.layoutProgress.textMsg.text = getString(R.string.getting_patients)
                    }
                    NetworkStatus.SUCCESS -> {
                        // Starts the family download and, if the patient list is on screen, calls
                        // its onStart directly so it shows the new patients while the rest of the
                        // chain runs.
                        viewModel.getUserPatientFamilyData()
                        if (loadedFragment is MyPatientFragment) {
                            (loadedFragment as MyPatientFragment).onStart()
                        }
                    }

                    NetworkStatus.ERROR -> {
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.alertWithOutCallBack(this@MainActivity, getString(R.string.alert), it?.error?.message
                                ?: getString(R.string.something_went_wrong))
                    }
                    NetworkStatus.EXPIRE -> {
                        PrefUtils.clearSession()
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.sessionExpireAlert(this@MainActivity, object : DialogUtils.CallBack {
                            override fun onPositiveCallBack() {}
                            override fun onNegativeCallBack() {}
                        })
                    }
                    else -> {
                    }
                }
            })

            // Get user patient family
            mUserPatientFamilyResponse.observe(this@MainActivity, Observer {

                when (it.status) {

                    NetworkStatus.LOADING -> mBinding.layoutProgress.textMsg.text = getString(R.string.family_data)
                    // Each SUCCESS here only starts the next request, so a failure at any step
                    // stops the chain, and the later steps never run.
                    NetworkStatus.SUCCESS -> viewModel.getUserPatientHealthData()
                    NetworkStatus.ERROR -> {
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.alertWithOutCallBack(this@MainActivity, getString(R.string.alert), it?.error?.message
                                ?: getString(R.string.something_went_wrong))
                    }
                    NetworkStatus.EXPIRE -> {
                        PrefUtils.clearSession()
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.sessionExpireAlert(this@MainActivity, object : DialogUtils.CallBack {
                            override fun onPositiveCallBack() {}
                            override fun onNegativeCallBack() {}
                        })
                    }
                    else -> {}
                }
            })

            // Get user patient health
            mUserPatientHealthResponse.observe(this@MainActivity, Observer {

                when (it.status) {

                    NetworkStatus.LOADING -> mBinding.layoutProgress.textMsg.text = getString(R.string.get_health_data)
                    NetworkStatus.SUCCESS -> viewModel.getUserPatientTestData()
                    NetworkStatus.ERROR -> {
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.alertWithOutCallBack(this@MainActivity, getString(R.string.alert), it?.error?.message
                                ?: getString(R.string.something_went_wrong))
                    }
                    NetworkStatus.EXPIRE -> {
                        PrefUtils.clearSession()
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.sessionExpireAlert(this@MainActivity, object : DialogUtils.CallBack {
                            override fun onPositiveCallBack() {}
                            override fun onNegativeCallBack() {}
                        })
                    }
                    else -> {}
                }
            })

            // Get user patient test
            mUserPatientTestResponse.observe(this@MainActivity, Observer {

                when (it.status) {

                    NetworkStatus.LOADING -> mBinding.layoutProgress.textMsg.text = getString(R.string.get_games_data)
                    NetworkStatus.SUCCESS -> viewModel.getLegalData()
                    NetworkStatus.ERROR -> {
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.alertWithOutCallBack(this@MainActivity, getString(R.string.alert), it?.error?.message
                                ?: getString(R.string.something_went_wrong))
                    }
                    NetworkStatus.EXPIRE -> {
                        PrefUtils.clearSession()
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.sessionExpireAlert(this@MainActivity, object : DialogUtils.CallBack {
                            override fun onPositiveCallBack() {}
                            override fun onNegativeCallBack() {}
                        })
                    }
                    else -> {}
                }
            })

            // Get user patient legal info
            mLegalResponse.observe(this@MainActivity, Observer {

                when (it.status) {

                    NetworkStatus.LOADING -> mBinding.layoutProgress.textMsg.text = getString(R.string.get_legal_info)
                    NetworkStatus.SUCCESS -> viewModel.getUserComprehensiveTest()
                    NetworkStatus.ERROR -> {
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.alertWithOutCallBack(this@MainActivity, getString(R.string.alert), it?.error?.message
                                ?: getString(R.string.something_went_wrong))
                    }
                    NetworkStatus.EXPIRE -> {
                        PrefUtils.clearSession()
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.sessionExpireAlert(this@MainActivity, object : DialogUtils.CallBack {
                            override fun onPositiveCallBack() {}
                            override fun onNegativeCallBack() {}
                        })
                    }

                    // This stream can report COMPLETED, which hides the progress bar without going
                    // on to the comprehensive step.
                    NetworkStatus.COMPLETED -> {
                        mBinding.progressBar.visibility = View.GONE
                    }

                    else -> {
                    }
                }
            })

            // Get all comprehensive data
            mComprehensiveResponse.observe(this@MainActivity, Observer {
                when (it.status) {

                    NetworkStatus.LOADING -> mBinding.layoutProgress.textMsg.text = getString(R.string.get_comprehensive_data)
                    // Last link of the chain. The bar is hidden first, and then one of three
                    // branches runs, tested in order, so logout takes priority over a new-patient
                    // sync.
                    NetworkStatus.SUCCESS -> {
                        mBinding.progressBar.visibility = View.GONE
                        // open main activity
                        when {
                            viewModel.isLogoutClicked -> {
                                // Logout ends here, after the upload and all downloads have
                                // succeeded: the session is cleared and the user is sent to the
                                // login screen.
                                PrefUtils.clearSession()
                                ActivityUtils.logoutToLoginActivity(this@MainActivity)
                                return@Observer
                            }
                            viewModel.isNewPatientSync -> {
                                // Starting a new MainActivity and finishing this one gives a new
                                // view model, so isNewPatientSync and the other flags begin again
                                // at their defaults.
                                ActivityUtils.startNewActivity(this@MainActivity, MainActivity::class.java)
                                finish()
                                return@Observer
                            }
                            else -> {
                                // Selecting the home item runs the navigation listener, which
                                // loads MyPatientFragment only if another fragment is showing;
                                // otherwise the existing list is refreshed below.
                                mBinding.bottomNavigation.selectedItemId = R.id.bottom_nav_home
                                if (loadedFragment is MyPatientFragment) {
                                    (loadedFragment as MyPatientFragment).onStart()
                                }
                                // Everything local has been uploaded, so the count is set to 0
                                // directly, and the badge is redrawn without asking the view model
                                // again.
                                viewModel.syncDataCount = 0
                                setSyncBadge()
                            }
                        }
                    }
                    NetworkStatus.ERROR -> {
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.alertWithOutCallBack(this@MainActivity, getString(R.string.alert), it?.error?.message
                                ?: getString(R.string.something_went_wrong))
                    }
                    NetworkStatus.EXPIRE -> {
                        PrefUtils.clearSession()
                        mBinding.progressBar.visibility = View.GONE
                        DialogUtils.sessionExpireAlert(this@MainActivity, object : DialogUtils.CallBack {
                            override fun onPositiveCallBack() {}
                            override fun onNegativeCallBack() {}
                        })
                    }
                    NetworkStatus.COMPLETED -> {
                        mBinding.progressBar.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            })
        }
    }

    /**
     * getOrCreateBadge returns the same badge on later calls, so each call only updates its
     * colours and number. It stays visible even when the count is 0.
     */
    private fun setSyncBadge() {
        //Set sync number
        val badge: BadgeDrawable = mBinding.bottomNavigation.getOrCreateBadge(R.id.bottom_nav_sync)
        badge.isVisible = true
        badge.backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary)
        badge.badgeTextColor = Color.WHITE
        badge.number = viewModel.syncDataCount
    }
}
