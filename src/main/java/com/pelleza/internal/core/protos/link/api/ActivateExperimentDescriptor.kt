/*
 * Builds the pbandk descriptor for ActivateExperiment, a message with one string field,
 * experiment_key, at number 1 with JSON name experimentKey. Each invoke returns a new descriptor.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * A function that returns a freshly constructed descriptor for [LinkWorkflowEventRequest.ActivateExperiment].
 */
public object ActivateExperimentDescriptor : () -> MessageDescriptor<LinkWorkflowEventRequest.ActivateExperiment> {
    /**
     * Each field's messageDescriptor is a reference to Companion::descriptor, not a value, so it
     * is read only when needed, after construction finishes.
     */
    override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.ActivateExperiment> {
        val fieldsList = ArrayList<FieldDescriptor<LinkWorkflowEventRequest.ActivateExperiment, *>>(1)

        // experimentKey
        fieldsList += FieldDescriptor(
            messageDescriptor = LinkWorkflowEventRequest.ActivateExperiment.Companion::descriptor,
            name = "experiment_key",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            value = LinkWorkflowEventRequest.ActivateExperiment::experimentKey,
            jsonName = "experimentKey"
        )

        return MessageDescriptor(
            LinkWorkflowEventRequest.ActivateExperiment::class,
            LinkWorkflowEventRequest.ActivateExperiment,
            fieldsList
        )
    }
}
