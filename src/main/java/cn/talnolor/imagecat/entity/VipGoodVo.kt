/*
 * Holds one purchasable VIP item and carries it between Android components as a Parcelable.
 * writeToParcel writes the nine properties in a fixed order, and CREATOR reads them back in that
 * same order into a new instance made by the no-argument constructor.
 */
package cn.talnolor.imagecat.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A VIP good from /pay/items.htm. payType lists its pay types separated by commas. Properties, not
 * constructor parameters, so that fastjson fills isMultiPay from "multiPay" through its setter.
 */
class VipGoodVo : Parcelable {
    var id: Int = 0
    var itemTitle: String = ""
    var priceYuan: String = ""
    var promotionDesc: String = ""
    var jiaobiao: String = ""//角标
    var description: String = ""
    var loopPay: Int = 0//>0 自动续费
    var payType: String = ""
    var isMultiPay: Boolean = false

    /**
     * The write order here must match the read order in createFromParcel field by field. Swapping
     * two writes of the same type would silently mix up their values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(itemTitle)
        dest.writeString(priceYuan)
        dest.writeString(promotionDesc)
        dest.writeString(jiaobiao)
        dest.writeString(description)
        dest.writeInt(loopPay)
        dest.writeString(payType)
        // Parcel has no boolean write here, so the flag travels as 1 or 0 and is restored by
        // comparing with 1.
        dest.writeInt(if (isMultiPay) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VipGoodVo> {
        override fun createFromParcel(source: Parcel) = VipGoodVo().apply {
            id = source.readInt()
            // readString can return null. orEmpty keeps the property non-null and turns a null
            // into "".
            itemTitle = source.readString().orEmpty()
            priceYuan = source.readString().orEmpty()
            promotionDesc = source.readString().orEmpty()
            jiaobiao = source.readString().orEmpty()
            description = source.readString().orEmpty()
            loopPay = source.readInt()
            payType = source.readString().orEmpty()
            isMultiPay = source.readInt() == 1
        }

        /**
         * Used by Parcel to build typed arrays. Slots start null until filled.
         */
        override fun newArray(size: Int) = arrayOfNulls<VipGoodVo>(size)
    }
}
