/*
 * A protobuf message carrying a unique link request id and a oneof configuration whose only member
 * is a query string. Decoding collects wire fields into local variables and then builds one
 * immutable instance. A lazily built descriptor maps field numbers to getters, and merging two
 * messages is delegated to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowEnabledRequest(val uniqueLinkRequestId: String = "", val configuration: Configuration<*>? = null, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    /**
     * At most one oneof member can be set, and configuration stays null when no member was read.
     */
    sealed class Configuration<V>(value: V) : Message.OneOf<V>(value) {
        class QueryString(queryString: String = "") : Configuration<String>(queryString)
    }

    // Value of the query_string oneof member, or null when another member is set
    val queryString: String?
        get() = (configuration as? Configuration.QueryString)?.value

    override fun plus(other: Message?): Message = MessageMerger.merge(this, other)

    override val descriptor: MessageDescriptor<LinkWorkflowEnabledRequest>
        get() = Companion.descriptor

    /**
     * Computed by the superclass on first use and then cached, which holds because the data class
     * is immutable.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<LinkWorkflowEnabledRequest> {
        override fun decodeWith(u: MessageDecoder): LinkWorkflowEnabledRequest {
            var uniqueLinkRequestId = ""

            var configuration: Configuration<*>? = null

            // Field 1 becomes the QueryString member and field 3 becomes the id, while other field
            // numbers go into the returned unknown-field map. A repeated field 1 overwrites
            // configuration, so the last value wins.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                if (1 == fieldNumber) configuration = Configuration.QueryString(fieldValue as String) else if (3 == fieldNumber) uniqueLinkRequestId = fieldValue as String
            }

            return LinkWorkflowEnabledRequest(uniqueLinkRequestId, configuration, unknownFields)
        }

        override val descriptor: MessageDescriptor<LinkWorkflowEnabledRequest> get() = descriptorLazy

        private val descriptorLazy by lazy {
            MessageDescriptor(LinkWorkflowEnabledRequest::class, LinkWorkflowEnabledRequest.Companion, listOf<FieldDescriptor<LinkWorkflowEnabledRequest, *>>(
                    FieldDescriptor(this@Companion::descriptor, "query_string", 1, FieldDescriptor.Type.Primitive.String(true), LinkWorkflowEnabledRequest::queryString, true, "queryString"),
                    FieldDescriptor(this@Companion::descriptor, "unique_link_request_id", 3, FieldDescriptor.Type.Primitive.String(), LinkWorkflowEnabledRequest::uniqueLinkRequestId, false, "uniqueLinkRequestId")
            ))
        }
        private val defaultInstance by lazy { LinkWorkflowEnabledRequest() }
    }
}
