/*
 * Runs the login screen. On launch it rebuilds the local database when the stored database version
 * is behind `Constants.DATABASE_VERSION`. It then either skips straight to `MainActivity` for a
 * recent logged-in session, or clears the session and shows the form. A valid form submit logs in
 * through the view model when online, or checks local data when offline. An online login starts a
 * chain of view model calls: upload local data, then patient, family, health, test, legal and
 * comprehensive data. Each call is started by the previous observer's SUCCESS, and the chain ends
 * by opening `MainActivity`. All observers share one progress bar and its message text.
 */
package com.talsano.ui.activities.loginActivity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.constant.Constants
import com.talsano.databinding.ActivityLoginBinding
import com.talsano.models.ResponseMainLogin
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.source.local.sqlite.DataBaseHelper
import com.talsano.ui.activities.mainActivity.MainActivity
import com.talsano.ui.base.BaseActivity
import com.talsano.utils.ActivityUtils
import com.talsano.utils.CommonKeys
import com.talsano.utils.DialogUtils
import com.talsano.utils.NetworkStatus
import com.talsano.utils.Utilities
import com.talsano.utils.isNetworkAvailable
import com.talsano.utils.isValidEmail

/**
 * Holds no login state of its own; credentials come from the binding's text fields, and results
 * arrive through the view model's LiveData fields.
 */
class LoginActivity : BaseActivity() {
    private lateinit var mBinding: ActivityLoginBinding
    lateinit var viewModel: LoginActivityViewModel
    /**
     * Used here only to rebuild the database during a version upgrade.
     */
    private val myDbHelper = DataBaseHelper()

    // override onCreate function
    override fun onCreate(mSavedInstanceState: Bundle?) {
        super.onCreate(mSavedInstanceState)
        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Read on every launch, before any login decision, so an upgraded install rebuilds its
        // database even when the session would otherwise be resumed.
        val currentDbVersion = PrefUtils.getInt(CommonKeys.KEY_DB_VERSION)

        // recreate the local database when the stored version is older
        if (currentDbVersion < Constants.DATABASE_VERSION) {
            // The new version is written after the rebuild, so the rebuild runs once per upgrade
            // and not on every launch, and again on the next launch if it did not finish.
            PrefUtils.clearSession()
            // Runs after `PrefUtils.clearSession()`, so the rebuilt database starts alongside a
            // cleared session.
            myDbHelper.createDataBase()
            PrefUtils.setInt(CommonKeys.KEY_DB_VERSION, Constants.DATABASE_VERSION)
        }

        // `NewInstanceFactory` builds the view model with its no-argument constructor. The
        // provider returns the same instance across configuration changes of this activity.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[LoginActivityViewModel::class.java]



        // Both conditions must hold, for example logged in with `hoursAgo()` returning 3. Because
        // of short-circuiting, `hoursAgo()` is only called when the logged-in flag is set. This
        // path registers no listeners or observers, since the activity finishes right away.
        if (PrefUtils.getBoolean(CommonKeys.KEY_IS_LOGGED_IN) && Utilities.hoursAgo() < 4)
            navigateToMainActivity()
        else {
            // A stale logged-in flag, such as one from a session 5 hours old, is cleared before
            // the form is shown.
            PrefUtils.clearSession()
            setListeners()
            // Observers must be registered before any button click can trigger a view model call,
            // so no result of the chain is missed.
            setObservers()
            setVersionName()


            // This is read after `clearSession()`, so the email field is prefilled only if
            // clearing the session keeps this key.
            val userName = PrefUtils.getString(CommonKeys.KEY_USER_NAME)
            if (userName != null) {
                mBinding.editTextEmail.setText(userName)
            }
        }

    }


    // set version name
    private fun setVersionName() {
        // This is the Android OS release string of the device, not the app version.
        val sdkVersionNumber = Build.VERSION.RELEASE

        mBinding.apply {
            // Example: with the label string "Version" on Android 13, this shows "Version(2.0.13)
            // 13". The app version is a fixed literal here.
            textVersion.text =
                getString(R.string.versionNumber) + "(2.0.13) $sdkVersionNumber"
        }
    }

    private fun setListeners() {
        // login button click
        mBinding.btnLogin.setOnClickListener {
            validations()
        }

        mBinding.textForgetPin.setOnClickListener {
            // The dialog hands back the entered text. `resetEmail` reports its progress and result
            // through `resetEmailObserver`.
            DialogUtils.dialogResetPin(this, object : DialogUtils.StringReturn {
                override fun onStringReturned(value: String) {
                    viewModel.resetEmail(value)
                }
            })
        }
    }

    // login activity validations
    private fun validations() {
        // The checks run in order and only the first failure sets an error. For example, with both
        // fields empty only the email field is flagged. The email format is checked only once both
        // fields are non-empty.
        if (mBinding.editTextEmail.text.isEmpty())
            mBinding.editTextEmail.error = getString(R.string.require_field)
        else if (mBinding.editTextPin.text.isEmpty())
            mBinding.editTextPin.error = getString(R.string.require_field)
        else if (!mBinding.editTextEmail.isValidEmail())
            mBinding.editTextEmail.error = getString(R.string.invalid_email)
        else {
            // Online login is asynchronous: its result comes through the `loginResponse` observer.
            // Offline login returns its answer directly.
            if (isNetworkAvailable()) {
                // The keyboard is hidden before the request starts, so the progress overlay is not
                // covered while loading.
                ActivityUtils.hideKeyboard(context = this, mBinding.editTextPin)
                viewModel.loginUser(mBinding.editTextEmail.text.toString(), mBinding.editTextPin.text.toString())
            } else {
                // Offline login matches the typed email and PIN against locally stored data. On a
                // match it opens `MainActivity` without any server call or new session.
                val isLocalDataMatch =
                    viewModel.loginUserLocally(mBinding.editTextEmail.text.toString(), mBinding.editTextPin.text.toString())
                if (isLocalDataMatch) {
                    navigateToMainActivity()
                } else {
                    DialogUtils.alertWithOutCallBack(
                        this, getString(R.string.alert), getString(R.string.invalid_login)
                    )
                }
            }
        }
    }

    private fun setObservers() {
        // Each status shows its own UI state: LOADING shows the progress bar with a message, while
        // SUCCESS and ERROR hide it and show a dialog. Any other status is ignored.
        viewModel.resetEmailObserver.observe(this) { response ->
            when (response.status) {
                NetworkStatus.LOADING -> {
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.layoutProgress.textMsg.text = getString(R.string.sending_email)
                }
                NetworkStatus.SUCCESS -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.success),
                        getString(R.string.please_check_your_email_for_your_new_pin)
                    )

                }
                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.error),
                        response.error?.message ?: getString(R.string.something_went_wrong)
                    )
                }
                else -> {}
            }
        }
        // First link of the post-login chain. On SUCCESS the progress bar stays visible, because
        // the following steps reuse it.
        viewModel.loginResponse.observe(this) { response ->
            when (response.status) {
                NetworkStatus.LOADING -> {
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.layoutProgress.textMsg.text = getString(R.string.logging_in)
                }
                NetworkStatus.SUCCESS -> {
                    val data = response.t as ResponseMainLogin
                    data.loginDataClass?.apply {
                        // The user session is stored before `setLocalDataToServer()` starts the
                        // next step, so the session exists for the rest of the chain.
                        PrefUtils.createUserSession(this)
                        viewModel.setLocalDataToServer()
                    }
                }
                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.alert),
                        response.error?.message ?: getString(R.string.something_went_wrong)
                    )
                }
                else -> {}
            }
        }
        // LOADING only changes the message, because the progress bar is already visible from the
        // login step.
        viewModel.mSetDataToServerResponse.observe(this) { response ->
            when (response.status) {
                NetworkStatus.LOADING -> {
                    mBinding.layoutProgress.textMsg.text = getString(R.string.logging_in)
                }
                NetworkStatus.SUCCESS -> {
                    // Each step starts the next one only on SUCCESS. An ERROR hides the progress
                    // bar, shows an alert and stops the chain at that step, leaving the user on
                    // the form.
                    viewModel.getUserPatientData()
                }
                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.alert),
                        response.error?.message ?: getString(R.string.something_went_wrong)
                    )
                }
                // Clears the session and shows the expiry dialog. Both of its callbacks are empty,
                // so the user simply stays on the login form.
                NetworkStatus.EXPIRE -> {
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.sessionExpireAlert(this, object : DialogUtils.CallBack {
                        override fun onPositiveCallBack() {

                        }

                        override fun onNegativeCallBack() {

                        }
                    })
                }
                else -> {}
            }
        }

        // Second step of the chain. On SUCCESS it requests the family data, in the same pattern as
        // the previous observer.
        viewModel.mUserPatientResponse.observe(this) { response ->
            when (response.status) {
                NetworkStatus.LOADING -> {
                    mBinding.layoutProgress.textMsg.text = getString(R.string.getting_patients)
                }
                NetworkStatus.SUCCESS -> {
                    viewModel.getUserPatientFamilyData()
                }
                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.alert),
                        response.error?.message ?: getString(R.string.something_went_wrong)
                    )
                }
                NetworkStatus.EXPIRE -> {
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.sessionExpireAlert(this, object : DialogUtils.CallBack {
                        override fun onPositiveCallBack() {

                        }

                        override fun onNegativeCallBack() {

                        }
                    })
                }
                else -> {}
            }
        }

        // From this step on, an expired session clears the session and shows a plain alert with
        // the session-expired texts instead of `sessionExpireAlert`.
        viewModel.mUserPatientFamilyResponse.observe(this) { response ->
            when (response.status) {
                NetworkStatus.LOADING -> {
                    mBinding.layoutProgress.textMsg.text = getString(R.string.family_data)
                }
                NetworkStatus.SUCCESS -> {
                    viewModel.getUserPatientHealthData()
                }
                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.alert),
                        response.error?.message ?: getString(R.string.something_went_wrong)
                    )
                }
                NetworkStatus.EXPIRE -> {
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(this,getString(R.string.session_expire_title),getString(R.string.session_expire_message_login))
                }
                else -> {}
            }
        }


        // Health data step. On SUCCESS it fetches test data next.
        viewModel.mUserPatientHealthResponse.observe(this) { response ->
            when (response.status) {
                NetworkStatus.LOADING -> {
                    mBinding.layoutProgress.textMsg.text = getString(R.string.get_health_data)
                }
                NetworkStatus.SUCCESS -> {
                    viewModel.getUserPatientTestData()
                }
                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.alert),
                        response.error?.message ?: getString(R.string.something_went_wrong)
                    )
                }
                NetworkStatus.EXPIRE -> {
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(this,getString(R.string.session_expire_title),getString(R.string.session_expire_message_login))
                }
                else -> {}
            }
        }

        // Test data step. On SUCCESS it fetches the legal information next.
        viewModel.mUserPatientTestResponse.observe(this) { response ->
            when (response.status) {
                NetworkStatus.LOADING -> {
                    mBinding.layoutProgress.textMsg.text = getString(R.string.get_games_data)
                }
                NetworkStatus.SUCCESS -> {
                    viewModel.getLegalData()
                }
                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.alert),
                        response.error?.message ?: getString(R.string.something_went_wrong)
                    )
                }
                NetworkStatus.EXPIRE -> {
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(this,getString(R.string.session_expire_title),getString(R.string.session_expire_message_login))
                }
                else -> {}
            }
        }

        // Legal information step. On SUCCESS it starts the last step, the comprehensive test data.
        viewModel.mLegalResponse.observe(this) { response ->
            when (response.status) {
                NetworkStatus.LOADING -> {
                    mBinding.layoutProgress.textMsg.text = getString(R.string.get_legal_info)
                }
                NetworkStatus.SUCCESS -> {
                    viewModel.getUserComprehensiveTest()
                }
                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.alert),
                        response.error?.message ?: getString(R.string.something_went_wrong)
                    )
                }
                // COMPLETED only hides the progress bar, without starting another step or showing
                // a message.
                NetworkStatus.COMPLETED -> {
                    mBinding.progressBar.visibility = View.GONE

                }
                NetworkStatus.EXPIRE -> {
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(this,getString(R.string.session_expire_title),getString(R.string.session_expire_message_login))
                }
                else -> {}
            }
        }


        // Last link of the chain. Only its SUCCESS hides the progress bar and leaves the login
        // screen.
        viewModel.mComprehensiveResponse.observe(this) { response ->
            when (response.status) {
                NetworkStatus.LOADING -> {
                    mBinding.layoutProgress.textMsg.text = getString(R.string.get_comprehensive_data)
                }
                NetworkStatus.SUCCESS -> {
                    mBinding.progressBar.visibility = View.GONE
                    navigateToMainActivity()
                }
                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.alert),
                        response.error?.message?: getString(R.string.something_went_wrong)
                    )
                }
                NetworkStatus.COMPLETED -> {
                    mBinding.progressBar.visibility = View.GONE

                }
                NetworkStatus.EXPIRE -> {
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(this,getString(R.string.session_expire_title),getString(R.string.session_expire_message_login))

                }
                else -> {}
            }
        }
    }

    // start main activiy
    private fun navigateToMainActivity() {
        // `finish()` removes the login screen from the back stack, so pressing back in
        // `MainActivity` does not return here.
        ActivityUtils.startNewActivity(this, MainActivity::class.java)
        finish()
    }
}
