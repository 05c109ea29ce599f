/*
 * Builds the pbandk schema for LinkWorkflowEventRequest from the message class, its companion, and
 * three fields. Each field ties a protobuf name and wire number to a Kotlin getter and a camelCase
 * JSON name. Fields 1 and 3 are repeated nested messages, and field 2 is a single string. As a
 * Function0, the object yields the descriptor only when called.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Exposes the descriptor through Function0, so whoever holds this object decides when the
 * descriptor is built.
 */
internal object LinkWorkflowEventRequestDescriptor : Function0<MessageDescriptor<LinkWorkflowEventRequest>> {
    /**
     * Each call builds a new descriptor and field list. The messageDescriptor entries are property
     * references, read only when pbandk invokes them and not while this list is built.
     */
    override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest> =
        MessageDescriptor(
            messageClass = LinkWorkflowEventRequest::class,
            messageCompanion = LinkWorkflowEventRequest,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = LinkWorkflowEventRequest.Companion::descriptor,
                    name = "legacy_analytics",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(messageCompanion = LinkWorkflowEventRequest.LegacyAnalytics)),
                    value = LinkWorkflowEventRequest::legacyAnalytics,
                    jsonName = "legacyAnalytics"
                ),
                FieldDescriptor(
                    messageDescriptor = LinkWorkflowEventRequest.Companion::descriptor,
                    name = "workflow_session_id",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = LinkWorkflowEventRequest::workflowSessionId,
                    jsonName = "workflowSessionId"
                ),
                FieldDescriptor(
                    messageDescriptor = LinkWorkflowEventRequest.Companion::descriptor,
                    name = "events",
                    number = 3,
                    type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(messageCompanion = LinkWorkflowEventRequest.Event)),
                    value = LinkWorkflowEventRequest::events,
                    jsonName = "events"
                )
            )
        )
}
