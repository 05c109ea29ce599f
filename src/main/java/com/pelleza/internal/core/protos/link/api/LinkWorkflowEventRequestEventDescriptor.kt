/*
 * Describes the nested Event message for pbandk with five fields, each tying a protobuf name and
 * wire number to an Event getter and a JSON name. Fields 1, 2, 3 and 5 are flagged as oneof
 * members holding nested messages. Field 4, workflow_session_id, is an ordinary string outside
 * that group. The descriptor is produced only when the object is invoked.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implemented as Function0, so a caller can hold this object and obtain the descriptor when it is
 * needed rather than when the file loads.
 */
internal object LinkWorkflowEventRequestEventDescriptor : Function0<MessageDescriptor<LinkWorkflowEventRequest.Event>> {
    /**
     * A fresh descriptor and list are built on every call. Under protobuf oneof rules, at most one
     * of action_override, back, client_open_delay and activate_experiment is set at a time. A new
     * field joining that group needs oneofMember = true. The session id lacks the flag, so it can
     * be set alongside any of them.
     */
    override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.Event> =
        MessageDescriptor(
            messageClass = LinkWorkflowEventRequest.Event::class,
            messageCompanion = LinkWorkflowEventRequest.Event,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = LinkWorkflowEventRequest.Event.Companion::descriptor,
                    name = "action_override",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = LinkWorkflowEventRequest.ActionOverride),
                    value = LinkWorkflowEventRequest.Event::actionOverride,
                    oneofMember = true,
                    jsonName = "actionOverride"
                ),
                FieldDescriptor(
                    messageDescriptor = LinkWorkflowEventRequest.Event.Companion::descriptor,
                    name = "back",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = LinkWorkflowEventRequest.Back),
                    value = LinkWorkflowEventRequest.Event::back,
                    oneofMember = true,
                    jsonName = "back"
                ),
                FieldDescriptor(
                    messageDescriptor = LinkWorkflowEventRequest.Event.Companion::descriptor,
                    name = "client_open_delay",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = LinkWorkflowEventRequest.ClientOpenDelay),
                    value = LinkWorkflowEventRequest.Event::clientOpenDelay,
                    oneofMember = true,
                    jsonName = "clientOpenDelay"
                ),
                FieldDescriptor(
                    messageDescriptor = LinkWorkflowEventRequest.Event.Companion::descriptor,
                    name = "workflow_session_id",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = LinkWorkflowEventRequest.Event::workflowSessionId,
                    jsonName = "workflowSessionId"
                ),
                FieldDescriptor(
                    messageDescriptor = LinkWorkflowEventRequest.Event.Companion::descriptor,
                    name = "activate_experiment",
                    number = 5,
                    type = FieldDescriptor.Type.Message(messageCompanion = LinkWorkflowEventRequest.ActivateExperiment),
                    value = LinkWorkflowEventRequest.Event::activateExperiment,
                    oneofMember = true,
                    jsonName = "activateExperiment"
                )
            )
        )
}
