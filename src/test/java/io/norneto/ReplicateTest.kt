/*
 * Checks that the Replicate annotations on the example's User read back at run time with the
 * expected arguments and defaults. It also checks that Patchable and SerializablePatchable keep an
 * explicit null apart from Unchanged. One nullable-String serializer is shared by the round-trip
 * and decode-failure tests.
 */
package io.norneto

import io.norneto.models.AutoContextual
import io.norneto.models.DtoVariant.CREATE
import io.norneto.models.DtoVariant.DATA
import io.norneto.models.DtoVariant.PATCH
import io.norneto.models.Patchable
import io.norneto.models.SerializablePatchable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.findAnnotations
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals

class ReplicateTest {
    private val serializer = SerializablePatchable.serializer(String.serializer().nullable)

    /** Reads back the annotations on the example's `User`, defaults included. */
    @Test
    fun annotationsAreReadAtRunTime() {
        // Annotation instances compare by their arguments, so building the expected values with
        // constructors also checks defaults: autoContextual, which User leaves unset, must come
        // back as ENABLED.
        assertEquals(Replicate.Model(arrayOf(DATA, CREATE), AutoContextual.ENABLED), User::class.findAnnotation())
        assertEquals(
            listOf(
                Replicate.Apply(arrayOf(Serializable::class), arrayOf(), arrayOf()),
                Replicate.Apply(arrayOf(Contextual::class), arrayOf(), arrayOf(CREATE))
            ),
            User::class.findAnnotations<Replicate.Apply>()
        )
        assertEquals(Replicate.SchemaVersion(2), User::class.findAnnotation())
        assertEquals(Replicate.Hide(), User::class.findAnnotation())
        // The property sets only exclude, so include is expected empty and autoContextual INHERIT.
        assertEquals(Replicate.Property(arrayOf(PATCH), arrayOf(), AutoContextual.INHERIT), User::name.findAnnotation())
    }

    @Test
    fun setNullIsNotUnchanged() = assertNotEquals<Patchable<String?>>(Patchable.Set(null), Patchable.Unchanged)

    @Test
    fun serializablePatchableRoundTrips() {
        for (patch in listOf(SerializablePatchable.Set(null), SerializablePatchable.Unchanged))
            assertEquals(patch, Json.decodeFromString(serializer, Json.encodeToString(serializer, patch)))
    }

    @Test
    fun unknownTypeFailsToDecode() {
        // The unrecognised type value Removed must make decoding throw SerializationException.
        assertFailsWith<SerializationException> { Json.decodeFromString(serializer, """{"type":"Removed"}""") }
    }
}
