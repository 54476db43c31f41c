/*
 * Copies a collection's elements into an array without trusting its size: size sets the first
 * capacity, but the copy follows what the iterator actually yields, growing or trimming as needed.
 * collectionToArray builds a new Any? array or returns the shared EMPTY_ARRAY when nothing is
 * yielded; collectionToTypedArray fills the caller's array when it is big enough and otherwise
 * allocates one of the same component type.
 */
package app.util

object CollectionArrays {
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    fun collectionToArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size

        if (size == 0) {
            return EMPTY_ARRAY
        }

        val iterator: Iterator<*> = collection.iterator()

        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }

        var array: Array<Any?> = arrayOfNulls(size)
        var end = 0
        while (true) {
            array[end++] = iterator.next()
            if (end >= array.size) {
                if (!iterator.hasNext()) {
                    return array
                }

                // Grow array by 50%, rounding up, capping at Int.MAX_VALUE - 2.
                val newCapacity = ((end * 3) + 1) ushr 1
                // When growth no longer exceeds end, capacity jumps once to Int.MAX_VALUE - 2; a
                // full array already at that length throws OutOfMemoryError.
                val newLength = if (newCapacity > end) newCapacity else if (end < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
                array = array.copyOf(newLength)
            } else {
                if (!iterator.hasNext()) {
                    // Fewer elements than size were yielded, so the array is trimmed: size 5 with
                    // 3 elements returns length 3.
                    array = array.copyOf(end)
                    return array
                }
            }
        }
    }

    fun collectionToTypedArray(collection: Collection<*>, a: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // Set first element to null and return it.
            if (a.isNotEmpty()) {
                a[0] = null
            }
            return a
        }

        val iterator: Iterator<*> = collection.iterator()

        if (!iterator.hasNext()) {
            // The collection yields no elements: set the first element to null and return it.
            if (a.isNotEmpty()) {
                a[0] = null
            }
            return a
        }

        var result: Array<Any?> = if (size <= a.size) {
            a
        } else {
            // The new array takes a's runtime component type, so passing a String array yields a
            // String array.
            java.lang.reflect.Array.newInstance(a::class.java.componentType!!, size) as Array<Any?>
        }
        var end = 0
        while (true) {
            result[end++] = iterator.next()
            if (end >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }

                // Grow array by 50%, rounding up, capping at Int.MAX_VALUE - 2.
                val newCapacity = ((end * 3) + 1) ushr 1
                val newLength = if (newCapacity > end) newCapacity else if (end < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
                result = result.copyOf(newLength)
            } else {
                if (!iterator.hasNext()) {
                    if (result === a) {
                        // When the caller's array is reused with room to spare, a null after the
                        // last element marks the end: a of length 5 holding 3 elements gets a[3] =
                        // null.
                        a[end] = null
                        return result
                    }
                    return result.copyOf(end)
                }
            }
        }
    }
}
