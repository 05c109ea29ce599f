/*
 * Declares a fieldless message; two instances compare equal exactly when their unknown field maps
 * are equal, as data class equality requires.
 */
package com.pelleza.internal

import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkTokenConfiguration(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : OpaqueMessage() {
    override val descriptor: MessageDescriptor<LinkTokenConfiguration> get() = Companion.descriptor

    /**
     * Its decoder callback discards field values, keeping only the returned unknown fields.
     */
    companion object : OpaqueMessage.Companion<LinkTokenConfiguration>(LinkTokenConfiguration::class, ::LinkTokenConfiguration)
}
