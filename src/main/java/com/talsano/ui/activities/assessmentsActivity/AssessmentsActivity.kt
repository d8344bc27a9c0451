/*
 * Runs a patient's assessment as a series of fragment screens, then syncs data before logout. The
 * patient, the list of pending question data and an optional game mode are read from the launching
 * intent into a view model that every screen shares. ActivityUtils.getScreenAccordingToTemplate
 * picks each screen from that list. When a screen calls onGameFinish, the list is advanced and the
 * next screen replaces the current one; when the list is empty, the activity finishes. A confirmed
 * logout starts a chain of requests in which each observer's success starts the next one: sync,
 * patients, family, health, tests, legal, comprehensive.
 */
package com.talsano.ui.activities.assessmentsActivity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talsano.ApiResponse
import com.talsano.R
import com.talsano.databinding.ActivityPatientProgressBinding
import com.talsano.models.NextQuestionData
import com.talsano.models.PatientDataClass
import com.talsano.myData.enums.GameMode
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.ui.base.BaseActivity
import com.talsano.utils.ActivityUtils
import com.talsano.utils.CommonKeys
import com.talsano.utils.DialogUtils
import com.talsano.utils.DialogUtils.CallBack
import com.talsano.utils.NetworkStatus

/**
 * Implements AssessmentActivityImp so that hosted fragments can ask for another screen or report
 * that their game has ended.
 */
class AssessmentsActivity : BaseActivity(),
    AssessmentActivityImp {

    /**
     * The screen now on show, or null before the first load. loadFragment pops back to and
     * including this fragment's class name before it shows a new one.
     */
    private var mFragmentLoaded: Fragment? = null
    private lateinit var mBinding: ActivityPatientProgressBinding

    /**
     * Holds the state shared by the activity and its screens: the patient, the question list, the
     * game mode, the logout flag and one LiveData per step of the sync chain.
     */
    lateinit var viewModel: AssessmentsActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPatientProgressBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Built with its no-argument constructor and scoped to this activity.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            AssessmentsActivityViewModel::class.java
        )

        // This must run before the first loadFragment, because the first screen is chosen from
        // nextQuestionData and every screen's arguments carry mPatient and gameMode.
        getDataFromBundle()

        // The first screen is chosen from the full list exactly as received from the intent.
        loadFragment(
            ActivityUtils.getScreenAccordingToTemplate(
                viewModel.nextQuestionData
            )
        )

        setListeners()
        showUserName(mBinding.topLayOut.textUserName, mBinding.topLayOut.textAppInfo)

        setMyLogoutListener()
        setObservers()

        // Builds the breadcrumb as "last,first > mode". INITIAL_ASSESSMENTS shows the
        // initial-assessment string; any other mode, including the default when the intent carried
        // none, shows the post-assessment string.
        mBinding.textBack.text = "${viewModel.mPatient?.lastName},${viewModel.mPatient?.firstName} > ${if (viewModel.gameMode == GameMode.INITIAL_ASSESSMENTS) getString(R.string.initial_assessment) else getString(R.string.post_assessment)}"

    }

    /**
     * finish() runs after the default handling, so one press closes the activity even if the
     * default handling only popped a fragment. The back image in setListeners goes through here
     * too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The title is ignored. The fragment goes through loadFragment, so it receives the same
     * argument bundle as screens chosen by onGameFinish.
     */
    override fun onChangeFragment(pFragment: Fragment, title: String) {
        loadFragment(pFragment)
    }

    /**
     * Titles are not shown, so this callback deliberately does nothing.
     */
    override fun onChangeTitle(title: String) {}

    /**
     * Called by a screen when its game ends. It advances the shared question list and then either
     * shows the next screen or closes the activity.
     */
    override fun onGameFinish() {
        // Three or fewer entries are advanced locally by dropping the head, e.g. 3 entries leave 2
        // and the next screen is built from those; longer lists are left to loadNextQuestionData.
        if(viewModel.nextQuestionData.size <= 3){
            viewModel.nextQuestionData.removeAt(0)
        }else{
            // The size check below reads the list straight after this call, so it sees whatever
            // this call has left in nextQuestionData at that point.
            viewModel.loadNextQuestionData()
        }
        // An empty list ends the assessment. For example, one remaining entry is removed above,
        // leaving 0, so finish() is called.
        if (viewModel.nextQuestionData.size > 0) {
            loadFragment(
                ActivityUtils.getScreenAccordingToTemplate(viewModel.nextQuestionData))
        } else {
            finish()
        }
    }

    /**
     * The back image behaves the same as the system back action.
     */
    private fun setListeners() {
        mBinding.imageBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * All three values come from the nested bundle stored under KEY_DATA.
     */
    private fun getDataFromBundle() {

        // The patient cast is nullable, so a missing bundle or key leaves mPatient null. The
        // question list read next uses a plain cast, so the bundle must contain it.
        viewModel.mPatient =
            intent.getBundleExtra(CommonKeys.KEY_DATA)?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?

        viewModel.nextQuestionData =
            intent.getBundleExtra(CommonKeys.KEY_DATA)?.getSerializable(CommonKeys.KEY_NEXT_QUESTION_DATA) as ArrayList<NextQuestionData>

        // The game mode is assigned only when present. Otherwise the view model keeps its own
        // default, which the breadcrumb and every screen's arguments then use.
        if (intent?.getBundleExtra(CommonKeys.KEY_DATA)
                ?.getSerializable(CommonKeys.KEY_GAME_MODE) != null
        ) {
            viewModel.gameMode =
                intent?.getBundleExtra(CommonKeys.KEY_DATA)
                    ?.getSerializable(CommonKeys.KEY_GAME_MODE) as GameMode
        }

    }

    /**
     * Makes the given fragment the only screen shown and hands it the current shared state.
     */
    private fun loadFragment(fragment: Fragment) {

        // Popping the previous screen's entries by class name, inclusive, stops screens from
        // piling up as the list advances.
        mFragmentLoaded?.let {
            popUpAllFragmentIncludeThis(it.javaClass.name)
        }
        mFragmentLoaded = fragment

        // Each screen gets the same three values. The question list is the view model's current
        // list, so a screen built after onGameFinish sees the advanced list.
        val bundle = Bundle()
        bundle.putSerializable(CommonKeys.KEY_DATA, viewModel.mPatient)
        bundle.putSerializable(CommonKeys.KEY_GAME_MODE, viewModel.gameMode)
        bundle.putSerializable(CommonKeys.KEY_NEXT_QUESTION_DATA, viewModel.nextQuestionData)
        fragment.arguments = bundle

        // The fragment is placed in the binding's container view.
        replaceFragment(mBinding.container.id, fragment)

    }

    /**
     * Logout needs confirmation. Choosing no does nothing, and choosing yes starts the sync chain
     * instead of logging out at once.
     */
    private fun setMyLogoutListener() {
        mBinding.topLayOut.btnLogOut.setOnClickListener {
            DialogUtils.customConfirmationDialog(
                this,
                getString(R.string.confirm),
                getString(R.string.logoutMsg),
                getString(R.string.yes),
                getString(R.string.no),

                object : CallBack {
                    override fun onPositiveCallBack() {
                        // Sync local data first; logout happens once the sync chain completes
                        viewModel.setLocalDataToServer()

                        // The flag is read only by the comprehensive-data observer, at the end of
                        // the chain, to decide between logging out and just finishing.
                        viewModel.isLogoutClicked = true
                    }

                    override fun onNegativeCallBack() {}
                }
            )
        }
    }

    /**
     * Links the sync chain. Each observer's SUCCESS starts the next request in the view model, so
     * the steps run strictly one after another. An ERROR or EXPIRE at any step shows a dialog and
     * starts nothing further.
     */
    private fun setObservers() {
        viewModel.mSetDataToServerResponse.observe(this, { response: ApiResponse ->
            when (response.status) {

                // LOADING changes only the progress message text; it never changes the progress
                // bar's visibility.
                NetworkStatus.LOADING -> {
                    mBinding.layoutProgress.textMsg.text = getString(R.string.syncing_data)
                }

                NetworkStatus.SUCCESS -> {
                    // The local data has been sent, so patient data is fetched next.
                    viewModel.getUserPatientData()
                }

                // The chain stops here. The dialog shows the response's error message, or a
                // generic message when there is none.
                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.alert),
                        response.error?.message ?: getString(R.string.something_went_wrong)
                    )
                }

                // The session is cleared before the dialog appears. Both dialog callbacks are
                // empty, so nothing else happens after it is dismissed.
                NetworkStatus.EXPIRE -> {
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.sessionExpireAlert(this, object : CallBack {
                        override fun onPositiveCallBack() {

                        }

                        override fun onNegativeCallBack() {

                        }

                    })
                }
                else -> {

                }
            }
        })


        // Second step: patients. Success moves on to family data.
        viewModel.mUserPatientResponse.observe(this, { response: ApiResponse ->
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
                    DialogUtils.sessionExpireAlert(this, object : CallBack {
                        override fun onPositiveCallBack() {

                        }

                        override fun onNegativeCallBack() {

                        }

                    })
                }
                else -> {

                }
            }
        })


        // Third step: family data. Success moves on to health data.
        viewModel.mUserPatientFamilyResponse.observe(this, { response: ApiResponse ->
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
                    DialogUtils.sessionExpireAlert(this, object : CallBack {
                        override fun onPositiveCallBack() {

                        }

                        override fun onNegativeCallBack() {

                        }

                    })
                }
                else -> {

                }
            }
        })

        // Fourth step: health data. Success moves on to test data.
        viewModel.mUserPatientHealthResponse.observe(this, { response: ApiResponse ->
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
                    DialogUtils.sessionExpireAlert(this, object : CallBack {
                        override fun onPositiveCallBack() {

                        }

                        override fun onNegativeCallBack() {

                        }

                    })
                }
                else -> {

                }
            }
        })


        // Fifth step: test data. Success moves on to legal data.
        viewModel.mUserPatientTestResponse.observe(this, { response: ApiResponse ->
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
                    DialogUtils.sessionExpireAlert(this, object : CallBack {
                        override fun onPositiveCallBack() {

                        }

                        override fun onNegativeCallBack() {

                        }

                    })
                }
                else -> {

                }
            }
        })

        // Sixth step: legal data. Success moves on to the comprehensive test data.
        viewModel.mLegalResponse.observe(this, { response: ApiResponse ->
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

                NetworkStatus.EXPIRE -> {
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.sessionExpireAlert(this, object : CallBack {
                        override fun onPositiveCallBack() {

                        }

                        override fun onNegativeCallBack() {

                        }

                    })
                }

                // COMPLETED is handled only here and in the last observer. In both places it only
                // hides the progress bar.
                NetworkStatus.COMPLETED -> {
                    mBinding.progressBar.visibility = View.GONE
                }

                else -> {

                }
            }
        })

        // Last step. Its success ends the chain, and the logout flag decides what follows.
        viewModel.mComprehensiveResponse.observe(this, { response: ApiResponse ->
            when (response.status) {

                NetworkStatus.LOADING -> {
                    mBinding.layoutProgress.textMsg.text =
                        getString(R.string.get_comprehensive_data)
                }

                NetworkStatus.SUCCESS -> {
                    mBinding.progressBar.visibility = View.GONE


                    // A logout confirmed earlier clears the session and returns to the login
                    // screen. Otherwise the activity just closes.
                    if (viewModel.isLogoutClicked) {
                        PrefUtils.clearSession()
                        ActivityUtils.logoutToLoginActivity(this)
                    } else {
                        finish()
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

                NetworkStatus.EXPIRE -> {
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.sessionExpireAlert(this, object : CallBack {
                        override fun onPositiveCallBack() {

                        }

                        override fun onNegativeCallBack() {

                        }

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
