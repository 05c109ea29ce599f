/*
 * Defines a message whose equality, as a data class, compares only its unknownFields map, since it
 * declares no fields.
 */
package com.pelleza.internal

import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkAnalyticsEvents(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : OpaqueMessage() {
    override val descriptor: MessageDescriptor<LinkAnalyticsEvents> get() = Companion.descriptor

    /**
     * Decoding through this companion fills unknownFields and nothing else.
     */
    companion object : OpaqueMessage.Companion<LinkAnalyticsEvents>(LinkAnalyticsEvents::class, ::LinkAnalyticsEvents)
}
