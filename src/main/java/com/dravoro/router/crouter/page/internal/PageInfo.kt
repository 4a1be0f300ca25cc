/*
 * Holds a page class and its interceptors. Equality and hashing compare the array's contents, not
 * its identity, so two PageInfo built from equal arrays match.
 */
package com.dravoro.router.crouter.page.internal

import com.dravoro.router.crouter.page.IPageInterceptor

data class PageInfo(
    val pageClass: Class<*>,
    val pageInterceptors: Array<IPageInterceptor>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PageInfo

        if (pageClass != other.pageClass) return false
        // Two different arrays holding the same interceptors in the same order count as equal.
        if (!pageInterceptors.contentEquals(other.pageInterceptors)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageClass.hashCode()
        result = 31 * result + pageInterceptors.contentHashCode()
        return result
    }
}
