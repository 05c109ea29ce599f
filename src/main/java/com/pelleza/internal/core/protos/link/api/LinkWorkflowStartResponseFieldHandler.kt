/*
 * Distributes a start response's fields over seven caller boxes, from the session id and next pane
 * to events, continuation token and webview fallback. The events and webviewFallback fields are
 * stored as already-decoded objects.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.PaneRendering
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.sequences.Sequence
import pbandk.ListWithSize

class LinkWorkflowStartResponseFieldHandler(
    val workflowSessionIdRef: Ref.ObjectRef<String>,
    val nextPaneRef: Ref.ObjectRef<PaneRendering?>,
    val additionalPanesRef: Ref.ObjectRef<ListWithSize.Builder<PaneRendering>?>,
    val requestIdRef: Ref.ObjectRef<String>,
    val eventsRef: Ref.ObjectRef<LinkWorkflowStartResponse.Events?>,
    val continuationTokenRef: Ref.ObjectRef<String>,
    val webviewFallbackRef: Ref.ObjectRef<LinkWorkflowStartResponse.WebviewFallback?>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> workflowSessionIdRef.element = fieldValue as String
            // A second field 2 replaces the earlier next pane rather than merging with it.
            2 -> nextPaneRef.element = fieldValue as PaneRendering
            3 -> {
                // Field 3 is the only repeated field here; its sequences are appended to one
                // builder created on the first chunk, so panes keep the order in which the chunks
                // arrive.
                val existing = additionalPanesRef.element ?: ListWithSize.Builder()
                existing.apply { addAll(fieldValue as Sequence<PaneRendering>) }
                additionalPanesRef.element = existing
            }
            4 -> requestIdRef.element = fieldValue as String
            5 -> eventsRef.element = fieldValue as LinkWorkflowStartResponse.Events
            6 -> continuationTokenRef.element = fieldValue as String
            7 -> webviewFallbackRef.element = fieldValue as LinkWorkflowStartResponse.WebviewFallback
        }
    }
}
