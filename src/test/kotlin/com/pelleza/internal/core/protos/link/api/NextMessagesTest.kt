/*
 * Checks the byte layout of the next request and reply. Their repeated pane fields go out as one
 * tagged entry per element.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.PaneOutput
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.test.Test
import kotlin.test.assertEquals

class NextMessagesTest {
    @Test
    fun `next request and reply are written by field number and decode back equal`() {
        val request = LinkWorkflowNextRequest(
            workflowSessionId = "s",
            continuationToken = "c",
            paneOutputs = listOf(PaneOutput.decodeFromByteArray(bytes("0a0161")), PaneOutput.decodeFromByteArray(bytes("0a0162")))
        )
        // continuationToken is field 3, so it is written after both pane outputs (field 2), even
        // though it is passed before them.
        assertEncodes("0a0173 12030a0161 12030a0162 1a0163", request)
        assertEquals(request, LinkWorkflowNextRequest.decodeFromByteArray(request.encodeToByteArray()))

        val response = LinkWorkflowNextResponse(
            workflowSessionId = "s",
            continuationToken = "c",
            nextPane = pane("0a0170"),
            additionalPanes = listOf(pane("0a0171"), pane("0a0175")),
            requestId = "r"
        )
        // Field order here is session 1, next pane 2, additional panes 3, request id 4 (22) and
        // continuation token 5 (2a).
        assertEncodes("0a0173 12030a0170 1a030a0171 1a030a0175 220172 2a0163", response)
        assertEquals(response, LinkWorkflowNextResponse.decodeFromByteArray(response.encodeToByteArray()))
    }
}
