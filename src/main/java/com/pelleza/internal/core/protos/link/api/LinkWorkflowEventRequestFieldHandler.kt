/*
 * Collects an event request's repeated legacy analytics entries and events, plus its session id,
 * into boxes that the caller creates and reads after decoding. Each repeated field arrives as a
 * sequence and is appended to its own ListWithSize.Builder.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.sequences.Sequence
import pbandk.ListWithSize

class LinkWorkflowEventRequestFieldHandler(
    val legacyAnalyticsRef: Ref.ObjectRef<ListWithSize.Builder<LinkWorkflowEventRequest.LegacyAnalytics>?>,
    val workflowSessionIdRef: Ref.ObjectRef<String>,
    val eventsRef: Ref.ObjectRef<ListWithSize.Builder<LinkWorkflowEventRequest.Event>?>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> {
                // The builder is made on the first chunk and reused afterwards, so chunks of 2 and
                // then 3 entries give 5; without field 1 the box stays null.
                val existing = legacyAnalyticsRef.element ?: ListWithSize.Builder()
                existing.apply { addAll(fieldValue as Sequence<LinkWorkflowEventRequest.LegacyAnalytics>) }
                legacyAnalyticsRef.element = existing
            }
            2 -> workflowSessionIdRef.element = fieldValue as String
            3 -> {
                val existing = eventsRef.element ?: ListWithSize.Builder()
                existing.apply { addAll(fieldValue as Sequence<LinkWorkflowEventRequest.Event>) }
                eventsRef.element = existing
            }
        }
    }
}
