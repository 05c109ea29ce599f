package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LinkWorkflowEventRequestEventFieldHandler(
    val eventDataRef: Ref.ObjectRef<LinkWorkflowEventRequest.Event.Data<*>?>,
    val stringRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    /**
     * Fields 1, 2, 3 and 5 all write eventDataRef, so the last one decoded replaces the rest.
     * Field 4 is a separate string, and unknown numbers are ignored.
     */
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> eventDataRef.element = LinkWorkflowEventRequest.Event.Data.ActionOverride(fieldValue as LinkWorkflowEventRequest.ActionOverride)
            2 -> eventDataRef.element = LinkWorkflowEventRequest.Event.Data.Back(fieldValue as LinkWorkflowEventRequest.Back)
            3 -> eventDataRef.element = LinkWorkflowEventRequest.Event.Data.ClientOpenDelay(fieldValue as LinkWorkflowEventRequest.ClientOpenDelay)
            4 -> stringRef.element = fieldValue as String
            5 -> eventDataRef.element = LinkWorkflowEventRequest.Event.Data.ActivateExperiment(fieldValue as LinkWorkflowEventRequest.ActivateExperiment)
        }
    }
}
