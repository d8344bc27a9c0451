package com.talsano.myData.enums

/**
 * The mode a game is played in; it decides how the result is stored and where the flow goes on.
 */
enum class GameMode {
    INITIAL_ASSESSMENTS,
    POST_ASSESSMENTS,
    IMMEDIATE_RECALL,
    TREATMENT_CATEGORIES,
    DELAYED_TREATMENT,
    TESTING
}
