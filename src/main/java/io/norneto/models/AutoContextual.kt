package io.norneto.models

/**
 * Whether `@Contextual` is added automatically; INHERIT lets a property follow its class.
 */
enum class AutoContextual { ENABLED, DISABLED, INHERIT }
