/*
 * Shows one patient's screens in a single container and swaps fragments there, always putting the
 * view model's current patient into each new fragment's arguments. It also starts the assessment
 * activity or a delayed-recall screen. Removing a patient, ending an episode and logging out each
 * end in a chain of server calls. Each LiveData observer starts the next call on SUCCESS: sync
 * local data, then patients, family, health, tests, legal, comprehensive. An ERROR or EXPIRE at
 * any step hides the progress bar and shows a dialog instead. The final SUCCESS uses the view
 * model's isLogoutClicked flag to choose between logging out and finishing, so that flag must be
 * set correctly before a chain starts.
 */
package com.talsano.ui.activities.patientProgressActivity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.databinding.ActivityPatientProgressBinding
import com.talsano.models.PatientDataClass
import com.talsano.myData.enums.GameMode
import com.talsano.source.local.prefrence.PrefUtils
import com.talsano.ui.activities.assessmentsActivity.AssessmentsActivity
import com.talsano.ui.base.BaseActivity
import com.talsano.ui.fragments.FamilyMemberFragment.FamilyMemberFragment
import com.talsano.ui.fragments.addFamilyMemberFragment.AddFamilyMemberFragment
import com.talsano.ui.fragments.addHealthDataFragment.AddHealthDataFragment
import com.talsano.ui.fragments.addLegalData.AddLegalDataFragment
import com.talsano.ui.fragments.addOrientationFragment.AddOrientationFragment
import com.talsano.ui.fragments.healthDataFragment.HealthDataFragment
import com.talsano.ui.fragments.orientationFragment.OrientationFragment
import com.talsano.ui.fragments.patientProgressFragment.PatientProgressFragment
import com.talsano.ui.fragments.treatmentSummaryFragment.TreatmentSummaryFragment
import com.talsano.utils.ActivityUtils
import com.talsano.utils.CommonKeys
import com.talsano.utils.DialogUtils
import com.talsano.utils.NetworkStatus

/**
 * The overrides of PatientProgressActivityImp are its entry points, and each one does one of three
 * things: replace the shown fragment, open another activity, or ask for confirmation before a
 * server chain starts.
 */
class PatientProgressActivity : BaseActivity(), PatientProgressActivityImp {

    /**
     * View binding inflated in onCreate; every view access below goes through it, so nothing may
     * touch it before onCreate has run.
     */
    private lateinit var mBinding: ActivityPatientProgressBinding
    /**
     * Obtained in onCreate and kept across configuration changes, so the patient, the flags and
     * the delayed-recall questions outlive a rotation of this activity.
     */
    lateinit var viewModel: PatientProgressActivityViewModel
    /**
     * The fragment this activity treats as on show. loadFragment and onChangeFragment set it, and
     * onCreate restores it from the container after recreation. onBackPressed reads it, so reading
     * it before onCreate finishes would throw.
     */
    private lateinit var mFragmentLoaded: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPatientProgressBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // NewInstanceFactory builds the view model through its no-argument constructor, so the
        // view model gets no constructor input and the patient is set afterwards.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PatientProgressActivityViewModel::class.java)
        // The patient must be read before the first fragment loads, because loadFragment copies
        // viewModel.mPatient into the fragment's arguments. After a configuration change the view
        // model keeps the patient, which onChangePatientsData may have changed since.
        if (viewModel.mPatient == null) getDataFromBundle()
        showUserName(mBinding.topLayOut.textUserName, mBinding.topLayOut.textAppInfo)
        setMyLogoutListener()
        // Observers are registered once, with this activity as lifecycle owner. They must be in
        // place before any dialog action starts a request, or the next step of the chain would
        // never be triggered.
        setObservers()
        // After a configuration change the fragment manager restores the screen that was on show.
        if (savedInstanceState == null) loadFragment(PatientProgressFragment.newInstance())
        else mFragmentLoaded = supportFragmentManager.findFragmentById(mBinding.container.id)!!
        // Listeners are attached last, after mFragmentLoaded is set on both paths, because the
        // back button reads it.
        setListeners()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * When the tracked fragment is the progress overview the activity closes outright; for any
     * other fragment the default back handling runs. This method does not update mFragmentLoaded
     * itself.
     */
    override fun onBackPressed() {
        if (mFragmentLoaded is PatientProgressFragment) finish() else super.onBackPressed()
    }

    override fun openLegalInfoFragment() {
        loadFragment(AddLegalDataFragment.newInstance())
    }

    override fun openInitialAssesmentScreen(gameMode: GameMode) {
        // This must run before nextQuestionData is read on the next lines. The bundle keys match
        // the ones startDelayedRecall uses.
        viewModel.getNextQuestionData(gameMode)
        // The bundle carries the patient, the question data just loaded and the mode. This
        // activity is not finished here, so it remains beneath the assessments screen.
        val bundle = Bundle()
        bundle.putSerializable(CommonKeys.KEY_DATA, viewModel.mPatient)
        bundle.putSerializable(CommonKeys.KEY_NEXT_QUESTION_DATA, viewModel.nextQuestionData)
        bundle.putSerializable(CommonKeys.KEY_GAME_MODE, gameMode)
        ActivityUtils.startNewActivity(this, AssessmentsActivity::class.java, bundle)
    }

    override fun openFamilyMemberFragment() {
        loadFragment(FamilyMemberFragment.newInstance())
    }

    override fun openHealthDataFragment() {
        loadFragment(HealthDataFragment.newInstance())
    }

    override fun openOrientationFragment() {
        loadFragment(OrientationFragment.newInstance())
    }

    override fun openGameListFragment() {
    }

    override fun openAddFamilyMember() {
        loadFragment(AddFamilyMemberFragment.newInstance())
    }

    override fun openAddHealthData() {
        loadFragment(AddHealthDataFragment.newInstance())
    }

    override fun openTreatmentSummaryNotes() {
        loadFragment(TreatmentSummaryFragment.newInstance())
    }

    /**
     * A confirmation dialog guards the removal; choosing no does nothing.
     */
    override fun removePatient() {

        DialogUtils.customConfirmationDialog(
            this,
            getString(R.string.confirm),
            getString(R.string.removePatientMsg),
            getString(R.string.yes),
            getString(R.string.no),
            object : DialogUtils.CallBack {
                override fun onPositiveCallBack() {
                    // Both flags are set before the request so the observers read the right
                    // values: isRemovingPatient picks the loading message, and isLogoutClicked
                    // false makes the final comprehensive SUCCESS call finish() instead of logging
                    // out.
                    viewModel.isRemovingPatient = true
                    viewModel.isLogoutClicked = false
                    viewModel.removePatient()
                }

                override fun onNegativeCallBack() {
                }
            })
    }

    /**
     * Same dialog pattern as removePatient, with the end-episode message.
     */
    override fun endEpisode() {

        DialogUtils.customConfirmationDialog(
            this,
            getString(R.string.confirm),
            getString(R.string.endEpisodeMsg),
            getString(R.string.yes),
            getString(R.string.no),
            object : DialogUtils.CallBack {
                override fun onPositiveCallBack() {
                    // isRemovingPatient false makes the removePatientResponse LOADING text read as
                    // ending an episode. isLogoutClicked false again leads the chain to finish
                    // this activity rather than log out.
                    viewModel.isRemovingPatient = false
                    viewModel.isLogoutClicked = false
                    viewModel.endEpisode()
                }

                override fun onNegativeCallBack() {
                }
            })
    }

    override fun openAddOrientation() {
        loadFragment(AddOrientationFragment.newInstance())
    }

    /**
     * Only the view model's copy is replaced. Fragments loaded later receive the new patient, but
     * a fragment's existing arguments bundle is not rewritten here.
     */
    override fun onChangePatientsData(pPatient: PatientDataClass) {
        viewModel.mPatient = pPatient
    }

    /**
     * Lets the shown fragment report itself so that back handling and the header stay in step with
     * it.
     */
    override fun onChangeFragment(pFragment: Fragment, title: String) {
        mFragmentLoaded = pFragment
        // Builds the breadcrumb "lastName,firstName > title". For example, lastName Smith,
        // firstName Jo and title Health give "Smith,Jo > Health". If the patient is null, Kotlin's
        // string template gives "null,null > Health".
        mBinding.textBack.text = "${viewModel.mPatient?.lastName},${viewModel.mPatient?.firstName} > $title"

    }

    /**
     * Goes through loadFragment, so the given fragment's arguments are replaced by a bundle
     * holding only the patient.
     */
    override fun openNewFragment(pFragment: Fragment) {
        loadFragment(pFragment)
    }

    /**
     * This overload keeps the caller's keys and adds the patient to them.
     */
    override fun openNewFragment(pFragment: Fragment, bundle: Bundle) {
        loadFragment(pFragment, bundle)
    }

    override fun startDelayedRecall() {
        // This loads mDelayedRecallQuestions and must come before the size check. If the list is
        // empty, nothing opens and isTreatmentDelayedRecallStarted is left unchanged.
        viewModel.getDelayedRecallQuestions()
        if (viewModel.mDelayedRecallQuestions.size > 0) {
            viewModel.isTreatmentDelayedRecallStarted = true
            // The fragment class is chosen from the question list by ActivityUtils. The bundle
            // keys are the ones openInitialAssesmentScreen uses, with the mode fixed to
            // DELAYED_TREATMENT.
            val fragment: Fragment = ActivityUtils.getScreenAccordingToTemplate(viewModel.mDelayedRecallQuestions)
            val bundle = Bundle()
            bundle.putSerializable(CommonKeys.KEY_DATA, viewModel.mPatient)
            bundle.putSerializable(CommonKeys.KEY_NEXT_QUESTION_DATA, viewModel.mDelayedRecallQuestions)
            bundle.putSerializable(CommonKeys.KEY_GAME_MODE, GameMode.DELAYED_TREATMENT)
            // Calls the bundle overload of openNewFragment, so the fragment goes into the
            // container here rather than into a new activity.
            openNewFragment(fragment, bundle)
        }
    }

    private fun setListeners() {
        // The on-screen back image runs the same rule as the system back key.
        mBinding.imageBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun getDataFromBundle() {
        // The intent carries a nested Bundle under KEY_DATA, which holds the patient under the
        // same key. A missing bundle or missing entry leaves mPatient null.
        val bundle: Bundle? = intent.getBundleExtra(CommonKeys.KEY_DATA)
        // The "as PatientDataClass?" cast lets null through. A value of any other type under that
        // key throws ClassCastException.
        viewModel.mPatient = bundle?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
    }

    /**
     * Sets the tracked fragment before the replace, so onBackPressed sees the new screen straight
     * away.
     */
    private fun loadFragment(fragment: Fragment) {
        mFragmentLoaded = fragment
        // A fresh bundle replaces any arguments the fragment already had. Callers that need extra
        // keys must use the two-argument overload.
        val bundle = Bundle()
        bundle.putSerializable(CommonKeys.KEY_DATA, viewModel.mPatient)
        mFragmentLoaded.arguments = bundle
        // replaceFragment comes from BaseActivity and puts the fragment into the binding's
        // container view.
        replaceFragment(mBinding.container.id, mFragmentLoaded)
    }


    private fun loadFragment(fragment: Fragment, pBundle: Bundle) {
        // The caller's bundle is changed in place and becomes the fragment's arguments.
        mFragmentLoaded = fragment
        // The patient is written into the caller's bundle and replaces any KEY_DATA entry
        // already there.
        pBundle.putSerializable(CommonKeys.KEY_DATA, viewModel.mPatient)
        mFragmentLoaded.arguments = pBundle
        replaceFragment(mBinding.container.id, mFragmentLoaded)
    }


    /**
     * Logout skips the remove and end-episode step. On yes it shows the progress bar itself and
     * goes straight to the sync step, so only the observers from mSetDataToServerResponse onward
     * take part.
     */
    private fun setMyLogoutListener() {
        mBinding.topLayOut.btnLogOut.setOnClickListener {
            DialogUtils.customConfirmationDialog(
                this,
                getString(R.string.confirm),
                getString(R.string.logoutMsg),
                getString(R.string.yes),
                getString(R.string.no),
                object : DialogUtils.CallBack {
                    override fun onPositiveCallBack() {
                        mBinding.progressBar.visibility = View.VISIBLE
                        viewModel.setLocalDataToServer()
                        // This flag is read only in the comprehensive SUCCESS branch, where true
                        // clears the session and returns to login. isRemovingPatient is not
                        // touched here.
                        viewModel.isLogoutClicked = true
                    }

                    override fun onNegativeCallBack() {
                    }
                })
        }
    }

    /**
     * Each observer below has the same shape. LOADING sets the progress message, SUCCESS starts
     * the next request, ERROR hides the bar and shows the error message or a fallback, and EXPIRE
     * clears the session before showing the expiry dialog. The chain only moves forward through
     * SUCCESS.
     */
    private fun setObservers() {
        // First step for remove and end-episode only; logout enters the chain at the next
        // observer.
        viewModel.removePatientResponse.observe(this, androidx.lifecycle.Observer {
            when (it.status) {
                NetworkStatus.LOADING -> {
                    // The progress bar is made visible here, and by logout. Later steps only change
                    // its message.
                    mBinding.progressBar.visibility = View.VISIBLE
                    // isRemovingPatient true, as set by removePatient, shows removing_patient;
                    // false, as set by endEpisode, shows ending_episode.
                    mBinding.layoutProgress.textMsg.text = getString(if (viewModel.isRemovingPatient) R.string.removing_patient else R.string.ending_episode)
                }

                NetworkStatus.SUCCESS -> {
                    // Once the patient is removed or the episode is ended, local data is pushed to
                    // the server before anything is reloaded.
                    viewModel.setLocalDataToServer()
                }

                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    // The error's own message is preferred; if the error or its message is null,
                    // the generic string is shown. The chain stops here.
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.alert),
                        it.error?.message ?: getString(R.string.something_went_wrong)
                    )
                }

                NetworkStatus.EXPIRE -> {
                    // The session is cleared before the dialog appears. Both dialog callbacks are
                    // empty, so nothing else happens after it is dismissed.
                    PrefUtils.clearSession()
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.sessionExpireAlert(this, object : DialogUtils.CallBack {
                        override fun onPositiveCallBack() {
                        }

                        override fun onNegativeCallBack() {
                        }

                    })
                }
                // COMPLETED does nothing at this step, so the progress bar stays visible while
                // later steps run.
                NetworkStatus.COMPLETED -> {
                }
            }
        })

        // Second step, and the first for logout; its SUCCESS reloads the user's patients.
        viewModel.mSetDataToServerResponse.observe(this, androidx.lifecycle.Observer {
            when (it.status) {
                NetworkStatus.LOADING -> {
                    mBinding.layoutProgress.textMsg.text = getString(R.string.syncing_data)
                }

                NetworkStatus.SUCCESS -> {
                    viewModel.getUserPatientData()
                }

                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.alert),
                        it.error?.message ?: getString(R.string.something_went_wrong)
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
                NetworkStatus.COMPLETED -> {
                }
            }
        })

        // Third step; its SUCCESS loads the patients' family data.
        viewModel.mUserPatientResponse.observe(this, androidx.lifecycle.Observer {
            when (it.status) {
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
                        it.error?.message ?: getString(R.string.something_went_wrong)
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
                NetworkStatus.COMPLETED -> {
                }
            }
        })

        // Fourth step; its SUCCESS loads health data.
        viewModel.mUserPatientFamilyResponse.observe(this, androidx.lifecycle.Observer {
            when (it.status) {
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
                        it.error?.message ?: getString(R.string.something_went_wrong)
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
                NetworkStatus.COMPLETED -> {
                }
            }
        })

        // Fifth step; its SUCCESS loads the test data that the message calls games data.
        viewModel.mUserPatientHealthResponse.observe(this, androidx.lifecycle.Observer {
            when (it.status) {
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
                        it.error?.message ?: getString(R.string.something_went_wrong)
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
                NetworkStatus.COMPLETED -> {
                }
            }
        })

        // Sixth step; its SUCCESS loads legal data.
        viewModel.mUserPatientTestResponse.observe(this, androidx.lifecycle.Observer {
            when (it.status) {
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
                        it.error?.message ?: getString(R.string.something_went_wrong)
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
                NetworkStatus.COMPLETED -> {
                }
            }
        })

        // Seventh step; its SUCCESS starts the comprehensive request, the last in the chain.
        viewModel.mLegalResponse.observe(this, androidx.lifecycle.Observer {
            when (it.status) {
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
                        it.error?.message ?: getString(R.string.something_went_wrong)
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
                // This is one of only two observers that hide the bar on COMPLETED; the other is
                // the comprehensive observer.
                NetworkStatus.COMPLETED -> {
                    mBinding.progressBar.visibility = View.GONE
                }
            }
        })

        // Last step; only its SUCCESS ends the activity or the session.
        viewModel.mComprehensiveResponse.observe(this, androidx.lifecycle.Observer {
            when (it.status) {
                NetworkStatus.LOADING -> {
                    mBinding.layoutProgress.textMsg.text = getString(R.string.get_comprehensive_data)
                }

                NetworkStatus.SUCCESS -> {
                    // The bar is hidden before either exit, so it is not left visible if the
                    // activity stays open during the transition.
                    mBinding.progressBar.visibility = View.GONE
                    // true only after a confirmed logout: the session is cleared and the app
                    // returns to login. After remove or end-episode the flag is false, so the
                    // activity just finishes.
                    if (viewModel.isLogoutClicked){
                        PrefUtils.clearSession()
                        ActivityUtils.logoutToLoginActivity(this)
                    }else{
                        finish()
                    }
                }

                NetworkStatus.ERROR -> {
                    mBinding.progressBar.visibility = View.GONE
                    DialogUtils.alertWithOutCallBack(
                        this,
                        getString(R.string.alert),
                        it.error?.message ?: getString(R.string.something_went_wrong)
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
                NetworkStatus.COMPLETED -> {
                    mBinding.progressBar.visibility = View.GONE
                }
            }
        })
    }

    override fun openPatientProgressFragment() {
    }
}
