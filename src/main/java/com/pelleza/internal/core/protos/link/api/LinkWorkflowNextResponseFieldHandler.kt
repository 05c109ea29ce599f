/*
 * Routes the decoded fields of a next-step response into five caller boxes: session id, next pane,
 * additional panes, request id and continuation token. Single-valued fields overwrite the box on
 * repeat.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.PaneRendering
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.sequences.Sequence
import pbandk.ListWithSize

class LinkWorkflowNextResponseFieldHandler(
    val workflowSessionIdRef: Ref.ObjectRef<String>,
    val nextPaneRef: Ref.ObjectRef<PaneRendering?>,
    val additionalPanesRef: Ref.ObjectRef<ListWithSize.Builder<PaneRendering>?>,
    val requestIdRef: Ref.ObjectRef<String>,
    val continuationTokenRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> workflowSessionIdRef.element = fieldValue as String
            2 -> nextPaneRef.element = fieldValue as PaneRendering
            3 -> {
                // Additional panes accumulate across chunks in one builder created on first use,
                // so the box stays null if field 3 never appears; otherwise each sequence is
                // appended in the order it arrives.
                val existing = additionalPanesRef.element ?: ListWithSize.Builder()
                existing.apply { addAll(fieldValue as Sequence<PaneRendering>) }
                additionalPanesRef.element = existing
            }
            4 -> requestIdRef.element = fieldValue as String
            5 -> continuationTokenRef.element = fieldValue as String
        }
    }
}
