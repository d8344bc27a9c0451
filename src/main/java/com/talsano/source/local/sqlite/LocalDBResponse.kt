/*
 * Marks a local database task as still loading or completed.
 */
package com.talsano.source.local.sqlite

enum class LocalDBResponse {
    LOADING,
    COMPLETED,
}
