package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LinkWorkflowEventRequestEventFieldHandler(
    val dataRef: Ref.ObjectRef<LinkWorkflowEventRequest.Event.Data<*>?>,
    val workflowSessionIdRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    /**
     * Fields 1, 2, 3 and 5 all write dataRef, so the last one decoded replaces the rest.
     * Field 4 is a separate string, and unknown numbers are ignored.
     */
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> dataRef.element = LinkWorkflowEventRequest.Event.Data.ActionOverride(fieldValue as LinkWorkflowEventRequest.ActionOverride)
            2 -> dataRef.element = LinkWorkflowEventRequest.Event.Data.Back(fieldValue as LinkWorkflowEventRequest.Back)
            3 -> dataRef.element = LinkWorkflowEventRequest.Event.Data.ClientOpenDelay(fieldValue as LinkWorkflowEventRequest.ClientOpenDelay)
            4 -> workflowSessionIdRef.element = fieldValue as String
            5 -> dataRef.element = LinkWorkflowEventRequest.Event.Data.ActivateExperiment(fieldValue as LinkWorkflowEventRequest.ActivateExperiment)
        }
    }
}
