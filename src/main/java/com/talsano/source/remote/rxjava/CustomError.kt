/*
 * Holds an error message with a numeric code; both stay mutable.
 */
package com.talsano.source.remote.rxjava

class CustomError(var message: String, var code: Int)
