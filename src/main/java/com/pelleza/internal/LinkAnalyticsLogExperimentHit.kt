/*
 * Declares a fieldless message; plus, inherited from OpaqueMessage, merges two instances by
 * uniting their unknown fields per field number.
 */
package com.pelleza.internal

import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkAnalyticsLogExperimentHit(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : OpaqueMessage() {
    override val descriptor: MessageDescriptor<LinkAnalyticsLogExperimentHit> get() = Companion.descriptor

    /**
     * The constructor reference is what decodeWith calls with the decoded unknown fields.
     */
    companion object : OpaqueMessage.Companion<LinkAnalyticsLogExperimentHit>(LinkAnalyticsLogExperimentHit::class, ::LinkAnalyticsLogExperimentHit)
}
