/*
 * Tests MessageMerger through the plus operator of the link messages, one merge rule per test.
 * Inputs are built with named constructor arguments or decoded from hex with the bytes helper.
 * Results are checked by equality, by identity where no merge should happen, or by comparing
 * encoded bytes.
 */
package com.pelleza.internal

import com.pelleza.internal.core.protos.link.api.LinkWorkflowEnabledRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowEventResponse
import com.pelleza.internal.core.protos.link.api.LinkWorkflowNextRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowNextResponse
import com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation
import com.pelleza.internal.core.protos.link.api.LinkWorkflowStartResponse
import com.pelleza.internal.core.protos.link.api.WebviewFallbackMode
import com.pelleza.internal.core.protos.link.api.assertEncodes
import com.pelleza.internal.core.protos.link.api.bytes
import pbandk.decodeFromByteArray
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame

class MessageMergerTest {
    /**
     * Decodes the hex into a LinkConfiguration, which declares no fields, so its content lives
     * only in unknownFields, and wraps it as that oneof case.
     */
    private fun link(hex: String) = LinkWorkflowStartRequest.Configuration.LinkConfiguration(LinkConfiguration.decodeFromByteArray(bytes(hex)))
    private fun oauth(continuation: LinkWorkflowStartRequest.OAuthContinuation) = LinkWorkflowStartRequest.Configuration.OauthContinuation(continuation)

    @Test
    fun `other that is null or of another class leaves this unchanged`() {
        val request = LinkWorkflowNextRequest("s")
        // assertSame rather than assertEquals: merge returns the receiver itself when other is
        // null or of a different class.
        assertSame(request, request + null)
        assertSame(request, request + LinkWorkflowEventResponse("r"))
    }

    @Test
    fun `a set scalar of other replaces this one's and an unset one keeps it`() {
        // workflowSessionId is set in both, and other's "b" is fed last, so it wins. Other's
        // requestId is at its default, so it is never fed and "r" stays.
        val merged = LinkWorkflowNextResponse(workflowSessionId = "a", requestId = "r") + LinkWorkflowNextResponse(workflowSessionId = "b")
        assertEquals(LinkWorkflowNextResponse(workflowSessionId = "b", requestId = "r"), merged)
    }

    @Test
    fun `singular messages set in both are merged`() {
        // Both fallbacks are messages, so merge recurses: mode comes only from this one and url
        // only from other, since each leaves the other field at its default.
        val merged = LinkWorkflowStartResponse(webviewFallback = LinkWorkflowStartResponse.WebviewFallback(WebviewFallbackMode.fromValue(1))) +
            LinkWorkflowStartResponse(webviewFallback = LinkWorkflowStartResponse.WebviewFallback(url = "u"))
        assertEquals(LinkWorkflowStartResponse(webviewFallback = LinkWorkflowStartResponse.WebviewFallback(WebviewFallbackMode.fromValue(1), "u")), merged)
    }

    @Test
    fun `repeated fields concatenate with this one's first`() {
        val a = PaneOutput.decodeFromByteArray(bytes("0a0161"))
        val b = PaneOutput.decodeFromByteArray(bytes("0a0162"))
        // This one's list is fed first and the decoder appends later chunks, giving a then b.
        assertEquals(LinkWorkflowNextRequest(paneOutputs = listOf(a, b)), LinkWorkflowNextRequest(paneOutputs = listOf(a)) + LinkWorkflowNextRequest(paneOutputs = listOf(b)))
    }

    @Test
    fun `a set oneof case of other replaces this one's, and the same message case is merged`() {
        val oauthA = LinkWorkflowStartRequest(configuration = oauth(LinkWorkflowStartRequest.OAuthContinuation(responseRedirectUri = "r", legacy = LegacyContinuation("s"))))
        val oauthB = LinkWorkflowStartRequest(configuration = oauth(LinkWorkflowStartRequest.OAuthContinuation(linkToken = "t", legacy = LegacyContinuation(oauthNonce = "n"))))
        val linked = LinkWorkflowStartRequest(configuration = link("0801"))

        // Other sets a oneof member, so this one's oauth case is skipped and only linked's case is
        // written.
        assertEquals(linked, oauthA + linked)
        // Other sets no oneof member, so this one's case is kept alongside other's scalar.
        assertEquals(LinkWorkflowStartRequest(workflowVersionOverride = "v", configuration = link("0801")), linked + LinkWorkflowStartRequest(workflowVersionOverride = "v"))
        // Both hold the same message case, so the continuations are merged field by field, and so
        // are their nested legacy messages.
        assertEquals(LinkWorkflowStartRequest(configuration = oauth(LinkWorkflowStartRequest.OAuthContinuation("r", "t", LegacyContinuation("s", "n")))), oauthA + oauthB)

        val emptyQuery = LinkWorkflowEnabledRequest(configuration = LinkWorkflowEnabledRequest.Configuration.QueryString(""))
        // A oneof member's unset value is null rather than "", so other's empty QueryString counts
        // as set: it suppresses "q" and is itself written.
        assertEquals(emptyQuery, LinkWorkflowEnabledRequest(configuration = LinkWorkflowEnabledRequest.Configuration.QueryString("q")) + emptyQuery)
    }

    @Test
    fun `the unknown fields of both are kept`() {
        val merged = LinkWorkflowNextRequest.decodeFromByteArray(bytes("4a0178")) + LinkWorkflowNextRequest.decodeFromByteArray(bytes("4a0179 520101"))
        // Unknown fields of both are kept in order, and a number present in both gets its
        // encodings concatenated with this one's first, as the expected bytes show.
        assertEncodes("4a0178 4a0179 520101", merged)
    }
}
