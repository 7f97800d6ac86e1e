package app.compose.lambda

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import serializers.ObjectSerializer

/** Fills an object's serial descriptor: it carries the serializer's annotations. [kind] is the caller's tag. */
class BuilderLambda(private val serializer: ObjectSerializer, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.annotations = serializer.annotations
    }
}
