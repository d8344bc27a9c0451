/*
 * An immutable vision status label with its Int id; as a plain class, it compares by reference.
 */
package com.talsano.models

class VisionStatus(
    val visionStatus: String,
    val visionStatusId: Int
)
