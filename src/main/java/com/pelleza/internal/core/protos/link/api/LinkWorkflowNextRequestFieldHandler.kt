package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.PaneOutput
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.sequences.Sequence
import pbandk.ListWithSize

class LinkWorkflowNextRequestFieldHandler(
    val stringRef: Ref.ObjectRef<String>,
    val listRef: Ref.ObjectRef<ListWithSize.Builder<PaneOutput>?>,
    val secondStringRef: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> stringRef.element = fieldValue as String
            2 -> {
                // Reuses the builder from earlier field-2 chunks so pane outputs accumulate instead
                // of being replaced. The builder is created only when the first chunk arrives.
                val existing = listRef.element ?: ListWithSize.Builder()
                existing.apply { addAll(fieldValue as Sequence<PaneOutput>) }
                listRef.element = existing
            }
            3 -> secondStringRef.element = fieldValue as String
        }
    }
}
