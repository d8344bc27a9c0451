/*
 * Callback contract an assessment host implements for finishing, swapping fragments and retitling.
 */
package com.talsano.ui.activities.assessmentsActivity

import androidx.fragment.app.Fragment

interface AssessmentActivityImp {
    fun onGameFinish()
    fun onChangeFragment(pFragment: Fragment, title: String)
    fun onChangeTitle(title: String)
}
