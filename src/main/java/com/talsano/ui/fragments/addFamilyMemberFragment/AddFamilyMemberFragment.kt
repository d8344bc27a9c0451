/*
 * Fragment form for adding a family member to a patient. It reads the patient from its arguments
 * and fills a spinner with relationships from AddFamilyMemberViewModel. When the add button is
 * pressed, it checks the name and the relation, saves through the view model and pops the back
 * stack.
 */
package com.talsano.ui.fragments.addFamilyMemberFragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.talsano.R
import com.talsano.databinding.AddFamilyMemberFragmentBinding
import com.talsano.models.PatientDataClass
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.base.BaseFragment
import com.talsano.utils.CommonKeys

class AddFamilyMemberFragment : BaseFragment()
{
    private lateinit var mBinding : AddFamilyMemberFragmentBinding
    private lateinit var viewModel: AddFamilyMemberViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        mBinding = AddFamilyMemberFragmentBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider(this) ties the view model to this fragment, so it lives as long as the
        // fragment does.
        viewModel = ViewModelProvider(this).get(AddFamilyMemberViewModel::class.java)

        // The relationships must load before setDataToSpinner runs, because the adapter is built
        // over spinnerArray and needs the placeholder and the names already in it.
        viewModel.apply {
            getAllRelationShips()
        }
        getDataFromBundle()
        setDataToSpinner()
        setListeners()


        (mActivityListener as PatientProgressActivityImp).onChangeFragment(this@AddFamilyMemberFragment, getString(R.string.add_family_member))

    }

    private fun setListeners()
    {
        mBinding.apply {

            btnAdd.setOnClickListener()
            {
                validations()
            }
        }
    }

    private fun getDataFromBundle()
    {
        // This stays null when the KEY_DATA argument is missing, and the saved row then gets
        // id 0.
        viewModel.mPatient = arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
    }

    private fun validations()
    {
        mBinding.apply {
            // Only the first failed check is reported: an empty name puts an error on the field,
            // and position 0 means the placeholder is still selected.
            if (TextUtils.isEmpty(etName.text)) {
                etName.setError(getString(R.string.please_enter_name))
            } else if (spinnerRelations.selectedItemPosition == 0) {
                Toast.makeText(requireContext(), getString(R.string.please_select_relation), Toast.LENGTH_LONG).show()
            } else {

                val name = etName.text.toString()
                // the first spinner entry is the placeholder, so shift by one
                val selectedRelation = viewModel.relationShipList[spinnerRelations.selectedItemPosition - 1]
                // For example, spinner position 2 reads relationShipList[1], so the id saved is
                // that of the second loaded relationship.
                viewModel.saveRelationShip(name, selectedRelation.relationShipId)

                // Once the save call returns, the fragment leaves the form and the previous screen
                // shows again.
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    private fun setDataToSpinner()
    {
        // The adapter lists spinnerArray as it is at this point, placeholder first.
        val adapterRelation = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item, viewModel.spinnerArray
        )
        mBinding.spinnerRelations.adapter = adapterRelation

    }

    companion object {
        fun newInstance() = AddFamilyMemberFragment()
    }

}
