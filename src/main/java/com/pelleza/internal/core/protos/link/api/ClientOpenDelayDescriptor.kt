/*
 * Builds the pbandk descriptor for ClientOpenDelay, whose single field delay_ms at number 1 is
 * declared with the String primitive type. The descriptor's type, not the field name, decides how
 * the value is encoded.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * A function that returns a freshly constructed descriptor for [LinkWorkflowEventRequest.ClientOpenDelay].
 */
public object ClientOpenDelayDescriptor : () -> MessageDescriptor<LinkWorkflowEventRequest.ClientOpenDelay> {
    override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.ClientOpenDelay> {
        val fieldsList = ArrayList<FieldDescriptor<LinkWorkflowEventRequest.ClientOpenDelay, *>>(1)

        // delayMs
        fieldsList += FieldDescriptor(
            messageDescriptor = LinkWorkflowEventRequest.ClientOpenDelay.Companion::descriptor,
            name = "delay_ms",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            value = LinkWorkflowEventRequest.ClientOpenDelay::delayMs,
            jsonName = "delayMs"
        )

        // A new descriptor is created on each call, and its list holds exactly one entry, matching
        // capacity 1.
        return MessageDescriptor(
            LinkWorkflowEventRequest.ClientOpenDelay::class,
            LinkWorkflowEventRequest.ClientOpenDelay,
            fieldsList
        )
    }
}
