package com.dravoro.router.parsetree.internal

/**
 * A list kept in priority order, highest first. Elements of equal priority keep the order in which
 * they were added.
 */
internal class PriorityList<E> : AbstractList<E>() {
    private val entries = mutableListOf<Pair<E, Int>>()

    override val size: Int
        get() = entries.size

    override fun get(index: Int): E = entries[index].first

    fun addElement(element: E, priority: Int): Boolean {
        val index = entries.indexOfFirst { it.second < priority }
        entries.add(if (index == -1) entries.size else index, element to priority)
        return true
    }
}
