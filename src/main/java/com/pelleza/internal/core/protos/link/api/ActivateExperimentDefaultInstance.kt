package com.pelleza.internal.core.protos.link.api

/**
 * Produces a new default instance of [LinkWorkflowEventRequest.ActivateExperiment] on each call.
 */
public object ActivateExperimentDefaultInstance : () -> LinkWorkflowEventRequest.ActivateExperiment {
    /**
     * Each call constructs a separate instance with every field left at its constructor default.
     */
    override fun invoke(): LinkWorkflowEventRequest.ActivateExperiment = LinkWorkflowEventRequest.ActivateExperiment()
}
