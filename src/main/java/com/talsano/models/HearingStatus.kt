/*
 * Pairs a hearing status label with its integer id; both are read-only.
 */
package com.talsano.models

class HearingStatus(val hearingStatus: String, val hearingStatusId: Int)
