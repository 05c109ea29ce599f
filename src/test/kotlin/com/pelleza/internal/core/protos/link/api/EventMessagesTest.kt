/*
 * Round-trips the event request through every case of both its oneofs, then a one-field event
 * reply. Each check compares exact bytes first and then equality after decoding.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.LinkAnalyticsEvents
import com.pelleza.internal.LinkAnalyticsLogExperimentHit
import com.pelleza.internal.LinkAnalyticsOpenDetails
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.test.Test
import kotlin.test.assertEquals

class EventMessagesTest {
    @Test
    fun `an event request with every legacy analytics and event case is written by field number and decodes back equal`() {
        // The nested analytics messages are built by decoding tiny hex, so their contents
        // re-encode unchanged inside each wrapper.
        val request = LinkWorkflowEventRequest(
            legacyAnalytics = listOf(
                LinkWorkflowEventRequest.LegacyAnalytics(LinkWorkflowEventRequest.LegacyAnalytics.Data.LogExperimentHit(LinkAnalyticsLogExperimentHit.decodeFromByteArray(bytes("0a0178")))),
                LinkWorkflowEventRequest.LegacyAnalytics(LinkWorkflowEventRequest.LegacyAnalytics.Data.LinkEvents(LinkAnalyticsEvents.decodeFromByteArray(bytes("0a0179")))),
                LinkWorkflowEventRequest.LegacyAnalytics(LinkWorkflowEventRequest.LegacyAnalytics.Data.LinkOpenDetails(LinkAnalyticsOpenDetails.decodeFromByteArray(bytes("0a017a"))))
            ),
            workflowSessionId = "w",
            events = listOf(
                LinkWorkflowEventRequest.Event("1", LinkWorkflowEventRequest.Event.Data.ActionOverride(LinkWorkflowEventRequest.ActionOverride("p", "l"))),
                LinkWorkflowEventRequest.Event("2", LinkWorkflowEventRequest.Event.Data.Back(LinkWorkflowEventRequest.Back("p", "q"))),
                LinkWorkflowEventRequest.Event("3", LinkWorkflowEventRequest.Event.Data.ClientOpenDelay(LinkWorkflowEventRequest.ClientOpenDelay("5"))),
                LinkWorkflowEventRequest.Event("4", LinkWorkflowEventRequest.Event.Data.ActivateExperiment(LinkWorkflowEventRequest.ActivateExperiment("k")))
            )
        )
        // Each legacy entry is 0a05 around its case tag (0a, 12, 1a for cases 1 to 3). Each event
        // writes its id as field 4 (22) after cases 1 to 3, but before ActivateExperiment, which
        // is field 5 (2a). Fields go out by number, not by constructor order.
        assertEncodes(
            "0a050a030a0178 0a0512030a0179 0a051a030a017a 120177 " +
                "1a0b0a060a017012016c220131 1a0b12060a0170120171220132 1a081a030a0135220133 1a082201342a030a016b",
            request
        )
        assertEquals(request, LinkWorkflowEventRequest.decodeFromByteArray(request.encodeToByteArray()))

        // The reply's only argument is field 1: tag 0a, length 1, then "r".
        val response = LinkWorkflowEventResponse("r")
        assertEncodes("0a0172", response)
        assertEquals(response, LinkWorkflowEventResponse.decodeFromByteArray(response.encodeToByteArray()))
    }
}
