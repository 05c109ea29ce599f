/*
 * Defines a fieldless message type; decoding one yields an instance holding all read fields in
 * unknownFields.
 */
package com.pelleza.internal

import pbandk.MessageDescriptor
import pbandk.UnknownField

data class PaneRendering(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : OpaqueMessage() {
    override val descriptor: MessageDescriptor<PaneRendering> get() = Companion.descriptor

    /**
     * The descriptor getter above resolves to this companion's descriptor.
     */
    companion object : OpaqueMessage.Companion<PaneRendering>(PaneRendering::class, ::PaneRendering)
}
