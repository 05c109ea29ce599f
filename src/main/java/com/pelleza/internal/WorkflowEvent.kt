/*
 * Defines a fieldless message type whose merge, equality and encoding all depend on its
 * unknownFields map alone.
 */
package com.pelleza.internal

import pbandk.MessageDescriptor
import pbandk.UnknownField

data class WorkflowEvent(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : OpaqueMessage() {
    override val descriptor: MessageDescriptor<WorkflowEvent> get() = Companion.descriptor

    /**
     * Same companion pattern as the other fieldless messages.
     */
    companion object : OpaqueMessage.Companion<WorkflowEvent>(WorkflowEvent::class, ::WorkflowEvent)
}
