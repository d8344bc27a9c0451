/*
 * An immutable label-and-Int-id pair; as a plain class, it compares by reference, not value.
 */
package com.talsano.models

class RelationShips(
    val relationShip: String,
    val relationShipId: Int
)
