/*
 * Tests the start messages in two directions. Requests are built for each configuration case,
 * encoded and decoded back. The reply starts from hand-written bytes, is decoded, and must
 * re-encode to those same bytes.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.DeviceMetadata
import com.pelleza.internal.LinkConfiguration
import com.pelleza.internal.LinkTokenConfiguration
import com.pelleza.internal.SdkMetadata
import com.pelleza.internal.WorkflowEvent
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.test.Test
import kotlin.test.assertEquals

class StartMessagesTest {
    @Test
    fun `a start request with each configuration case is written by field number and decodes back equal`() {
        val oauth = LinkWorkflowStartRequest.OAuthContinuation("r", "t", LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation("s", "n"))
        // Fields 1 and 2, the sdk and device metadata, open every expected encoding; the rest
        // depends on which configuration case is set.
        val head = "0a030a0161 12030a0162"
        // The version override is field 5 (2a027632, "v2"). It falls after the link configuration
        // (field 4) but before the token configuration (6) and the OAuth continuation (7), so its
        // place in each expected hex moves.
        val cases = mapOf(
            LinkWorkflowStartRequest.Configuration.LinkConfiguration(LinkConfiguration.decodeFromByteArray(bytes("0801"))) to "$head 22020801 2a027632",
            LinkWorkflowStartRequest.Configuration.LinkTokenConfiguration(LinkTokenConfiguration.decodeFromByteArray(bytes("0802"))) to "$head 2a027632 32020802",
            LinkWorkflowStartRequest.Configuration.OauthContinuation(oauth) to "$head 2a027632 3a0e0a0172120174 1a060a017312016e"
        )
        // Each pass builds a new request with the same other fields, so only the oneof case
        // differs between passes.
        for ((configuration, expected) in cases) {
            val request = LinkWorkflowStartRequest(
                sdkMetadata = SdkMetadata.decodeFromByteArray(bytes("0a0161")),
                deviceMetadata = DeviceMetadata.decodeFromByteArray(bytes("0a0162")),
                workflowVersionOverride = "v2",
                configuration = configuration
            )
            assertEncodes(expected, request)
            assertEquals(request, LinkWorkflowStartRequest.decodeFromByteArray(request.encodeToByteArray()))
        }
    }

    @Test
    fun `a start reply decodes with every field in place and re-encodes to the same bytes`() {
        val expected = LinkWorkflowStartResponse(
            workflowSessionId = "s",
            continuationToken = "c",
            nextPane = pane("0a0170"),
            additionalPanes = listOf(pane("0a0171"), pane("0a0175")),
            requestId = "r",
            events = LinkWorkflowStartResponse.Events(listOf(WorkflowEvent.decodeFromByteArray(bytes("0a0161")), WorkflowEvent.decodeFromByteArray(bytes("0a0162")))),
            webviewFallback = LinkWorkflowStartResponse.WebviewFallback(WebviewFallbackMode.fromValue(2), "w")
        )
        // Decoding from bytes checks the reader. Re-encoding the decoded reply checks that nothing
        // was lost or reordered on the way.
        val decoded = LinkWorkflowStartResponse.decodeFromByteArray(bytes(START_RESPONSE_HEX))
        assertEquals(expected, decoded)
        assertEncodes(START_RESPONSE_HEX, decoded)
    }
}
