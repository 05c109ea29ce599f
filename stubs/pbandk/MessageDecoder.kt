// Stand-in for the pbandk runtime, which no registry here serves: only the members this
// repository calls, with the protobuf wire format handed to protobuf-java.
package pbandk

import com.google.protobuf.CodedInputStream
import com.google.protobuf.WireFormat

interface MessageDecoder {
    /**
     * Hands each known field to fieldFn as it is read (a repeated field as a Sequence of the
     * elements of one occurrence) and returns the fields that the descriptor does not know.
     */
    fun <T : Message> readMessage(messageCompanion: Message.Companion<T>, fieldFn: (Int, Any) -> Unit): Map<Int, UnknownField>
}

fun <T : Message> Message.Companion<T>.decodeFromByteArray(arr: ByteArray): T = decodeWith(ByteArrayMessageDecoder(arr))

private class ByteArrayMessageDecoder(private val bytes: ByteArray) : MessageDecoder {
    override fun <T : Message> readMessage(messageCompanion: Message.Companion<T>, fieldFn: (Int, Any) -> Unit): Map<Int, UnknownField> {
        val types = messageCompanion.descriptor.fields.associate { it.number to it.type }
        val input = CodedInputStream.newInstance(bytes)
        val unknownFields = LinkedHashMap<Int, UnknownField>()
        while (!input.isAtEnd) {
            val start = input.totalBytesRead
            val tag = input.readTag()
            val number = WireFormat.getTagFieldNumber(tag)
            val type = types[number]
            // A known number that arrives with another wire type is kept as unknown, as protobuf does.
            if (type != null && WireFormat.getTagWireType(tag) == wireType(type)) {
                fieldFn(number, input.readValue(type))
            } else {
                input.skipField(tag)
                val encoded = bytes.copyOfRange(start, input.totalBytesRead)
                unknownFields[number] = UnknownField(number, (unknownFields[number]?.encoded ?: ByteArray(0)) + encoded)
            }
        }
        return unknownFields
    }

    private fun wireType(type: FieldDescriptor.Type): Int = when (type) {
        is FieldDescriptor.Type.Primitive.Bool, is FieldDescriptor.Type.Enum<*> -> WireFormat.WIRETYPE_VARINT
        else -> WireFormat.WIRETYPE_LENGTH_DELIMITED
    }

    private fun CodedInputStream.readValue(type: FieldDescriptor.Type): Any = when (type) {
        is FieldDescriptor.Type.Primitive.String -> readStringRequireUtf8()
        is FieldDescriptor.Type.Primitive.Bool -> readBool()
        is FieldDescriptor.Type.Enum<*> -> type.enumCompanion.fromValue(readEnum())
        is FieldDescriptor.Type.Message<*> -> type.messageCompanion.decodeFromByteArray(readByteArray())
        is FieldDescriptor.Type.Repeated<*> -> sequenceOf(readValue(type.valueType))
    }
}
