/*
 * Defines an immutable pbandk protobuf message that carries one boolean and two string fields,
 * plus any fields the decoder did not recognize. The companion object lazily builds a descriptor
 * that links field numbers 1 to 3 to their proto names, JSON names and property getters.
 * decodeWith fills local variables from the decoder's callback and then builds the instance.
 * Equality, hashing and toString all cover the same four values.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class LinkWorkflowEnabledResponse internal constructor(
    public val isEnabled: Boolean = false,
    public val requestId: String = "",
    public val newQueryString: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to MessageMerger, which is given this message and the possibly-null
     * other message.
     */
    override operator fun plus(other: Message?): Message = MessageMerger.merge(this, other)

    override val descriptor: MessageDescriptor<LinkWorkflowEnabledResponse> get() = Companion.descriptor

    /**
     * The size is computed once, on first access. Every property is a val, so the cached value
     * matches the message for its whole lifetime.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean = this === other ||
        other is LinkWorkflowEnabledResponse &&
        isEnabled == other.isEnabled &&
        requestId == other.requestId &&
        newQueryString == other.newQueryString &&
        unknownFields == other.unknownFields

    override fun hashCode(): Int {
        // The hash starts at 1 for true and 0 for false, then folds in each later value with a
        // multiplier of 31. For example, isEnabled=true with an empty requestId gives 31*1 + 0 =
        // 31 after this step and the next.
        var result = if (isEnabled) 1 else 0
        result = 31 * result + requestId.hashCode()
        result = 31 * result + newQueryString.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String = "LinkWorkflowEnabledResponse(isEnabled=$isEnabled, requestId=$requestId, newQueryString=$newQueryString, unknownFields=$unknownFields)"
    public companion object : Message.Companion<LinkWorkflowEnabledResponse> {
        /**
         * Each field descriptor points back through the function reference Companion::descriptor.
         * Because it is a reference, it is not evaluated while this list is being built.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<LinkWorkflowEnabledResponse>> = lazy {
            MessageDescriptor(
                messageClass = LinkWorkflowEnabledResponse::class,
                messageCompanion = LinkWorkflowEnabledResponse.Companion,
                fields = buildList(3) {
                    add(FieldDescriptor(
                        messageDescriptor = LinkWorkflowEnabledResponse.Companion::descriptor,
                        name = "is_enabled",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isEnabled",
                        value = LinkWorkflowEnabledResponse::isEnabled
                    ))
                    add(FieldDescriptor(
                        messageDescriptor = LinkWorkflowEnabledResponse.Companion::descriptor,
                        name = "request_id",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "requestId",
                        value = LinkWorkflowEnabledResponse::requestId
                    ))
                    add(FieldDescriptor(
                        messageDescriptor = LinkWorkflowEnabledResponse.Companion::descriptor,
                        name = "new_query_string",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "newQueryString",
                        value = LinkWorkflowEnabledResponse::newQueryString
                    ))
                }
            )
        }

        /**
         * This instance is built from the constructor defaults: false, two empty strings and no
         * unknown fields.
         */
        public val defaultInstance: LinkWorkflowEnabledResponse by lazy { LinkWorkflowEnabledResponse() }

        override val descriptor: MessageDescriptor<LinkWorkflowEnabledResponse> by descriptorLazy

        override fun decodeWith(u: MessageDecoder): LinkWorkflowEnabledResponse {
            // The locals start at the same defaults as the constructor, so a field missing from
            // the input decodes to false or an empty string.
            var isEnabled = false
            var requestId: String = ""
            var newQueryString: String = ""

            // A field number other than 1 to 3 matches no branch. If a field number appears more
            // than once, the last value read wins. The map that readMessage returns becomes
            // unknownFields.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // The casts assume the decoder supplies a Boolean for field 1 and a String for
                    // fields 2 and 3, matching the descriptor's types.
                    1 -> isEnabled = fieldValue as Boolean
                    2 -> requestId = fieldValue as String
                    3 -> newQueryString = fieldValue as String
                }
            }

            return LinkWorkflowEnabledResponse(
                isEnabled = isEnabled,
                requestId = requestId,
                newQueryString = newQueryString,
                unknownFields = unknownFields
            )
        }
    }
}
