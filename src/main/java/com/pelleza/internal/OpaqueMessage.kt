package com.pelleza.internal

import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import kotlin.reflect.KClass

/**
 * A message whose fields nothing in this library reads: it declares none, so its whole content
 * stays in unknownFields and what a server sends in it passes through intact.
 */
abstract class OpaqueMessage : Message {
    override operator fun plus(other: Message?): Message = MessageMerger.merge(this, other)
    override val protoSize: Int by lazy { super.protoSize }

    open class Companion<T : OpaqueMessage>(messageClass: KClass<T>, private val create: (Map<Int, UnknownField>) -> T) : Message.Companion<T> {
        val defaultInstance: T by lazy { create(emptyMap()) }
        override fun decodeWith(u: MessageDecoder): T = create(u.readMessage(this) { _, _ -> })
        override val descriptor: MessageDescriptor<T> = MessageDescriptor(messageClass, this, emptyList())
    }
}
