/*
 * One memory card by image name; selected and revealed flags start false.
 */
package com.talsano.models

class MemoryCardListModel(
    var imageName: String, var isSelected: Boolean = false,
    var isRevealed: Boolean = false
)
