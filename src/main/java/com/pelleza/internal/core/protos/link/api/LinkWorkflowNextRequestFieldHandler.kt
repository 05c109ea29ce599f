package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.PaneOutput
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.sequences.Sequence
import pbandk.ListWithSize

class LinkWorkflowNextRequestFieldHandler(
    val workflowSessionIdRef: Ref.ObjectRef<String>,
    val paneOutputsRef: Ref.ObjectRef<ListWithSize.Builder<PaneOutput>?>,
    val continuationTokenRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> workflowSessionIdRef.element = fieldValue as String
            2 -> {
                // Reuses the builder from earlier field-2 chunks so pane outputs accumulate instead
                // of being replaced. The builder is created only when the first chunk arrives.
                val existing = paneOutputsRef.element ?: ListWithSize.Builder()
                existing.apply { addAll(fieldValue as Sequence<PaneOutput>) }
                paneOutputsRef.element = existing
            }
            3 -> continuationTokenRef.element = fieldValue as String
        }
    }
}
