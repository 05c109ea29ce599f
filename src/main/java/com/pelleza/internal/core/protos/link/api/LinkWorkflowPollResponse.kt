/*
 * Models a protobuf poll response that holds two string identifiers and a one-of result, and
 * decodes it with pbandk. The result's only case wraps a nested message with a single boolean
 * completion flag. Each companion's decodeWith starts from default values, updates them from the
 * pbandk decoder callback, and then builds an immutable data class. The lazily built descriptors
 * tie field numbers and JSON names to property getters for the rest of pbandk's handling. The
 * nested message follows the same pattern as the outer one.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger

/**
 * Every parameter has a default, so the no-argument constructor gives the default instance: empty
 * strings, no response and no unknown fields.
 */
data class LinkWorkflowPollResponse(
    val workflowSessionId: String = "",
    val requestId: String = "",
    val response: LinkWorkflowPollResponse.Response<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * The one-of wrapper around field 3: at most one case can be held, and a null response means
     * no case is set.
     */
    sealed class Response<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        class OauthRedirectComplete(oauthRedirectComplete: LinkWorkflowPollResponse.OAuthRedirectComplete) : LinkWorkflowPollResponse.Response<LinkWorkflowPollResponse.OAuthRedirectComplete>(oauthRedirectComplete)
    }

    /**
     * Merging is delegated to the shared merger; the returned value is whatever that helper
     * produces for this pair.
     */
    override operator fun plus(other: pbandk.Message?) = MessageMerger.merge(this, other)

    override val descriptor get() = Companion.descriptor

    /**
     * Computed at most once per instance, which works because every property is a val and the size
     * cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    data class OAuthRedirectComplete(
        val isComplete: Boolean = false,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?) = MessageMerger.merge(this, other)

        override val descriptor get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<LinkWorkflowPollResponse.OAuthRedirectComplete> {
            /**
             * Built on first use and then reused, equal to the constructor called with no
             * arguments.
             */
            val defaultInstance by lazy { LinkWorkflowPollResponse.OAuthRedirectComplete() }

            override fun decodeWith(u: pbandk.MessageDecoder): LinkWorkflowPollResponse.OAuthRedirectComplete {
                var isComplete = false

                // The decoder calls this block once per field it reads, and numbers other than 1
                // fall through the when and are left out of the decoded value here.
                val unknownFields = u.readMessage(this) { fieldNumber: Int, fieldValue: Any ->
                    when (fieldNumber) {
                        1 -> isComplete = fieldValue as Boolean
                    }
                }

                // If field 1 never appears, isComplete stays false, which matches the proto3
                // default for a bool without presence.
                return LinkWorkflowPollResponse.OAuthRedirectComplete(isComplete = isComplete, unknownFields = unknownFields)
            }

            override val descriptor: pbandk.MessageDescriptor<LinkWorkflowPollResponse.OAuthRedirectComplete> by lazy {
                pbandk.MessageDescriptor<LinkWorkflowPollResponse.OAuthRedirectComplete>(
                    messageClass = LinkWorkflowPollResponse.OAuthRedirectComplete::class,
                    messageCompanion = this,
                    fields = listOf(
                        pbandk.FieldDescriptor<LinkWorkflowPollResponse.OAuthRedirectComplete, Boolean>(
                            messageDescriptor = this@Companion::descriptor,
                            name = "is_complete",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(hasPresence = false),
                            jsonName = "isComplete",
                            value = LinkWorkflowPollResponse.OAuthRedirectComplete::isComplete
                        )
                    )
                )
            }
        }
    }

    companion object : pbandk.Message.Companion<LinkWorkflowPollResponse> {
        val defaultInstance by lazy { LinkWorkflowPollResponse() }

        override fun decodeWith(u: pbandk.MessageDecoder): LinkWorkflowPollResponse {
            var workflowSessionId = ""
            var requestId = ""
            // Stays null unless field 3 is read, so a message without it decodes with no one-of
            // case set.
            var response: LinkWorkflowPollResponse.Response<*>? = null

            // A field seen twice is assigned twice, so the later value overwrites the earlier one.
            val unknownFields = u.readMessage(this) { fieldNumber: Int, fieldValue: Any ->
                when (fieldNumber) {
                    1 -> workflowSessionId = fieldValue as String
                    2 -> requestId = fieldValue as String
                    // Wraps the decoded nested message in the one-of case; for example, field 2
                    // "abc" plus field 3 {is_complete: true} decodes to requestId "abc",
                    // workflowSessionId "", and oauthRedirectComplete.isComplete true.
                    3 -> response = LinkWorkflowPollResponse.Response.OauthRedirectComplete(fieldValue as LinkWorkflowPollResponse.OAuthRedirectComplete)
                }
            }

            return LinkWorkflowPollResponse(workflowSessionId = workflowSessionId, requestId = requestId, response = response, unknownFields = unknownFields)
        }

        /**
         * Field 3 is marked as a one-of member and reads its value through the
         * oauthRedirectComplete getter at the end of the class rather than through response
         * directly.
         */
        override val descriptor: pbandk.MessageDescriptor<LinkWorkflowPollResponse> by lazy {
            pbandk.MessageDescriptor<LinkWorkflowPollResponse>(
                messageClass = LinkWorkflowPollResponse::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor<LinkWorkflowPollResponse, String>(
                        messageDescriptor = this@Companion::descriptor,
                        name = "workflow_session_id",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "workflowSessionId",
                        value = LinkWorkflowPollResponse::workflowSessionId
                    ),
                    pbandk.FieldDescriptor<LinkWorkflowPollResponse, String>(
                        messageDescriptor = this@Companion::descriptor,
                        name = "request_id",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "requestId",
                        value = LinkWorkflowPollResponse::requestId
                    ),
                    pbandk.FieldDescriptor<LinkWorkflowPollResponse, LinkWorkflowPollResponse.OAuthRedirectComplete?>(
                        messageDescriptor = this@Companion::descriptor,
                        name = "oauth_redirect_complete",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = LinkWorkflowPollResponse.OAuthRedirectComplete.Companion),
                        oneofMember = true,
                        jsonName = "oauthRedirectComplete",
                        value = LinkWorkflowPollResponse::oauthRedirectComplete
                    )
                )
            )
        }
    }

    /**
     * Returns the wrapped message only when response holds the OauthRedirectComplete case, and
     * null otherwise, including when response is null.
     */
    val oauthRedirectComplete: LinkWorkflowPollResponse.OAuthRedirectComplete? get() = (response as? LinkWorkflowPollResponse.Response.OauthRedirectComplete)?.value
}
