/*
 * Carries a movie between screens as a Parcelable. The parcel holds the constructor fields in
 * declaration order, with a sentinel standing in for a missing date.
 */
package com.ypylibs.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * One movie, or an episode opened as one. strDate and strViewCount are the display texts that
 * the detail screen computes; they are not parcelled.
 */
class MovieModel(
    var id: Long = 0L,
    var title: String? = null,
    var link: String? = null,
    var createdAt: Date? = null,
    var views: Long = 0L,
    var des: String? = null,
    var img: String? = null,
    var isFavorite: Boolean = false
) : Parcelable {
    var strDate: String? = null
    var strViewCount: String? = null

    /**
     * Reads must follow writeToParcel's order exactly; any mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(), parcel.readString(), parcel.readString(),
        parcel.readLong().let { if (it == NO_DATE) null else Date(it) },
        parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(link)
        // A null date is written as NO_DATE and read back as null. A real date at Long.MIN_VALUE
        // milliseconds would also come back null.
        dest.writeLong(createdAt?.time ?: NO_DATE)
        dest.writeLong(views)
        dest.writeString(des)
        dest.writeString(img)
        // isFavorite travels as 1 or 0.
        dest.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        private const val NO_DATE = Long.MIN_VALUE

        @JvmField
        val CREATOR = object : Parcelable.Creator<MovieModel> {
            override fun createFromParcel(parcel: Parcel) = MovieModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MovieModel>(size)
        }
    }
}
