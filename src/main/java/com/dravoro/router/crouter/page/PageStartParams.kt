/*
 * Lets page start parameters travel inside a Parcel by writing a count and then each key and value
 * in map order. createFromParcel reads them back in that same order.
 */
package com.dravoro.router.crouter.page

import android.os.Parcel
import android.os.Parcelable

data class PageStartParams(
    val paramsMap: MutableMap<String, Any?> = mutableMapOf()
):Parcelable{
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many key/value pairs to read; two entries
        // give 2, then key1, value1, key2, value2.
        dest.writeInt(paramsMap.size)
        paramsMap.forEach {
            dest.writeString(it.key)
            // Each value must be a type that Parcel.writeValue can write.
            dest.writeValue(it.value)
        }
    }
    companion object CREATOR : Parcelable.Creator<PageStartParams> {
        override fun createFromParcel(source: Parcel): PageStartParams {
            val size = source.readInt()
            // A LinkedHashMap keeps the entries in the order they were written.
            val map = LinkedHashMap<String?, Any?>(size)
            for (i in 0 until size){
                // The class's own class loader is passed so that custom Parcelable values can be
                // rebuilt.
                map[source.readString()] = source.readValue(PageStartParams::class.java.classLoader)
            }
            @Suppress("UNCHECKED_CAST")
            return PageStartParams(map as MutableMap<String, Any?>)
        }
        override fun newArray(size: Int): Array<PageStartParams?> {
            return arrayOfNulls(size)
        }
    }
}
