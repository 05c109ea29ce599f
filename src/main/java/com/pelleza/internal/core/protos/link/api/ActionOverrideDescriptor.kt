/*
 * Builds the pbandk message descriptor for ActionOverride, which maps its two string fields to
 * wire numbers and JSON names. invoke allocates a new list and descriptor on every call, so a
 * caller that wants one shared instance must cache the result, such as in the companion's
 * descriptor property.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * A function that returns a freshly constructed descriptor for [LinkWorkflowEventRequest.ActionOverride].
 */
public object ActionOverrideDescriptor : () -> MessageDescriptor<LinkWorkflowEventRequest.ActionOverride> {
    override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.ActionOverride> {
        // Capacity 2 matches the two fields added below; it only presizes the list.
        val fieldsList = ArrayList<FieldDescriptor<LinkWorkflowEventRequest.ActionOverride, *>>(2)

        // currentPaneId
        fieldsList += FieldDescriptor(
            messageDescriptor = LinkWorkflowEventRequest.ActionOverride.Companion::descriptor,
            name = "current_pane_id",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            value = LinkWorkflowEventRequest.ActionOverride::currentPaneId,
            jsonName = "currentPaneId"
        )

        // localActionId
        fieldsList += FieldDescriptor(
            messageDescriptor = LinkWorkflowEventRequest.ActionOverride.Companion::descriptor,
            name = "local_action_id",
            number = 2,
            type = FieldDescriptor.Type.Primitive.String(),
            value = LinkWorkflowEventRequest.ActionOverride::localActionId,
            jsonName = "localActionId"
        )

        // The companion object is passed as the message companion, which is used to decode
        // instances.
        return MessageDescriptor(
            LinkWorkflowEventRequest.ActionOverride::class,
            LinkWorkflowEventRequest.ActionOverride,
            fieldsList
        )
    }
}
