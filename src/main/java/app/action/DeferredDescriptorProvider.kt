/*
 * Runs one of four small tasks behind a single no-argument function and picks the task by
 * caseIndex. Case 0 sends a log intent and then a page-move intent through two callbacks. Case 1
 * builds a sealed polymorphic descriptor, and case 2 returns an enum serializer's descriptor,
 * building one from its values when none is stored. Any other index builds a map from alternative
 * JSON names to element indexes. Each index must be paired with first and second of the types its
 * case casts to; a wrong pairing fails with a ClassCastException only when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.action

import app.serialization.SealedDescriptorBuilder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.namingStrategy
import kr.co.valratec.presentation.mvi.intent.MviIntent
import kr.co.valratec.presentation.mvi.sideeffect.PageNavigationKey

/**
 * first and second are untyped, and their meaning depends on caseIndex: for case 1, first is the
 * serial name and second the SealedClassSerializer; for case 2, first is the EnumSerializer and
 * second the serial name.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
class DeferredDescriptorProvider(
    // Selects which of the bundled actions invoke runs
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {

    /**
     * Returns Unit for case 0, a SerialDescriptor for cases 1 and 2, and a Map<String, Int>
     * otherwise, so callers cast the result back according to the index they chose.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Logging runs before navigation, so the click is already recorded if the move
                // callback throws.
                val onLog = first as (MviIntent.SendLog) -> Unit
                onLog(MviIntent.SendLog("click_home_estimate_main_cta", null))
                val onMove = second as (MviIntent.MovePage) -> Unit
                onMove(MviIntent.MovePage(PageNavigationKey.MOVE_REPAIR_REQUEST, null))
                return Unit
            }
            1 -> {
                // The builder is made from the sealed serializer with index 0 and is applied to
                // the descriptor builder's receiver inside buildSerialDescriptor, which adds the
                // elements; first gives the serial name.
                val elementsBuilder = SealedDescriptorBuilder(second as SealedClassSerializer<*>, 0)
                return buildSerialDescriptor(first as String, PolymorphicKind.SEALED) { elementsBuilder(this) }
            }
            2 -> {
                val serializer = first as EnumSerializer<*>
                // The serializer's own (private) stored descriptor and enum values.
                var descriptor = EnumSerializer::class.java.getDeclaredField("overriddenDescriptor")
                    .apply { isAccessible = true }.get(serializer) as SerialDescriptor?
                if (descriptor == null) {
                    // This runs only when no descriptor is stored. Each constant's name becomes an
                    // element in declaration order; for example, values [A, B] give a descriptor
                    // named by second with A at index 0 and B at index 1.
                    val values = EnumSerializer::class.java.getDeclaredField("values")
                        .apply { isAccessible = true }.get(serializer) as Array<Enum<*>>
                    // values.size sizes the descriptor, so an enum with no constants yields a
                    // descriptor with zero elements.
                    val enumDescriptor = EnumDescriptor(second as String, values.size)
                    for (value in values) {
                        // false marks every element as not optional.
                        enumDescriptor.addElement(value.name, false)
                    }
                    descriptor = enumDescriptor
                }
                // The fallback descriptor is not written back to the serializer, so each
                // invocation without a stored descriptor builds a new one.
                return descriptor
            }
            else -> {
                // Maps every alternative JSON name to the index of its element
                val namesMap = LinkedHashMap<String, Int>()
                val json = second as Json
                val descriptor = first as SerialDescriptor
                descriptor.namingStrategy(json)
                val elementsCount = descriptor.elementsCount
                for (i in 0 until elementsCount) {
                    val annotations = descriptor.getElementAnnotations(i)
                    val jsonNamesList = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) {
                            jsonNamesList.add(annotation)
                        }
                    }
                    // singleOrNull gives null both when no JsonNames annotation is present and
                    // when there is more than one, so such an element adds no alternative names.
                    val jsonNames = jsonNamesList.singleOrNull() as JsonNames?
                    jsonNames?.names?.let { names ->
                        for (name in names) {
                            // The kind only changes the wording of the error message.
                            val elementKind = if (descriptor.kind == SerialKind.ENUM) {
                                "enum value"
                            } else {
                                "property"
                            }
                            // A name already claimed aborts the whole build, whether an earlier
                            // element claimed it or the same element's list repeats it; for
                            // example, element 0 and element 2 both naming 'id' throws, and the
                            // message cites element 0 as the owner.
                            if (namesMap.containsKey(name)) {
                                throw JsonException(
                                    "The suggested name '$name' for $elementKind ${descriptor.getElementName(i)}" +
                                        " is already one of the names for $elementKind " +
                                        "${descriptor.getElementName(namesMap.getValue(name))} in $descriptor"
                                )
                            }
                            // Only the annotation's names are mapped, not the element's own serial
                            // name.
                            namesMap[name] = i
                        }
                    }
                }
                // An empty result is replaced by the shared emptyMap. A non-empty result keeps
                // insertion order, which follows element index.
                return if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
            }
        }
    }
}
