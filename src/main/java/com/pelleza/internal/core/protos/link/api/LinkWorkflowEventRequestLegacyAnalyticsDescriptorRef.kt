/*
 * Defers reading the LegacyAnalytics descriptor until invoked, returning whatever the held
 * companion exposes at call time.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.MessageDescriptor

internal class LinkWorkflowEventRequestLegacyAnalyticsDescriptorRef(
    private val companion: LinkWorkflowEventRequest.LegacyAnalytics.Companion
) : Function0<MessageDescriptor<LinkWorkflowEventRequest.LegacyAnalytics>> {
    override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.LegacyAnalytics> =
        companion.descriptor
}
