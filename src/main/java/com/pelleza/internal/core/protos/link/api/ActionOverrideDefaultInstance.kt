package com.pelleza.internal.core.protos.link.api

/**
 * Produces a new default instance of [LinkWorkflowEventRequest.ActionOverride] on each call.
 */
public object ActionOverrideDefaultInstance : () -> LinkWorkflowEventRequest.ActionOverride {
    /**
     * Each call constructs a separate instance with every field left at its constructor default.
     */
    override fun invoke(): LinkWorkflowEventRequest.ActionOverride = LinkWorkflowEventRequest.ActionOverride()
}
