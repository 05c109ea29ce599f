/*
 * Pins down the protobuf wire rules the message classes rely on. Unknown fields are kept, defaults
 * are left out, and later values replace earlier ones. Repeated entries pile up in order, and the
 * size matches the encoding. Default instances match empty input, and enum numbers outside the
 * known ones survive.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.LinkAnalyticsLogExperimentHit
import com.pelleza.internal.LinkTokenConfiguration
import pbandk.Message
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

class WireRulesTest {
    @Test
    fun `unknown fields survive decode and re-encode byte for byte and take part in equality`() {
        // Field 9 (tag 4a) is not a next-request field. Its two occurrences are kept together as
        // one unknown field and written back after the known fields, so the bytes match only
        // because they already came last.
        val withUnknown = LinkWorkflowNextRequest.decodeFromByteArray(bytes("0a0173 1a0163 4a0178 4a0179"))
        assertEncodes("0a0173 1a0163 4a0178 4a0179", withUnknown)
        // The known fields equal those of the built request, so the inequality comes from the kept
        // unknown field alone.
        assertNotEquals(LinkWorkflowNextRequest("s", "c"), withUnknown)
    }

    @Test
    fun `defaults are not written, while a set oneof member is even when it is empty`() {
        // An empty string and false are proto3 defaults and are dropped, and so is enum value 0 on
        // the next lines.
        assertEncodes("", LinkWorkflowStartRequest(workflowVersionOverride = ""))
        assertEncodes("", LinkWorkflowEnabledResponse(isEnabled = false))
        assertEncodes("", LinkWorkflowStartResponse.WebviewFallback(WebviewFallbackMode.fromValue(0)))
        // A oneof member is written whenever it is set. The case holding a false flag therefore
        // still gives tag 1a with length 0, even though its inner message encodes to nothing.
        assertEncodes("1a00", LinkWorkflowPollResponse(response = LinkWorkflowPollResponse.Response.OauthRedirectComplete(LinkWorkflowPollResponse.OAuthRedirectComplete(false))))
    }

    @Test
    fun `the value read last wins for a singular field and for a oneof`() {
        // Field 5 arrives as "a" then "b". The oneof goes from the link configuration (field 4) to
        // the token configuration (field 6).
        val request = LinkWorkflowStartRequest.decodeFromByteArray(bytes("2a0161 22020801 2a0162 32020802"))
        assertEquals("b", request.workflowVersionOverride)
        assertEquals(LinkWorkflowStartRequest.Configuration.LinkTokenConfiguration(LinkTokenConfiguration.decodeFromByteArray(bytes("0802"))), request.configuration)
        // With the oneof on another case, the link-configuration accessor gives null.
        assertEquals(null, request.linkConfiguration)
    }

    @Test
    fun `repeated chunks accumulate in wire order across other fields`() {
        // The empty entries 0a00 and 1a00 add default elements. The later entries append after
        // them, even though field 2 sits between.
        val request = LinkWorkflowEventRequest.decodeFromByteArray(bytes("0a00 1a00 120177 0a050a030a0178 1a03220131"))
        val hit = LinkWorkflowEventRequest.LegacyAnalytics.Data.LogExperimentHit(LinkAnalyticsLogExperimentHit.decodeFromByteArray(bytes("0a0178")))
        assertEquals(listOf(LinkWorkflowEventRequest.LegacyAnalytics(), LinkWorkflowEventRequest.LegacyAnalytics(hit)), request.legacyAnalytics)
        assertEquals(listOf(LinkWorkflowEventRequest.Event(), LinkWorkflowEventRequest.Event("1")), request.events)
        assertEquals("w", request.workflowSessionId)
    }

    @Test
    fun `protoSize is the encoded length`() {
        val response = LinkWorkflowStartResponse.decodeFromByteArray(bytes(START_RESPONSE_HEX))
        // The reply's hex is 43 bytes, and protoSize must give the same count.
        assertEquals(bytes(START_RESPONSE_HEX).size, response.protoSize)
    }

    @Test
    fun `each defaultInstance equals a decode of empty input`() {
        val defaults: List<Pair<Message, Message.Companion<*>>> = listOf(
            LinkWorkflowStartRequest.defaultInstance to LinkWorkflowStartRequest,
            LinkWorkflowStartRequest.OAuthContinuation.defaultInstance to LinkWorkflowStartRequest.OAuthContinuation,
            LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation.defaultInstance to LinkWorkflowStartRequest.OAuthContinuation.LegacyContinuation,
            LinkWorkflowStartResponse.defaultInstance to LinkWorkflowStartResponse,
            LinkWorkflowStartResponse.Events.defaultInstance to LinkWorkflowStartResponse.Events,
            LinkWorkflowStartResponse.WebviewFallback.defaultInstance to LinkWorkflowStartResponse.WebviewFallback,
            LinkWorkflowNextRequest.defaultInstance to LinkWorkflowNextRequest,
            LinkWorkflowEventRequest.defaultInstance to LinkWorkflowEventRequest,
            LinkWorkflowEventRequest.LegacyAnalytics.defaultInstance to LinkWorkflowEventRequest.LegacyAnalytics,
            LinkWorkflowEventRequest.ActionOverride.defaultInstance to LinkWorkflowEventRequest.ActionOverride,
            LinkWorkflowEventRequest.Back.defaultInstance to LinkWorkflowEventRequest.Back,
            LinkWorkflowEventRequest.ClientOpenDelay.defaultInstance to LinkWorkflowEventRequest.ClientOpenDelay,
            LinkWorkflowEventRequest.ActivateExperiment.defaultInstance to LinkWorkflowEventRequest.ActivateExperiment,
            LinkWorkflowEventRequest.Event.defaultInstance to LinkWorkflowEventRequest.Event,
            LinkWorkflowEventResponse.defaultInstance to LinkWorkflowEventResponse,
            LinkWorkflowPollRequest.defaultInstance to LinkWorkflowPollRequest,
            LinkWorkflowPollRequest.OAuthRedirectComplete.defaultInstance to LinkWorkflowPollRequest.OAuthRedirectComplete,
            LinkWorkflowPollResponse.defaultInstance to LinkWorkflowPollResponse,
            LinkWorkflowPollResponse.OAuthRedirectComplete.defaultInstance to LinkWorkflowPollResponse.OAuthRedirectComplete,
            LinkWorkflowEnabledResponse.defaultInstance to LinkWorkflowEnabledResponse
        )
        // An empty input holds no fields at all, so each of these 20 default instances must equal
        // a message decoded from nothing.
        for ((defaultInstance, companion) in defaults) assertEquals(defaultInstance, companion.decodeFromByteArray(ByteArray(0)))
    }

    @Test
    fun `a webview fallback mode of any value is kept`() {
        // 0863 is field 1 as varint 99. fromValue keeps the number, so it re-encodes exactly as
        // read.
        val fallback = LinkWorkflowStartResponse.WebviewFallback.decodeFromByteArray(bytes("0863"))
        assertEquals(99, fallback.mode.value)
        assertEncodes("0863", fallback)
    }
}
