/*
 * Pairs an Int id, which defaults to -1 when omitted, with a nullable selected View.
 */
package com.talsano.models

import android.view.View

class RecyclerViewSelectionModel(
    var recyclerViewId: Int = -1,
    var selectedView: View?
)
