/*
 * Adds no members; its state and loading come from BaseGameViewModel.
 */
package com.talsano.ui.fragments.GamesFragments.AdditionFragment

import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel

class AdditionViewModel : BaseGameViewModel() {
}
