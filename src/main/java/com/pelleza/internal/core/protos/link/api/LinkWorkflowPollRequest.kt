/*
 * Defines a protobuf message for polling a link workflow: a session id string plus an optional
 * oneof, whose only case wraps a nested message carrying an OAuth state id. Each companion builds
 * its field descriptor once, lazily, and pbandk uses the field numbers and JSON names there for
 * encoding. Decoding runs through private decodeWithImpl extensions: they create mutable refs,
 * pass them to field handlers inside readMessage, then build the immutable message from the refs
 * and the returned unknown fields. Merging with plus is delegated to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import kotlin.jvm.internal.Ref

/**
 * With no arguments this yields an empty session id and no poll case, which is what
 * defaultInstance holds.
 */
class LinkWorkflowPollRequest(
    val workflowSessionId: String = "",
    val poll: Poll<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * The oneof has a single case; another case would also need its own oneofMember descriptor
     * field and a typed getter like oauthRedirectComplete.
     */
    sealed class Poll<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        class OauthRedirectComplete(oauthRedirectComplete: OAuthRedirectComplete) : Poll<OAuthRedirectComplete>(oauthRedirectComplete)
    }

    override operator fun plus(other: pbandk.Message?): pbandk.Message = MessageMerger.merge(this, other)
    override val descriptor: pbandk.MessageDescriptor<LinkWorkflowPollRequest> get() = Companion.descriptor
    /**
     * Cached on first access; every field is a val, so the size computed once still matches the
     * message.
     */
    override val protoSize: Int by lazy { super.protoSize }

    class OAuthRedirectComplete(
        val oauthStateId: String = "",
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): pbandk.Message = MessageMerger.merge(this, other)
        override val descriptor: pbandk.MessageDescriptor<OAuthRedirectComplete> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        override fun equals(other: Any?): Boolean =
            other is OAuthRedirectComplete &&
                oauthStateId == other.oauthStateId &&
                unknownFields == other.unknownFields

        /**
         * Combines the same two fields equals compares, so equal instances hash alike.
         */
        override fun hashCode(): Int =
            31 * oauthStateId.hashCode() +
                unknownFields.hashCode()

        override fun toString(): String = "OAuthRedirectComplete(oauthStateId=$oauthStateId, unknownFields=$unknownFields)"

        companion object : pbandk.Message.Companion<OAuthRedirectComplete> {
            val defaultInstance: OAuthRedirectComplete by lazy { OAuthRedirectComplete() }
            override fun decodeWith(u: pbandk.MessageDecoder): OAuthRedirectComplete = OAuthRedirectComplete.decodeWithImpl(u)

            override val descriptor: pbandk.MessageDescriptor<OAuthRedirectComplete> get() = descriptorLazy.value
            private val descriptorLazy = lazy {
                pbandk.MessageDescriptor(
                    messageClass = OAuthRedirectComplete::class,
                    messageCompanion = this,
                    fields = ArrayList<pbandk.FieldDescriptor<OAuthRedirectComplete, *>>(1).apply {
                        this += pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "oauth_state_id",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "oauthStateId",
                            value = OAuthRedirectComplete::oauthStateId
                        )
                    }
                )
            }
        }
    }

    override operator fun equals(other: Any?): Boolean =
        other is LinkWorkflowPollRequest &&
            workflowSessionId == other.workflowSessionId &&
            poll == other.poll &&
            unknownFields == other.unknownFields

    /**
     * Evaluates as (31 * h(id) + h(poll)) * 31 + h(unknownFields), with an absent poll
     * contributing 0.
     */
    override fun hashCode(): Int =
        (
            31 * workflowSessionId.hashCode() +
                (poll?.hashCode() ?: 0)
            ) * 31 +
            unknownFields.hashCode()

    override fun toString(): String = "LinkWorkflowPollRequest(workflowSessionId=$workflowSessionId, poll=$poll, unknownFields=$unknownFields)"

    /**
     * Yields null both when poll is null and when it holds a different case; field 2's descriptor
     * reads its value through this getter.
     */
    val oauthRedirectComplete: LinkWorkflowPollRequest.OAuthRedirectComplete? get() = (poll as? Poll.OauthRedirectComplete)?.value

    companion object : pbandk.Message.Companion<LinkWorkflowPollRequest> {
        val defaultInstance: LinkWorkflowPollRequest by lazy { LinkWorkflowPollRequest() }
        override fun decodeWith(u: pbandk.MessageDecoder): LinkWorkflowPollRequest = LinkWorkflowPollRequest.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<LinkWorkflowPollRequest> get() = descriptorLazy.value
        /**
         * Each field's messageDescriptor is passed as a property reference, so building the field
         * list does not read descriptor while this lazy block is still initializing.
         */
        private val descriptorLazy = lazy {
            pbandk.MessageDescriptor(
                messageClass = LinkWorkflowPollRequest::class,
                messageCompanion = this,
                fields = ArrayList<pbandk.FieldDescriptor<LinkWorkflowPollRequest, *>>(2).apply {
                    this += pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "workflow_session_id",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "workflowSessionId",
                        value = LinkWorkflowPollRequest::workflowSessionId
                    )
                    // Marked as a oneof member, so field 2 is the wire form of the Poll case
                    // rather than a plain field.
                    this += pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "oauth_redirect_complete",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(OAuthRedirectComplete.Companion),
                        jsonName = "oauthRedirectComplete",
                        oneofMember = true,
                        value = LinkWorkflowPollRequest::oauthRedirectComplete
                    )
                }
            )
        }
    }
}

/**
 * Decode through LinkWorkflowPollRequestFieldHandler and
 * LinkWorkflowPollRequestOAuthRedirectCompleteFieldHandler, which store each field in its ref.
 */
private fun LinkWorkflowPollRequest.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LinkWorkflowPollRequest {
    // The refs exist before readMessage so the handler can write each field as it is read; a field
    // absent from the input leaves its ref's starting value.
    val workflowSessionId = emptyStringRef()
    // The element starts null, so input without field 2 decodes to a null poll.
    val poll = Ref.ObjectRef<LinkWorkflowPollRequest.Poll<*>?>()
    val unknownFields = u.readMessage(this, LinkWorkflowPollRequestFieldHandler(workflowSessionId, poll))
    // The message is built only after readMessage has consumed the whole input, so a field read
    // more than once ends up with whatever the handler last stored in its ref.
    return LinkWorkflowPollRequest(workflowSessionId.element, poll.element, unknownFields)
}

/**
 * Follows the same ref-then-construct pattern as the outer decoder, with a single field.
 */
private fun LinkWorkflowPollRequest.OAuthRedirectComplete.Companion.decodeWithImpl(u: pbandk.MessageDecoder): LinkWorkflowPollRequest.OAuthRedirectComplete {
    val oauthStateId = emptyStringRef()
    val unknownFields = u.readMessage(this, LinkWorkflowPollRequestOAuthRedirectCompleteFieldHandler(oauthStateId))
    return LinkWorkflowPollRequest.OAuthRedirectComplete(oauthStateId.element, unknownFields)
}
