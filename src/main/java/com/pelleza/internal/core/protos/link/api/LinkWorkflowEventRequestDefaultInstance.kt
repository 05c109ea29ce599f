package com.pelleza.internal.core.protos.link.api

/**
 * Produces a new default instance of [LinkWorkflowEventRequest] on each call.
 */
public object LinkWorkflowEventRequestDefaultInstance : () -> LinkWorkflowEventRequest {
    /**
     * Each call constructs a separate instance with every field left at its constructor default.
     */
    override fun invoke(): LinkWorkflowEventRequest = LinkWorkflowEventRequest()
}
