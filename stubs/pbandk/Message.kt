// Stand-in for the pbandk runtime, which no registry here serves: only the members this
// repository calls, with the protobuf wire format handed to protobuf-java.
package pbandk

import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream

/**
 * A protobuf message. Its descriptor lists the known fields; everything else read from the wire
 * stays in unknownFields, so re-encoding gives the same bytes back.
 */
interface Message {
    val unknownFields: Map<Int, UnknownField>
    val descriptor: MessageDescriptor<out Message>

    /**
     * The encoded length; messages cache it, since they are immutable.
     */
    val protoSize: Int get() = encodeToByteArray().size

    operator fun plus(other: Message?): Message

    /**
     * One case of a oneof: two cases are equal when they are the same case holding equal values.
     */
    abstract class OneOf<V>(val value: V) {
        override fun equals(other: Any?): Boolean = other != null && other::class == this::class && (other as OneOf<*>).value == value
        override fun hashCode(): Int = value.hashCode()
        override fun toString(): String = "${this::class.simpleName}($value)"
    }

    interface Companion<T : Message> {
        val descriptor: MessageDescriptor<T>
        fun decodeWith(u: MessageDecoder): T
    }

    interface Enum {
        val value: Int
        val name: String?

        interface Companion<T : Enum> {
            fun fromValue(value: Int): T
        }
    }
}

/**
 * Writes the known fields in field-number order, then the unknown fields as they were read.
 */
fun Message.encodeToByteArray(): ByteArray {
    val bytes = ByteArrayOutputStream()
    val output = CodedOutputStream.newInstance(bytes)
    @Suppress("UNCHECKED_CAST")
    for (field in (descriptor.fields as List<FieldDescriptor<Message, *>>).sortedBy { it.number }) {
        val value = field.value(this)
        // A oneof member or a field with presence is written whenever it is set; any other field
        // only when it differs from its default, as proto3 has it.
        if (value != null && (field.oneofMember || !isDefault(field.type, value))) output.writeField(field.number, field.type, value)
    }
    unknownFields.values.forEach { output.writeRawBytes(it.encoded) }
    output.flush()
    return bytes.toByteArray()
}

private fun isDefault(type: FieldDescriptor.Type, value: Any): Boolean = when (type) {
    is FieldDescriptor.Type.Primitive -> !type.hasPresence && (value == "" || value == false)
    is FieldDescriptor.Type.Enum<*> -> (value as Message.Enum).value == 0
    is FieldDescriptor.Type.Message<*>, is FieldDescriptor.Type.Repeated<*> -> false
}

private fun CodedOutputStream.writeField(number: Int, type: FieldDescriptor.Type, value: Any) {
    when (type) {
        is FieldDescriptor.Type.Primitive.String -> writeString(number, value as String)
        is FieldDescriptor.Type.Primitive.Bool -> writeBool(number, value as Boolean)
        is FieldDescriptor.Type.Enum<*> -> writeEnum(number, (value as Message.Enum).value)
        is FieldDescriptor.Type.Message<*> -> writeByteArray(number, (value as Message).encodeToByteArray())
        is FieldDescriptor.Type.Repeated<*> -> (value as List<*>).forEach { writeField(number, type.valueType, it!!) }
    }
}
