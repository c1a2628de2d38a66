package io.norneto.models

/**
 * Marker interface for classes that have a Create variant.
 */
interface KReplicaCreateVariant<V>
