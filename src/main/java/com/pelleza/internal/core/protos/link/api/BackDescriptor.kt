/*
 * Builds the pbandk descriptor for Back, which carries the current and previous pane ids as string
 * fields 1 and 2. Each field descriptor points back to the companion's descriptor through a
 * reference. The finished list goes into a MessageDescriptor along with the class and the
 * companion.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * A function that returns a freshly constructed descriptor for [LinkWorkflowEventRequest.Back].
 */
public object BackDescriptor : () -> MessageDescriptor<LinkWorkflowEventRequest.Back> {
    override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.Back> {
        val fieldsList = ArrayList<FieldDescriptor<LinkWorkflowEventRequest.Back, *>>(2)

        // currentPaneId
        fieldsList += FieldDescriptor(
            messageDescriptor = LinkWorkflowEventRequest.Back.Companion::descriptor,
            name = "current_pane_id",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            value = LinkWorkflowEventRequest.Back::currentPaneId,
            jsonName = "currentPaneId"
        )

        // previousPaneId
        fieldsList += FieldDescriptor(
            messageDescriptor = LinkWorkflowEventRequest.Back.Companion::descriptor,
            name = "previous_pane_id",
            number = 2,
            type = FieldDescriptor.Type.Primitive.String(),
            value = LinkWorkflowEventRequest.Back::previousPaneId,
            jsonName = "previousPaneId"
        )

        // Field numbers, not list order, identify fields on the wire. Changing number 1 or 2 would
        // break compatibility with data already encoded.
        return MessageDescriptor(
            LinkWorkflowEventRequest.Back::class,
            LinkWorkflowEventRequest.Back,
            fieldsList
        )
    }
}
