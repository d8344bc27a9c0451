/*
 * Shows and edits a patient's pre and discharge scores for the MoCA, PHQ, GAD and ESS fields. The
 * fragment reads the patient from its arguments, asks the view model to load the stored record,
 * and binds that record to the layout. When the add button is pressed, it compares the eight text
 * fields with the stored values. Only if any of them differs does it build a new record, put it on
 * the view model, call the insert, and show an alert. The view model holds the patient and the
 * current record that these steps share.
 */
package com.talsano.ui.fragments.comprehensiveScoreFragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.databinding.FragmentComprehensiveScoreBinding
import com.talsano.models.ComprehensiveDataModel
import com.talsano.models.PatientDataClass
import com.talsano.ui.base.BaseFragment
import com.talsano.utils.CommonKeys
import com.talsano.utils.DialogUtils

class ComprehensiveScoreFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it can only be used once the view exists.
     */
    private lateinit var mBinding: FragmentComprehensiveScoreBinding
    /**
     * Scoped to this fragment in onViewCreated. It carries mPatient and comprehensiveDataModel
     * between loading, binding and saving.
     */
    private lateinit var viewModel: ComprehensiveScoreViewModel

    companion object {
        /**
         * Takes no arguments. A caller has to set a PatientDataClass under CommonKeys.KEY_DATA;
         * otherwise mPatient stays null and a saved record gets null patient and episode IDs.
         */
        fun newInstance(): ComprehensiveScoreFragment {
            return ComprehensiveScoreFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentComprehensiveScoreBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ComprehensiveScoreViewModel::class.java]
        // The arguments are read before the load call, so mPatient is already set on the view
        // model when getComprehensiveData runs.
        getDataFromBundle()
        viewModel.getComprehensiveData()
        setListeners()
        setData()
        setListeners()
    }

    private fun setData() {
        // Binds only when the current record has a patient ID; otherwise the fields keep whatever
        // the layout gives them.
        if (viewModel.comprehensiveDataModel?.patientID != null) {
            mBinding.obj = viewModel.comprehensiveDataModel
            mBinding.executePendingBindings()
        }
    }


    private fun setListeners() {
        mBinding.btnAdd.setOnClickListener {
            compareIfNewData()
        }
    }

    private fun validations() {
        if (TextUtils.isEmpty(mBinding.etMocaPre.text)) {
            mBinding.etMocaPre.setError(getString(R.string.require_field))
        } else if (TextUtils.isEmpty(mBinding.etMocaDischarge.text)) {
            mBinding.etMocaDischarge.setError(getString(R.string.require_field))
        } else if (TextUtils.isEmpty(mBinding.etPhqPre.text)) {
            mBinding.etPhqPre.setError(getString(R.string.require_field))
        } else if (TextUtils.isEmpty(mBinding.etPhqDischarge.text)) {
            mBinding.etPhqDischarge.setError(getString(R.string.require_field))
        } else if (TextUtils.isEmpty(mBinding.etGadPre.text)) {
            mBinding.etGadPre.setError(getString(R.string.require_field))
        } else if (TextUtils.isEmpty(mBinding.etGadDischarge.text)) {
            mBinding.etGadDischarge.setError(getString(R.string.require_field))
        } else if (TextUtils.isEmpty(mBinding.etEssPre.text)) {
            mBinding.etEssPre.setError(getString(R.string.require_field))
        } else if (TextUtils.isEmpty(mBinding.etEssDischarge.text)) {
            mBinding.etEssDischarge.setError(getString(R.string.require_field))
        }
    }



    /**
     * Each field is compared with the string form of a nullable Int. A stored 25 matches the text
     * "25", but a stored null becomes "null", so an empty field against a null value counts as a
     * change and still saves.
     */
    private fun compareIfNewData() {
        // Nothing to save when every field still matches the stored record
        if (mBinding.etMocaPre.text.toString()
                .equals(viewModel.comprehensiveDataModel?.preMoCA.toString()) &&
            mBinding.etEssPre.text.toString()
                .equals(viewModel.comprehensiveDataModel?.preEpworth.toString()) &&
            mBinding.etPhqPre.text.toString()
                .equals(viewModel.comprehensiveDataModel?.prePHQ9.toString()) &&
            mBinding.etGadPre.text.toString()
                .equals(viewModel.comprehensiveDataModel?.preGAD7.toString()) &&
            mBinding.etEssDischarge.text.toString()
                .equals(viewModel.comprehensiveDataModel?.dischargeEpworth.toString()) &&
            mBinding.etGadDischarge.text.toString()
                .equals(viewModel.comprehensiveDataModel?.dischargeGAD7.toString()) &&
            mBinding.etPhqDischarge.text.toString()
                .equals(viewModel.comprehensiveDataModel?.dischargePHQ9.toString()) &&
            mBinding.etMocaDischarge.text.toString()
                .equals(viewModel.comprehensiveDataModel?.dischargeMoCA.toString())
        ) {
            return
        }

        // An empty field becomes null and any other text is parsed with toInt, so "" gives null
        // and "12" gives 12. The patient and episode IDs come from mPatient, and the return fields
        // start as null.
        val update = ComprehensiveDataModel(
            dischargeEpworth = if (TextUtils.isEmpty(mBinding.etEssDischarge.text)) null else mBinding.etEssDischarge.text.toString().toInt(),
            dischargeGAD7 = if (TextUtils.isEmpty(mBinding.etGadDischarge.text)) null else mBinding.etGadDischarge.text.toString().toInt(),
            dischargeMoCA = if (TextUtils.isEmpty(mBinding.etMocaDischarge.text)) null else mBinding.etMocaDischarge.text.toString().toInt(),
            dischargePHQ9 = if (TextUtils.isEmpty(mBinding.etPhqDischarge.text)) null else mBinding.etPhqDischarge.text.toString().toInt(),
            episodeID = viewModel.mPatient?.episode?.toInt(),
            patientID = viewModel.mPatient?.patientId,
            preEpworth = if (TextUtils.isEmpty(mBinding.etEssPre.text)) null else mBinding.etEssPre.text.toString().toInt(),
            preGAD7 = if (TextUtils.isEmpty(mBinding.etGadPre.text)) null else mBinding.etGadPre.text.toString().toInt(),
            preMoCA = if (TextUtils.isEmpty(mBinding.etMocaPre.text)) null else mBinding.etMocaPre.text.toString().toInt(),
            prePHQ9 = if (TextUtils.isEmpty(mBinding.etPhqPre.text)) null else mBinding.etPhqPre.text.toString().toInt(),
            returnCode = null, returnMessage = null
        )

        // The new record replaces the old one on the view model, so a later press of the button
        // compares against these values.
        viewModel.comprehensiveDataModel = update
        viewModel.insertComprehensive()

        // The alert appears right after insertComprehensive is called, without waiting here for
        // any result from it.
        DialogUtils.alertWithOutCallBack(
            requireContext(),
            getString(R.string.alert),
            getString(R.string.update_record_msg)
        )
    }

    private fun getDataFromBundle() {
        // With no arguments or no value under the key this yields null, and a value of another
        // type throws ClassCastException.
        viewModel.mPatient = arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
    }
}
