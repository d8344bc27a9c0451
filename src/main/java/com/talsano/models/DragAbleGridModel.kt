/*
 * Pairs a fixed Long id with an image string that can be replaced.
 */
package com.talsano.models

class DragAbleGridModel(val id: Long, var image: String)
