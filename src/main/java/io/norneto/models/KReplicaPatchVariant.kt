package io.norneto.models

/**
 * Marker interface for classes that have a Patch variant.
 */
interface KReplicaPatchVariant<V>
