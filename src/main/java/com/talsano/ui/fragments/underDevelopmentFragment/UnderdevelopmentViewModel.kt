/*
 * Empty ViewModel with no state; UnderdevelopmentFragment obtains it through ViewModelProvider.
 */
package com.talsano.ui.fragments.underDevelopmentFragment

import androidx.lifecycle.ViewModel

class UnderdevelopmentViewModel : ViewModel()
