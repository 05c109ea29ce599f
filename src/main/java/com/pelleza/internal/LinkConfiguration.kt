/*
 * Defines a message with no declared fields, so any value decoded into it round-trips as unknown
 * fields when re-encoded.
 */
package com.pelleza.internal

import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkConfiguration(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : OpaqueMessage() {
    override val descriptor: MessageDescriptor<LinkConfiguration> get() = Companion.descriptor

    /**
     * The shared companion supplies decodeWith and a descriptor built with an empty field list.
     */
    companion object : OpaqueMessage.Companion<LinkConfiguration>(LinkConfiguration::class, ::LinkConfiguration)
}
