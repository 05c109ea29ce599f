/*
 * Holds one protobuf message: a workflow session id, a continuation token, an optional next pane,
 * any further panes and a request id, all encoded through the pbandk runtime. decodeWith reads the
 * wire fields by number into local variables and then builds one immutable instance. The companion
 * descriptor maps the same numbers to properties for encoding and JSON. Wire numbers do not follow
 * property order: continuation_token is 5 and next_pane is 2.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import com.pelleza.internal.PaneRendering
import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowNextResponse(
    val workflowSessionId: String = "",
    val continuationToken: String = "",
    val nextPane: PaneRendering? = null,
    val additionalPanes: List<PaneRendering> = emptyList(),
    val requestId: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to MessageMerger with this message and the other one.
     */
    override operator fun plus(other: Message?): Message = MessageMerger.merge(this, other)
    override val descriptor: MessageDescriptor<LinkWorkflowNextResponse> get() = Companion.descriptor
    /**
     * The size is computed once, on first access, by the default computation in the Message
     * interface, and is cached for the rest of the instance's life.
     */
    override val protoSize: Int by lazy { super.protoSize }

    @Suppress("UNCHECKED_CAST")
    companion object : Message.Companion<LinkWorkflowNextResponse> {
        private val defaultInstance by lazy { LinkWorkflowNextResponse() }

        override fun decodeWith(u: MessageDecoder): LinkWorkflowNextResponse {
            // Each local starts at the proto3 default, so a field absent from the input stays
            // empty or null in the result.
            var workflowSessionId = ""
            var continuationToken = ""
            var nextPane: PaneRendering? = null
            var additionalPanes: ListWithSize.Builder<PaneRendering>? = null
            var requestId = ""

            // readMessage calls this block once per known field it reads and returns the leftover
            // fields as the unknownFields map. Numbers with no branch here fall through untouched.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // If field 1 occurs more than once, the last value read replaces the earlier
                    // ones.
                    1 -> workflowSessionId = fieldValue as String
                    // A repeated next_pane is not combined with the earlier one; the last one read
                    // replaces it.
                    2 -> nextPane = fieldValue as PaneRendering
                    // The builder is created on the first field 3 and then reused, so panes add up
                    // across occurrences in wire order. For example, one occurrence with 1 pane
                    // and a later one with 2 panes give a 3-pane list.
                    3 -> additionalPanes = (additionalPanes ?: ListWithSize.Builder()).apply {
                        this += fieldValue as Sequence<PaneRendering>
                    }
                    4 -> requestId = fieldValue as String
                    5 -> continuationToken = fieldValue as String
                }
            }

            // fixed turns the builder into a fixed list, or into an empty list when no field 3 was
            // read and the builder is still null.
            return LinkWorkflowNextResponse(
                workflowSessionId = workflowSessionId,
                continuationToken = continuationToken,
                nextPane = nextPane,
                additionalPanes = ListWithSize.Builder.fixed(additionalPanes),
                requestId = requestId,
                unknownFields = unknownFields
            )
        }

        /**
         * Each field here uses the name, number and type that decodeWith expects, so a change to
         * one must be matched in the other. this::descriptor is passed as a reference, so each
         * field can point back to this descriptor while it is still being built.
         */
        override val descriptor: MessageDescriptor<LinkWorkflowNextResponse> by lazy {
            MessageDescriptor(
                messageClass = LinkWorkflowNextResponse::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "workflow_session_id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "workflowSessionId",
                        value = LinkWorkflowNextResponse::workflowSessionId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "next_pane",
                        number = 2,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = PaneRendering.Companion
                        ),
                        jsonName = "nextPane",
                        value = LinkWorkflowNextResponse::nextPane
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "additional_panes",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated<PaneRendering>(
                            valueType = FieldDescriptor.Type.Message(
                                messageCompanion = PaneRendering.Companion
                            )
                        ),
                        jsonName = "additionalPanes",
                        value = LinkWorkflowNextResponse::additionalPanes
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "request_id",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "requestId",
                        value = LinkWorkflowNextResponse::requestId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "continuation_token",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "continuationToken",
                        value = LinkWorkflowNextResponse::continuationToken
                    )
                )
            )
        }
    }
}
