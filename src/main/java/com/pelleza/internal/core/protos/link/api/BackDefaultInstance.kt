package com.pelleza.internal.core.protos.link.api

/**
 * Produces a new default instance of [LinkWorkflowEventRequest.Back] on each call.
 */
public object BackDefaultInstance : () -> LinkWorkflowEventRequest.Back {
    /**
     * Each call constructs a separate instance with every field left at its constructor default.
     */
    override fun invoke(): LinkWorkflowEventRequest.Back = LinkWorkflowEventRequest.Back()
}
