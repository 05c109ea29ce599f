/*
 * Defines the protobuf message returned when a link workflow starts, along with its two nested
 * messages, Events and WebviewFallback, for use with the pbandk runtime. Decoding runs through
 * each companion's decodeWith. It reads fields by number into local variables, then builds one
 * immutable instance. Encoding, size and JSON use the lazily built MessageDescriptor, which lists
 * each field's number, wire type, JSON name and property getter. The outer descriptor refers to
 * the nested companions through FieldDescriptor.Type.Message, so both nested types must stay in
 * step with the field numbers used here.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import com.pelleza.internal.PaneRendering
import com.pelleza.internal.WorkflowEvent
import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Absent string fields hold "", absent message fields hold null, and absent repeated fields hold
 * an empty list. The constructor order differs from the field numbers: continuationToken comes
 * second here but is field 6.
 */
class LinkWorkflowStartResponse(
    val workflowSessionId: String = "",
    val continuationToken: String = "",
    val nextPane: PaneRendering? = null,
    val additionalPanes: List<PaneRendering> = emptyList(),
    val requestId: String = "",
    val events: Events? = null,
    val webviewFallback: WebviewFallback? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Combining with another message is handed to MessageMerger, with this instance first and
     * other second.
     */
    override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
    override val descriptor: MessageDescriptor<LinkWorkflowStartResponse> get() = Companion.descriptor
    /**
     * Computed from the descriptor on first read and then cached, so the size stays correct only
     * while the properties don't change after that read.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * Holds the repeated on_appear field (number 1) as a list of WorkflowEvent messages.
     */
    class Events(
        val onAppear: List<WorkflowEvent> = emptyList(),
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
        override val descriptor: MessageDescriptor<Events> get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Events) return false
            return onAppear == other.onAppear &&
                unknownFields == other.unknownFields
        }

        /**
         * For a default Events, an empty list hashes to 1 and an empty map to 0, so the result is
         * 31 * 1 + 0 = 31.
         */
        override fun hashCode(): Int = 31 * onAppear.hashCode() +
            unknownFields.hashCode()
        override fun toString(): String = "Events(onAppear=$onAppear, unknownFields=$unknownFields)"

        companion object : Message.Companion<Events> {
            /**
             * One shared empty instance, created on first use.
             */
            val defaultInstance: Events by lazy { Events() }
            override fun decodeWith(u: MessageDecoder): Events {
                // Stays null until the first on_appear element arrives, so no builder is allocated
                // when the field is absent.
                var onAppear: ListWithSize.Builder<WorkflowEvent>? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Each occurrence delivers a sequence that is appended, so elements from
                        // repeated or packed occurrences add up in arrival order instead of
                        // replacing earlier ones.
                        1 -> onAppear = (onAppear ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<WorkflowEvent> }
                    }
                    // Returns Unit explicitly so the lambda's result type matches what readMessage
                    // expects, whichever when branch ran.
                    Unit
                }
                // The fixed call turns the builder, or null when no element arrived, into the
                // stored list. Field numbers not matched above are not dropped, because
                // readMessage returns them as unknownFields.
                return Events(
                    onAppear = ListWithSize.Builder.fixed(onAppear),
                    unknownFields = unknownFields
                )
            }

            override val descriptor: MessageDescriptor<Events> get() = descriptorImpl
            /**
             * Each FieldDescriptor gets a reference to the descriptor property rather than its
             * value, so the descriptor is not needed while it is still being built.
             */
            private val descriptorImpl by lazy {
                MessageDescriptor(
                    messageClass = Events::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "on_appear",
                            number = 1,
                            type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(WorkflowEvent)),
                            jsonName = "onAppear",
                            value = Events::onAppear
                        )
                    )
                )
            }
        }
    }

    /**
     * Holds an enum mode (field 1) and a url string (field 2).
     */
    class WebviewFallback(
        val mode: WebviewFallbackMode = WebviewFallbackMode.fromValue(0),
        val url: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
        override val descriptor: MessageDescriptor<WebviewFallback> get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is WebviewFallback) return false
            return mode == other.mode &&
                url == other.url &&
                unknownFields == other.unknownFields
        }

        /**
         * Folds mode, url and unknownFields with the multiplier 31, in the same order that equals
         * compares them.
         */
        override fun hashCode(): Int = ((31 * mode.hashCode() +
            url.hashCode()) * 31) +
            unknownFields.hashCode()
        override fun toString(): String = "WebviewFallback(mode=$mode, url=$url, unknownFields=$unknownFields)"

        companion object : Message.Companion<WebviewFallback> {
            val defaultInstance: WebviewFallback by lazy { WebviewFallback() }
            override fun decodeWith(u: MessageDecoder): WebviewFallback {
                // The locals start at the constructor defaults, so a field missing from the input
                // keeps its default.
                var mode: WebviewFallbackMode = WebviewFallbackMode.fromValue(0)
                var url: String = ""
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // readMessage has already decoded the value according to the descriptor's
                        // type for that number, so the cast matches. If a field appears more than
                        // once, the later assignment wins.
                        1 -> mode = fieldValue as WebviewFallbackMode
                        2 -> url = fieldValue as String
                    }
                    Unit
                }
                return WebviewFallback(
                    mode = mode,
                    url = url,
                    unknownFields = unknownFields
                )
            }

            override val descriptor: MessageDescriptor<WebviewFallback> get() = descriptorImpl
            private val descriptorImpl by lazy {
                MessageDescriptor(
                    messageClass = WebviewFallback::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "mode",
                            number = 1,
                            type = FieldDescriptor.Type.Enum(WebviewFallbackMode),
                            jsonName = "mode",
                            value = WebviewFallback::mode
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "url",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "url",
                            value = WebviewFallback::url
                        )
                    )
                )
            }
        }
    }

    /**
     * unknownFields take part in the comparison, so two responses with the same known fields but
     * different unknown fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LinkWorkflowStartResponse) return false
        return workflowSessionId == other.workflowSessionId &&
            continuationToken == other.continuationToken &&
            nextPane == other.nextPane &&
            additionalPanes == other.additionalPanes &&
            requestId == other.requestId &&
            events == other.events &&
            webviewFallback == other.webviewFallback &&
            unknownFields == other.unknownFields
    }

    /**
     * A null message field counts as 0. Each step multiplies the running total by 31 before adding
     * the next field, following the equals order.
     */
    override fun hashCode(): Int = ((((((31 * workflowSessionId.hashCode() +
        continuationToken.hashCode()) * 31 +
        (nextPane?.hashCode() ?: 0)) * 31 +
        additionalPanes.hashCode()) * 31 +
        requestId.hashCode()) * 31 +
        (events?.hashCode() ?: 0)) * 31 +
        (webviewFallback?.hashCode() ?: 0)) * 31 +
        unknownFields.hashCode()
    override fun toString(): String =
        "LinkWorkflowStartResponse(workflowSessionId=$workflowSessionId, continuationToken=$continuationToken, nextPane=$nextPane, additionalPanes=$additionalPanes, requestId=$requestId, events=$events, webviewFallback=$webviewFallback, unknownFields=$unknownFields)"

    companion object : Message.Companion<LinkWorkflowStartResponse> {
        /**
         * Shared instance with every field at its default, created on first use.
         */
        val defaultInstance: LinkWorkflowStartResponse by lazy { LinkWorkflowStartResponse() }
        override fun decodeWith(u: MessageDecoder): LinkWorkflowStartResponse {
            var workflowSessionId: String = ""
            var continuationToken: String = ""
            var nextPane: PaneRendering? = null
            // Null until the first additional_panes element arrives. The builder collects elements
            // across every occurrence of field 3.
            var additionalPanes: ListWithSize.Builder<PaneRendering>? = null
            var requestId: String = ""
            var events: Events? = null
            var webviewFallback: WebviewFallback? = null
            // Scalar and message fields are assigned directly, so the value kept is the one the
            // decoder hands over for the field's last occurrence.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> workflowSessionId = fieldValue as String
                    2 -> nextPane = fieldValue as PaneRendering
                    // Appends each delivered sequence to the builder, keeping the order in which
                    // the panes arrived.
                    3 -> additionalPanes = (additionalPanes ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<PaneRendering> }
                    4 -> requestId = fieldValue as String
                    5 -> events = fieldValue as Events
                    // Field 6 maps to continuationToken even though it comes second in the
                    // constructor. Decoding depends on this number matching the descriptor, not on
                    // position.
                    6 -> continuationToken = fieldValue as String
                    7 -> webviewFallback = fieldValue as WebviewFallback
                }
                Unit
            }
            // Builds the result from the collected locals. The fixed call makes the collected
            // panes into the list, or handles null when none arrived.
            return LinkWorkflowStartResponse(
                workflowSessionId = workflowSessionId,
                continuationToken = continuationToken,
                nextPane = nextPane,
                additionalPanes = ListWithSize.Builder.fixed(additionalPanes),
                requestId = requestId,
                events = events,
                webviewFallback = webviewFallback,
                unknownFields = unknownFields
            )
        }

        override val descriptor: MessageDescriptor<LinkWorkflowStartResponse> get() = descriptorImpl
        /**
         * The descriptor lists the fields in field-number order 1 to 7. Encoding, size and JSON
         * names come from these entries, so a number changed here must also change in decodeWith.
         */
        private val descriptorImpl by lazy {
            MessageDescriptor(
                messageClass = LinkWorkflowStartResponse::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "workflow_session_id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "workflowSessionId",
                        value = LinkWorkflowStartResponse::workflowSessionId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "next_pane",
                        number = 2,
                        type = FieldDescriptor.Type.Message(PaneRendering),
                        jsonName = "nextPane",
                        value = LinkWorkflowStartResponse::nextPane
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "additional_panes",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(PaneRendering)),
                        jsonName = "additionalPanes",
                        value = LinkWorkflowStartResponse::additionalPanes
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "request_id",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "requestId",
                        value = LinkWorkflowStartResponse::requestId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "events",
                        number = 5,
                        type = FieldDescriptor.Type.Message(Events),
                        jsonName = "events",
                        value = LinkWorkflowStartResponse::events
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "continuation_token",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "continuationToken",
                        value = LinkWorkflowStartResponse::continuationToken
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "webview_fallback",
                        number = 7,
                        type = FieldDescriptor.Type.Message(WebviewFallback),
                        jsonName = "webviewFallback",
                        value = LinkWorkflowStartResponse::webviewFallback
                    )
                )
            )
        }
    }
}
