/*
 * Declares a message type with no fields of its own; its companion builds instances from the
 * unknown fields a decoder returns.
 */
package com.pelleza.internal

import pbandk.MessageDescriptor
import pbandk.UnknownField

data class DeviceMetadata(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : OpaqueMessage() {
    override val descriptor: MessageDescriptor<DeviceMetadata> get() = Companion.descriptor

    /**
     * Passing the class and constructor lets the shared companion build the descriptor and decode
     * instances.
     */
    companion object : OpaqueMessage.Companion<DeviceMetadata>(DeviceMetadata::class, ::DeviceMetadata)
}
