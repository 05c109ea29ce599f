package com.pelleza.internal.core.protos.link.api

/**
 * Produces a new default instance of [LinkWorkflowEventRequest.ClientOpenDelay] on each call.
 */
public object ClientOpenDelayDefaultInstance : () -> LinkWorkflowEventRequest.ClientOpenDelay {
    /**
     * Each call constructs a separate instance with every field left at its constructor default.
     */
    override fun invoke(): LinkWorkflowEventRequest.ClientOpenDelay = LinkWorkflowEventRequest.ClientOpenDelay()
}
