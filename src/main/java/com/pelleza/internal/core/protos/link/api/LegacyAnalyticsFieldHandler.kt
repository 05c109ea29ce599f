/*
 * Turns each of fields 1, 2 and 3 into the matching LegacyAnalytics.Data case and stores it in
 * dataRef. All three write the same box, so only the last one decoded survives: field 2 followed
 * by field 3 leaves a LinkOpenDetails. A message with none of them leaves dataRef at whatever the
 * caller set.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.LinkAnalyticsEvents
import com.pelleza.internal.LinkAnalyticsLogExperimentHit
import com.pelleza.internal.LinkAnalyticsOpenDetails
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LegacyAnalyticsFieldHandler(
    val dataRef: Ref.ObjectRef<LinkWorkflowEventRequest.LegacyAnalytics.Data<*>?>
) : Lambda<Unit>(2), Function2<Int, Any, Unit>

{
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> dataRef.element = LinkWorkflowEventRequest.LegacyAnalytics.Data.LogExperimentHit(fieldValue as LinkAnalyticsLogExperimentHit)
            2 -> dataRef.element = LinkWorkflowEventRequest.LegacyAnalytics.Data.LinkEvents(fieldValue as LinkAnalyticsEvents)
            3 -> dataRef.element = LinkWorkflowEventRequest.LegacyAnalytics.Data.LinkOpenDetails(fieldValue as LinkAnalyticsOpenDetails)
        }
    }
}
