/*
 * Returns a new LegacyAnalytics message, built from constructor defaults, each time it is invoked.
 */
package com.pelleza.internal.core.protos.link.api

internal object LinkWorkflowEventRequestLegacyAnalyticsDefaultInstance : Function0<LinkWorkflowEventRequest.LegacyAnalytics> {
    override fun invoke(): LinkWorkflowEventRequest.LegacyAnalytics = LinkWorkflowEventRequest.LegacyAnalytics()
}
