// Stand-in for the pbandk runtime, which no registry here serves: only the members this
// repository calls.
package pbandk

object ListWithSize {
    /**
     * Collects the elements of a repeated field while a message is decoded.
     */
    class Builder<T> : ArrayList<T>() {
        companion object {
            fun <T> fixed(builder: Builder<T>?): List<T> = builder?.toList() ?: emptyList()
        }
    }
}
