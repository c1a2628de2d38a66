/*
 * Gives the same set-or-unchanged choice as Patchable, with each case marked for
 * kotlinx.serialization so patches can be encoded.
 */
package io.norneto.models

import kotlinx.serialization.Serializable

// --- Semantic Patch Helpers Serializable ---

@Serializable
sealed class SerializablePatchable<out T> {
    @Serializable
    data class Set<T>(val value: T) : SerializablePatchable<T>()

    @Serializable
    data object Unchanged : SerializablePatchable<Nothing>()
}
