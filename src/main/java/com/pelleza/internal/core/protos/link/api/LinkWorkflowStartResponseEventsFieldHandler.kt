/*
 * Gathers repeated field 1 into the on-appear list: each decoded sequence of WorkflowEvent is
 * appended to a builder that is created on first use and kept in onAppearRef, so the box stays
 * null when no such field arrives.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.WorkflowEvent
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.sequences.Sequence
import pbandk.ListWithSize

class LinkWorkflowStartResponseEventsFieldHandler(
    val onAppearRef: Ref.ObjectRef<ListWithSize.Builder<WorkflowEvent>?>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> {
                val existing = onAppearRef.element ?: ListWithSize.Builder()
                existing.apply { addAll(fieldValue as Sequence<WorkflowEvent>) }
                onAppearRef.element = existing
            }
        }
    }
}
