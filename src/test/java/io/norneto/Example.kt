/*
 * Reads back, through Kotlin reflection, the Replicate annotations on User and on its name
 * property and prints their arguments. It then prints whether Patchable counts Set(null) as equal
 * to Unchanged, and round-trips three SerializablePatchable values through Json. All steps run in
 * order inside main and use only the declarations here and in the models package.
 */
package io.norneto

import io.norneto.models.DtoVariant.CREATE
import io.norneto.models.DtoVariant.DATA
import io.norneto.models.DtoVariant.PATCH
import io.norneto.models.Patchable
import io.norneto.models.SerializablePatchable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.findAnnotations

/**
 * Apply appears twice on one class, and findAnnotations later returns both; the second one
 * excludes CREATE only for Contextual.
 */
@Replicate.Model(variants = [DATA, CREATE])
@Replicate.Apply(annotations = [Serializable::class])
@Replicate.Apply(annotations = [Contextual::class], exclude = [CREATE])
@Replicate.SchemaVersion(number = 2)
@Replicate.Hide
class User(@Replicate.Property(exclude = [PATCH]) val name: String?)

fun main() {
    /**
     * The !! throws a NullPointerException if the annotation cannot be seen by reflection at run
     * time.
     */
    val model = User::class.findAnnotation<Replicate.Model>()!!
    println("Model: variants=${model.variants.toList()} autoContextual=${model.autoContextual}")
    for (apply in User::class.findAnnotations<Replicate.Apply>())
        println("Apply: ${apply.annotations.map { it.simpleName }} include=${apply.include.toList()} exclude=${apply.exclude.toList()}")
    println("SchemaVersion: ${User::class.findAnnotation<Replicate.SchemaVersion>()!!.number}")
    println("Hide: ${User::class.findAnnotation<Replicate.Hide>() != null}")
    val property = User::name.findAnnotation<Replicate.Property>()!!
    println("Property: exclude=${property.exclude.toList()} include=${property.include.toList()} autoContextual=${property.autoContextual}")

    println("Patchable.Set(null) == Unchanged: ${Patchable.Set(null) == Patchable.Unchanged}")

    val serializer = SerializablePatchable.serializer(String.serializer().nullable)
    /**
     * Set(null) sits beside Unchanged so the output shows whether an explicit null and no change
     * encode differently.
     */
    for (patch in listOf(SerializablePatchable.Set("Ada"), SerializablePatchable.Set(null), SerializablePatchable.Unchanged)) {
        val json = Json.encodeToString(serializer, patch)
        println("$json -> ${Json.decodeFromString(serializer, json)}")
    }
}
