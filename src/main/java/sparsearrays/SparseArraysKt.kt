/*
 * Adds forEach-style iteration to three Android sparse array types, visiting entries by index in
 * ascending key order and passing each key and value to an inline action. Each loop records the
 * size up front and throws ConcurrentModificationException if the size has changed before the next
 * entry is read.
 */
package sparsearrays

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import java.util.ConcurrentModificationException

inline fun <E> SparseArray<E>.forEachSparseArray(action: (key: Int, value : E) -> Unit) {
    val size = this.size()
    var index: Int = 0
    // An empty array has size 0, so the check 0 <= -1 fails and the action never runs.
    while (index <= size - 1) {
        // Only a change in entry count is caught, so replacing an existing key's value passes. For
        // example, with 3 entries, a removal during the action at index 0 throws at index 1.
        if (size != this.size()) {
            throw ConcurrentModificationException()
        }
        val key = keyAt(index)
        val value = valueAt(index)

        action(key, value)

        // The loop returns right after the last action, so a removal made inside that final call
        // is not detected.
        if (index == size - 1) {
            return
        }
        index++
    }
}

inline fun SparseBooleanArray.forEachSparseBooleanArray(action: (key: Int, value : Boolean) -> Unit) {
    val size = this.size()
    var index: Int = 0
    while (index <= size - 1) {
        if (size != this.size()) {
            throw ConcurrentModificationException()
        }
        val key = keyAt(index)
        val value = valueAt(index)

        action(key, value)

        if (index == size - 1) {
            return
        }
        index++
    }
}

inline fun SparseIntArray.forEachSparseIntArray(action: (key: Int, value : Int) -> Unit) {
    val size = this.size()
    var index: Int = 0
    while (index <= size - 1) {
        if (size != this.size()) {
            throw ConcurrentModificationException()
        }
        val key = keyAt(index)
        val value = valueAt(index)

        action(key, value)

        if (index == size - 1) {
            return
        }
        index++
    }
}
