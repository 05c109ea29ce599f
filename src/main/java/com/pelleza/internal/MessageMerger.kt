package com.pelleza.internal

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.UnknownField
import pbandk.decodeFromByteArray

/**
 * The `plus` of every message, by the protobuf merge rules. It feeds the merged field values to
 * the message's own decodeWith, so the result is built by the same code as a decoded one.
 */
object MessageMerger {
    fun <T : Message> merge(message: T, other: Message?): T {
        if (other == null || other::class != message::class) return message
        @Suppress("UNCHECKED_CAST")
        val companion = message.descriptor.messageCompanion as Message.Companion<T>
        @Suppress("UNCHECKED_CAST")
        val fields = companion.descriptor.fields as List<FieldDescriptor<Message, *>>
        // An empty input decodes to every field's default, which is what "not set" means here.
        val unset = companion.decodeFromByteArray(ByteArray(0))
        val otherSetsOneof = fields.any { it.oneofMember && it.value(other) != null }
        return companion.decodeWith(object : MessageDecoder {
            override fun <M : Message> readMessage(messageCompanion: Message.Companion<M>, fieldFn: (Int, Any) -> Unit): Map<Int, UnknownField> {
                for (field in fields) {
                    val mine = field.value(message)
                    val theirs = field.value(other)
                    val default = field.value(unset)
                    if (mine is Message && theirs is Message) {
                        fieldFn(field.number, mine + theirs)
                        continue
                    }
                    // The decoder keeps the last value and appends repeated chunks, so this one's
                    // value goes first. A oneof case set in other replaces this one's.
                    if (mine != default && !(field.oneofMember && otherSetsOneof)) fieldFn(field.number, asFieldValue(mine!!))
                    if (theirs != default) fieldFn(field.number, asFieldValue(theirs!!))
                }
                val unknownFields = LinkedHashMap(message.unknownFields)
                other.unknownFields.forEach { (number, field) ->
                    unknownFields.merge(number, field) { mine, theirs -> UnknownField(number, mine.encoded + theirs.encoded) }
                }
                return unknownFields
            }
        })
    }

    // A decoder hands a repeated field over as a Sequence of its elements.
    private fun asFieldValue(value: Any): Any = if (value is List<*>) value.asSequence() else value
}
