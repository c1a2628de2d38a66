package io.norneto.models

/**
 * Marker interface for classes that have a Data variant.
 */
interface KReplicaDataVariant<V>
