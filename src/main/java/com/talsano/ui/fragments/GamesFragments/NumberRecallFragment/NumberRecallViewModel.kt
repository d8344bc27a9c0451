/*
 * Game view model that adds a visual-recall flag to shared game state.
 */
package com.talsano.ui.fragments.GamesFragments.NumberRecallFragment

import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel

class NumberRecallViewModel : BaseGameViewModel() {

    var isVisualRecall: Boolean = true

}
