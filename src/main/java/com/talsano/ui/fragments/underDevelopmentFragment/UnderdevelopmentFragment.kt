/*
 * Shows a static placeholder screen by inflating underdevelopment_fragment and obtaining a
 * fragment-scoped UnderdevelopmentViewModel once the host activity exists; ActivityUtils returns
 * it for any game template it cannot map.
 */
package com.talsano.ui.fragments.underDevelopmentFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talsano.R

class UnderdevelopmentFragment : Fragment() {

    private lateinit var viewModel: UnderdevelopmentViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the FragmentManager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.underdevelopment_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(UnderdevelopmentViewModel::class.java)
    }

    companion object {
        fun newInstance() = UnderdevelopmentFragment()
    }

}
