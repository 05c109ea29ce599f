/*
 * Runs the example's main with a start reply fed as hex text on standard input, and checks the
 * next request it prints.
 */
package com.pelleza.internal.example

import com.pelleza.internal.core.protos.link.api.START_RESPONSE_HEX
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertEquals

class NextFromStartTest {
    @Test
    fun `the example turns a start reply into the next request of the same session`() {
        val output = ByteArrayOutputStream()
        val (stdin, stdout) = System.`in` to System.out
        try {
            System.setIn(ByteArrayInputStream(START_RESPONSE_HEX.toByteArray()))
            System.setOut(PrintStream(output, true))
            main()
        } finally {
            System.setIn(stdin)
            System.setOut(stdout)
        }
        // 0a0173 1a0163 is a next request holding only session "s" and continuation token "c",
        // both taken from the reply.
        assertEquals("next request hex: 0a01731a0163", output.toString().lines().last { it.isNotEmpty() })
    }
}
