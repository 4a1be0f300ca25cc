/*
 * Carries a route name and optional Serializable arguments, and implements Parcelable so both can
 * be written into and rebuilt from a Parcel.
 */
package com.dravoro.flutter.astronomia

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class RouteSettings(val routeName: String, val arguments: Serializable?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(routeName)
        parcel.writeSerializable(arguments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RouteSettings> {
        override fun createFromParcel(parcel: Parcel): RouteSettings {
            // Fields are read back in the order writeToParcel wrote them. The !! relies on the
            // name having been written as non-null.
            return RouteSettings(parcel.readString()!!, parcel.readSerializable())
        }

        override fun newArray(size: Int): Array<RouteSettings?> {
            return arrayOfNulls(size)
        }
    }
}
