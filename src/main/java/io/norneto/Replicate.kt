package io.norneto

import io.norneto.models.AutoContextual
import io.norneto.models.DtoVariant
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * Holds the annotations read from user classes; each uses RUNTIME retention, so the values stay
 * visible through reflection as well as at compile time.
 */
object Replicate {

    /**
     * Control which `DtoVariant`s a class should be generated for.
     */
    @Target(AnnotationTarget.CLASS)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Model(
        val variants: Array<DtoVariant>,
        val autoContextual: AutoContextual = AutoContextual.ENABLED
    )

    /**
     * Narrows a single property's presence per variant. Both lists default to empty, and
     * autoContextual defaults to INHERIT rather than the ENABLED default on Model, so a property
     * follows its class unless set.
     */
    @Target(AnnotationTarget.PROPERTY)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Property(
        val exclude: Array<DtoVariant> = [],
        val include: Array<DtoVariant> = [],
        val autoContextual: AutoContextual = AutoContextual.INHERIT
    )

    /**
     * Apply one or more annotations to the generated DTOs.
     *
     * @property annotations One or more classes (e.g., `Contextual::class`, `Serializable::class`)
     * that will be placed on the generated DTOs.
     * @property include Include these annotations on these variants.
     * @property exclude Exclude these annotations from these variants.
     */
    @Target(AnnotationTarget.CLASS)
    @Repeatable
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Apply(
        val annotations: Array<KClass<out Annotation>>,
        val include: Array<DtoVariant> = [],
        val exclude: Array<DtoVariant> = []
    )

    /**
     * Explicitly hide the generated `...Dto` representation from the public projection.
     */
    @Target(AnnotationTarget.CLASS)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Hide

    /**
     * Specifies the schema version of the generated database table.
     *
     * @property number The sequential, integer version of the schema.
     */
    @Target(AnnotationTarget.CLASS)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SchemaVersion(
        val number: Int
    )
}
