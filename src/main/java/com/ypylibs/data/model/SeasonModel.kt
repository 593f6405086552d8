/*
 * Carries a season between screens as a Parcelable, writing and reading its six fields in the same
 * order.
 */
package com.ypylibs.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One season of a show; travels in Bundles under "model".
 */
class SeasonModel(
    var id: Long = 0L,
    var name: String? = null,
    var artWork: String? = null,
    var numEpisode: Long = 0L,
    var des: String? = null,
    var img: String? = null
) : Parcelable {

    /**
     * Must read in writeToParcel's order. Strings come back null wherever null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(), parcel.readString(), parcel.readString(),
        parcel.readLong(), parcel.readString(), parcel.readString()
    )

    /**
     * A new field has to be added both here and in the parcel constructor, at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(artWork)
        dest.writeLong(numEpisode)
        dest.writeString(des)
        dest.writeString(img)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SeasonModel> {
            override fun createFromParcel(parcel: Parcel) = SeasonModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SeasonModel>(size)
        }
    }
}
