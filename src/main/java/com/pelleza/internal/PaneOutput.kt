/*
 * Declares a message whose content survives decoding and merging only through its unknownFields
 * map, since it declares no fields.
 */
package com.pelleza.internal

import pbandk.MessageDescriptor
import pbandk.UnknownField

data class PaneOutput(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : OpaqueMessage() {
    override val descriptor: MessageDescriptor<PaneOutput> get() = Companion.descriptor

    /**
     * Instances decoded here carry the bytes read as unknown fields.
     */
    companion object : OpaqueMessage.Companion<PaneOutput>(PaneOutput::class, ::PaneOutput)
}
