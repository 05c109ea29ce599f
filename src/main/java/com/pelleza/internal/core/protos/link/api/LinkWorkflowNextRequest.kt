/*
 * Defines a protobuf message, readable through the pbandk runtime, that carries a workflow session
 * id, a continuation token and a list of pane outputs. Instances are immutable, and every field
 * defaults to the empty proto3 value. The companion's decodeWith builds an instance from wire
 * fields by their numbers, not by their order in the constructor. Field metadata lives in a
 * file-level lazy descriptor that the instance and the companion both return.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import com.pelleza.internal.PaneOutput

import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class LinkWorkflowNextRequest(
    public val workflowSessionId: String = "",
    public val continuationToken: String = "",
    public val paneOutputs: List<PaneOutput> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Merging is delegated to the shared MessageMerger; this class adds no merge logic of its own.
     */
    override operator fun plus(other: Message?): Message = MessageMerger.merge(this, other)

    /**
     * The size is computed once on first access, which is sound only because every field is a val.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<LinkWorkflowNextRequest> get() = Companion.descriptor

    public companion object : Message.Companion<LinkWorkflowNextRequest> {
        public val defaultInstance: LinkWorkflowNextRequest by lazy { LinkWorkflowNextRequest() }

        override fun decodeWith(u: MessageDecoder): LinkWorkflowNextRequest {
            var workflowSessionId = ""
            var continuationToken = ""
            // This stays null until field 2 appears, so a message with no pane outputs never
            // allocates a builder.
            var paneOutputs: pbandk.ListWithSize.Builder<PaneOutput>? = null

            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> workflowSessionId = fieldValue as String
                    // Field 2 is repeated and unpacked, so it can arrive several times; each
                    // sequence is appended, and two entries followed by one entry yield three
                    // outputs in wire order.
                    2 -> paneOutputs = (paneOutputs ?: pbandk.ListWithSize.Builder()).apply {
                        @Suppress("UNCHECKED_CAST")
                        this += fieldValue as Sequence<PaneOutput>
                    }
                    // The continuation token is field 3 on the wire even though it is the second
                    // constructor parameter. Field numbers not handled here fall through and are
                    // returned in unknownFields.
                    3 -> continuationToken = fieldValue as String
                }
            }

            return LinkWorkflowNextRequest(
                workflowSessionId = workflowSessionId,
                continuationToken = continuationToken,
                paneOutputs = pbandk.ListWithSize.Builder.fixed(paneOutputs),
                unknownFields = unknownFields
            )
        }

        override val descriptor: MessageDescriptor<LinkWorkflowNextRequest> get() = descriptorLazy.value
    }
}

/**
 * Field descriptors reference Companion::descriptor as a function rather than a value, so building
 * this lazy does not need the companion to be fully initialized first.
 */
private val descriptorLazy: kotlin.Lazy<pbandk.MessageDescriptor<LinkWorkflowNextRequest>> = kotlin.lazy {
    pbandk.MessageDescriptor(
        messageClass = LinkWorkflowNextRequest::class,
        messageCompanion = LinkWorkflowNextRequest,
        fields = listOf(
            pbandk.FieldDescriptor(
                messageDescriptor = LinkWorkflowNextRequest.Companion::descriptor,
                name = "workflow_session_id",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "workflowSessionId",
                value = LinkWorkflowNextRequest::workflowSessionId
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = LinkWorkflowNextRequest.Companion::descriptor,
                name = "pane_outputs",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Repeated<PaneOutput>(
                    valueType = pbandk.FieldDescriptor.Type.Message(PaneOutput),
                    packed = false
                ),
                jsonName = "paneOutputs",
                value = LinkWorkflowNextRequest::paneOutputs
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = LinkWorkflowNextRequest.Companion::descriptor,
                name = "continuation_token",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "continuationToken",
                value = LinkWorkflowNextRequest::continuationToken
            ),
        )
    )
}
