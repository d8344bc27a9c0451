/*
 * Adds nothing to BaseGameViewModel and uses its state as is.
 */
package com.talsano.ui.fragments.GamesFragments.PercentCorrectFragment

import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel

class PercentCorrectViewModel :BaseGameViewModel(){

}
