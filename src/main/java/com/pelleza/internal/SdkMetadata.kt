/*
 * Declares a message with no fields, so its protoSize comes from the lazily computed default over
 * unknown fields.
 */
package com.pelleza.internal

import pbandk.MessageDescriptor
import pbandk.UnknownField

data class SdkMetadata(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : OpaqueMessage() {
    override val descriptor: MessageDescriptor<SdkMetadata> get() = Companion.descriptor

    /**
     * The companion constructs instances only from decoded unknown fields.
     */
    companion object : OpaqueMessage.Companion<SdkMetadata>(SdkMetadata::class, ::SdkMetadata)
}
