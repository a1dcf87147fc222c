package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

// kind 0 describes a sealed class: a "type" name (index 0) and a contextual "value" (index 1)
// holding one element per subclass, named by the subclass's serial name
@OptIn(InternalSerializationApi::class)
public class SealedDescriptorBuilder(
    private val serializer: SealedClassSerializer<*>,
    private val kind: Int
) : Function1<ClassSerialDescriptorBuilder, Unit> {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        // The serializer's own (private) subclass table and class annotations.
        @Suppress("UNCHECKED_CAST")
        val subclasses = privateField("serialName2Serializer") as Map<String, KSerializer<*>>
        val value = buildSerialDescriptor(
            "kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>",
            SerialKind.CONTEXTUAL
        ) {
            for ((name, subclassSerializer) in subclasses) {
                element(name, subclassSerializer.descriptor)
            }
        }
        builder.element("value", value)
        @Suppress("UNCHECKED_CAST")
        builder.annotations = privateField("_annotations") as List<Annotation>
    }

    private fun privateField(name: String): Any? =
        SealedClassSerializer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(serializer)
}
