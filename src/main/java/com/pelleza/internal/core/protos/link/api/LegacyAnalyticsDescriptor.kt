package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.LinkAnalyticsEvents
import com.pelleza.internal.LinkAnalyticsLogExperimentHit
import com.pelleza.internal.LinkAnalyticsOpenDetails
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Builds the descriptor of LegacyAnalytics; all three fields belong to its oneof.
object LegacyAnalyticsDescriptor : () -> MessageDescriptor<LinkWorkflowEventRequest.LegacyAnalytics> {
    override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.LegacyAnalytics> {
        // The capacity of 3 matches the three fields added below.
        val fieldsList = ArrayList<FieldDescriptor<LinkWorkflowEventRequest.LegacyAnalytics, *>>(3)
        val companion = LinkWorkflowEventRequest.LegacyAnalytics.Companion
        // Each field holds a ref that reads companion.descriptor when it is called, so no descriptor has
        // to exist yet while these fields are built. Numbers 1–3 and the names identify fields on
        // the wire and in JSON. Changing them stops existing encoded messages from mapping onto
        // these properties.
        fieldsList.add(
            FieldDescriptor(
                messageDescriptor = LinkWorkflowEventRequestLegacyAnalyticsDescriptorRef(companion),
                name = "log_experiment_hit",
                number = 1,
                type = FieldDescriptor.Type.Message(messageCompanion = LinkAnalyticsLogExperimentHit.Companion),
                oneofMember = true,
                jsonName = "logExperimentHit",
                value = LinkWorkflowEventRequest.LegacyAnalytics::logExperimentHit
            )
        )
        fieldsList.add(
            FieldDescriptor(
                messageDescriptor = LinkWorkflowEventRequestLegacyAnalyticsDescriptorRef(companion),
                name = "link_events",
                number = 2,
                type = FieldDescriptor.Type.Message(messageCompanion = LinkAnalyticsEvents.Companion),
                oneofMember = true,
                jsonName = "linkEvents",
                value = LinkWorkflowEventRequest.LegacyAnalytics::linkEvents
            )
        )
        fieldsList.add(
            FieldDescriptor(
                messageDescriptor = LinkWorkflowEventRequestLegacyAnalyticsDescriptorRef(companion),
                name = "link_open_details",
                number = 3,
                type = FieldDescriptor.Type.Message(messageCompanion = LinkAnalyticsOpenDetails.Companion),
                oneofMember = true,
                jsonName = "linkOpenDetails",
                value = LinkWorkflowEventRequest.LegacyAnalytics::linkOpenDetails
            )
        )
        // Pairs the class with its companion and the three fields, listed in field-number order.
        return MessageDescriptor(
            messageClass = LinkWorkflowEventRequest.LegacyAnalytics::class,
            messageCompanion = companion,
            fields = fieldsList
        )
    }
}
