package io.norneto.models

/**
 * The generated variants a class or property can take part in.
 */
enum class DtoVariant { DATA, CREATE, PATCH }
