/*
 * Four adapter kinds; the enum has no fields or methods beyond its constants.
 */
package com.talsano.myData.enums

enum class AdapterType {
    NO_ADAPTER,
    QUESTION_ADAPTER,
    THERAPY,
    THERAPY_SUB
}
