/*
 * Returns a new Event, built from constructor defaults, on every call.
 */
package com.pelleza.internal.core.protos.link.api

internal object LinkWorkflowEventRequestEventDefaultInstance : Function0<LinkWorkflowEventRequest.Event> {
    override fun invoke(): LinkWorkflowEventRequest.Event = LinkWorkflowEventRequest.Event()
}
