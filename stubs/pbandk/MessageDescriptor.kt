// Stand-in for the pbandk runtime, which no registry here serves: only the members this
// repository calls, with the protobuf wire format handed to protobuf-java.
package pbandk

import kotlin.reflect.KClass

class MessageDescriptor<M : Message>(
    messageClass: KClass<M>,
    val messageCompanion: Message.Companion<M>,
    val fields: List<FieldDescriptor<M, *>>
)

/**
 * One known field: its number and type on the wire, and the getter that reads it from a message.
 */
class FieldDescriptor<M : Message, V>(
    messageDescriptor: () -> MessageDescriptor<M>,
    name: String,
    val number: Int,
    val type: Type,
    val value: (M) -> V,
    val oneofMember: Boolean = false,
    jsonName: String? = null
) {
    sealed class Type {
        sealed class Primitive(val hasPresence: Boolean) : Type() {
            class String(hasPresence: Boolean = false) : Primitive(hasPresence)
            class Bool(hasPresence: Boolean = false) : Primitive(hasPresence)
        }

        class Message<T : pbandk.Message>(val messageCompanion: pbandk.Message.Companion<T>) : Type()
        class Enum<T : pbandk.Message.Enum>(val enumCompanion: pbandk.Message.Enum.Companion<T>) : Type()

        /**
         * Repeated messages are never packed, so packed changes nothing here.
         */
        class Repeated<T : pbandk.Message>(val valueType: Message<T>, packed: Boolean = false) : Type()
    }
}
