package W

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * One-argument lambdas under their shrunk name, [kind] choosing the body. Kind 19 (app.remove.lambda.DispatchLambda's
 * default branch) fills a polymorphic serializer's descriptor ([target] is the zc.e_2 serializer): a "type" string
 * element and a contextual "value" element named after the base class, as kotlinx.serialization's
 * PolymorphicSerializer builds it.
 */
class F0_2(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            19 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val baseClass = (target as zc.e_2).a
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL)
                )
            }
        }
        return Unit
    }
}
