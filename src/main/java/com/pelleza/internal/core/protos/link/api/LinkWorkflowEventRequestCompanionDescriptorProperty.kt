/*
 * Gives a bound property reference whose get reads descriptor from the companion passed in. The
 * name and the JVM getter signature describe that property for reflection.
 */
package com.pelleza.internal.core.protos.link.api

import kotlin.jvm.internal.PropertyReference0Impl

/**
 * Bound reference to the `descriptor` property of [LinkWorkflowEventRequest.Companion].
 */
class LinkWorkflowEventRequestCompanionDescriptorProperty(
    companion: LinkWorkflowEventRequest.Companion
) : PropertyReference0Impl(
        companion,
        LinkWorkflowEventRequest.Companion::class.java,
        "descriptor",
        "getDescriptor()Lpbandk/MessageDescriptor;",
        0
    ) {
    override fun get(): Any = (receiver as LinkWorkflowEventRequest.Companion).descriptor
}
