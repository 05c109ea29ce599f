/*
 * Wraps one message's bytes as unknown fields only, with its descriptor always taken from the
 * companion's field list, which is empty.
 */
package com.pelleza.internal

import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkAnalyticsOpenDetails(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : OpaqueMessage() {
    override val descriptor: MessageDescriptor<LinkAnalyticsOpenDetails> get() = Companion.descriptor

    /**
     * The companion is also where defaultInstance lives, built lazily from an empty map.
     */
    companion object : OpaqueMessage.Companion<LinkAnalyticsOpenDetails>(LinkAnalyticsOpenDetails::class, ::LinkAnalyticsOpenDetails)
}
