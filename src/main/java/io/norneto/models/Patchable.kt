/*
 * Tells a patch field set to a new value apart from one left unchanged.
 */
package io.norneto.models

sealed class Patchable<out T> {
    data class Set<T>(val value: T) : Patchable<T>()
    data object Unchanged : Patchable<Nothing>()
}
