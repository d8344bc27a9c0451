package com.talsano.games

import android.widget.ViewAnimator
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * A ViewAnimator (ViewFlipper) that slides as on a device: each slide starts the in-animation, whose
 * end the games wait for. Robolectric's own shadow of it only switches the slides' visibility.
 */
@Implements(ViewAnimator::class)
class SlidingViewAnimator : ShadowViewGroup()
