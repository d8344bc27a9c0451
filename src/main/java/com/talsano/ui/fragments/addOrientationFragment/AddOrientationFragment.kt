/*
 * Runs the orientation questions one at a time and records each answer as correct or incorrect.
 * Setup loads the questions into the view model, reads the patient, wires the buttons and shows
 * the first question. Each press consumes one question; when none remain, the results are saved,
 * an alert is shown and the fragment pops itself.
 */
package com.talsano.ui.fragments.addOrientationFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.databinding.AddOrientationFragmentBinding
import com.talsano.models.PatientDataClass
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.base.BaseFragment
import com.talsano.utils.CommonKeys
import com.talsano.utils.DialogUtils

class AddOrientationFragment : BaseFragment() {

    private lateinit var mBinding: AddOrientationFragmentBinding
    private lateinit var viewModel: AddOrientationViewModel

    companion object {
        fun newInstance(): AddOrientationFragment {
            return AddOrientationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = AddOrientationFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The host activity must implement PatientProgressActivityImp, since the listener is cast to
     * it without a check. Questions must be loaded before setQuestionsData reads them, and
     * reloading here also clears any earlier answers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AddOrientationViewModel::class.java)
        (mActivityListener as PatientProgressActivityImp).onChangeFragment(this, getString(R.string.orientation) + "> " + getString(R.string.question))
        viewModel.getOrientationQuestions()
        getDataFromBundle()
        setListeners()
        setQuestionsData()
    }

    /**
     * Index 0 always holds the current question. An empty list, even one that was empty from the
     * start, saves the results and closes the screen.
     */
    private fun setQuestionsData() {
        if (viewModel.orientationQuestionsList.size > 0) {
            mBinding.textQuestion.text = viewModel.orientationQuestionsList[0].questionText
        } else {
            viewModel.insertQuestionResults()
            DialogUtils.alertWithOutCallBack(
                requireContext(),
                getString(R.string.success),
                getString(R.string.orientation_update_record_msg)
            )
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun setListeners() {
        // Removing the head advances to the next question, and answersList grows in the same
        // order, so its i-th entry belongs to the i-th loaded question.
        mBinding.btnCorrect.setOnClickListener {
            viewModel.orientationQuestionsList.removeAt(0)
            viewModel.answersList.add(1)
            setQuestionsData()
        }
        mBinding.btnIncorrect.setOnClickListener {
            viewModel.orientationQuestionsList.removeAt(0)
            viewModel.answersList.add(0)
            setQuestionsData()
        }
    }

    private fun getDataFromBundle() {
        // This is null when there are no arguments or no value under the key, and then no rows are
        // saved.
        viewModel.mPatient =
            arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
    }

}
