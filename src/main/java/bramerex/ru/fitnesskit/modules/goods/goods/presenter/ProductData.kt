/*
 * A product or service passed between screens as a Parcelable; writeToParcel and createFromParcel
 * must keep the same field order.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.presenter

import android.os.Parcel
import android.os.Parcelable

/**
 * Товар или услуга клуба
 */
class ProductData(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val price: Float = 0f,
    val imageUrl: String = "",
    val needVerification: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeFloat(price)
        parcel.writeString(imageUrl)
        // The Boolean is written as an int, 1 for true, and read back as readInt() == 1.
        parcel.writeInt(if (needVerification) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProductData> {
        /**
         * Fields are read in the exact order they were written; the !! hold because every string
         * field is non-null when written.
         */
        override fun createFromParcel(parcel: Parcel) = ProductData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readFloat(), parcel.readString()!!, parcel.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<ProductData>(size)
    }
}
