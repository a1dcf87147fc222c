/*
 * Supplies the element list of a two-field class descriptor used to serialize map entries and
 * pairs. keySerializer's descriptor fills the first element and valueSerializer's the second in
 * both cases; only the element names change with kind.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

// kind 0 describes a map entry (key/value), any other kind a pair (first/second)
public class EntryDescriptorBuilder(
    private val keySerializer: KSerializer<*>,
    private val valueSerializer: KSerializer<*>,
    private val kind: Int
) : Function1<ClassSerialDescriptorBuilder, Unit> {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            0 -> {
                // Declaration order fixes the element indices at 0 and 1, which encoders and
                // decoders use to address the two fields; neither element carries annotations and
                // both are required.
                builder.element("key", keySerializer.descriptor, emptyList(), isOptional = false)
                builder.element("value", valueSerializer.descriptor, emptyList(), isOptional = false)
            }
            else -> {
                builder.element("first", keySerializer.descriptor, emptyList(), isOptional = false)
                builder.element("second", valueSerializer.descriptor, emptyList(), isOptional = false)
            }
        }
    }
}
