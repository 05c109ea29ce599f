/*
 * Defines an immutable protobuf message holding one string field, request_id (number 1), plus any
 * unknown fields kept from decoding. The companion builds the field descriptor lazily and decodes
 * by handing a field handler to the decoder, then building the message from what the handler
 * collected. Equality, hashing and toString cover both properties, and merging with another
 * message is passed to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class LinkWorkflowEventResponse(
    val requestId: String = "",
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once on first read; both properties are vals, so the size cannot change after
     * construction.
     */
    override val protoSize by lazy { super.protoSize }

    override fun equals(other: Any?) = this === other || other is LinkWorkflowEventResponse &&
        requestId == other.requestId &&
        unknownFields == other.unknownFields

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString() = "LinkWorkflowEventResponse(requestId=$requestId, unknownFields=$unknownFields)"

    companion object : Message.Companion<LinkWorkflowEventResponse> {
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        /**
         * The field points back to this same lazy descriptor through a property reference that is
         * only read later, so building it does not recurse.
         */
        override val descriptor: MessageDescriptor<LinkWorkflowEventResponse> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<LinkWorkflowEventResponse, *>>(1)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "request_id",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "requestId",
                    value = LinkWorkflowEventResponse::requestId
                )
            )
            MessageDescriptor(
                messageClass = LinkWorkflowEventResponse::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        val defaultInstance by lazy { LinkWorkflowEventResponse() }
    }
}

/**
 * Decodes through LinkWorkflowEventResponseFieldHandler, which stores request_id in its ref.
 */
private fun LinkWorkflowEventResponse.Companion.decodeWithImpl(u: MessageDecoder): LinkWorkflowEventResponse {
    val requestId = emptyStringRef()
    val unknownFields = u.readMessage(this, LinkWorkflowEventResponseFieldHandler(requestId))
    // The ref is read only after readMessage returns, once the handler has seen every field; if
    // request_id never appears, the ref keeps its initial value.
    return LinkWorkflowEventResponse(requestId.element, unknownFields)
}
