// Stand-in for the pbandk runtime, which no registry here serves: only the members this
// repository calls.
package pbandk

/**
 * A field that the message's descriptor does not know: every occurrence of it as it stood on the
 * wire, tag included, so that it is written back byte for byte.
 */
class UnknownField(val fieldNum: Int, val encoded: ByteArray) {
    override fun equals(other: Any?): Boolean = other is UnknownField && fieldNum == other.fieldNum && encoded.contentEquals(other.encoded)
    override fun hashCode(): Int = 31 * fieldNum + encoded.contentHashCode()
    override fun toString(): String = "UnknownField(fieldNum=$fieldNum, encoded=${encoded.joinToString("") { "%02x".format(it) }})"
}
