/*
 * Holds one redemption result as nullable string fields, which fromJson fills from a map sent from
 * Dart. RedeemableUnitInfoBean pairs a unit name with a count, and both classes implement
 * Serializable.
 */
package com.dravoro.flutter.sunmi_print

import java.io.Serializable

class PrintResultBean : Serializable {

    var activity_name: String? = null
    var package_name: String? = null
    var booking_reference_number: String? = null
    var merchant_user_name: String? = null
    var redeem_time: String? = null
    var voucher_code: String? = null
    var activity_time_zone: String? = null
    var merchant_time_zone: String? = null

    class RedeemableUnitInfoBean : Serializable {
        var unit_name: String? = null
        var unit_count = 0
    }

    companion object {
        /**
         * Keys are looked up by their exact snake_case names, so a missing key leaves that field
         * null, and any key outside the eight listed is ignored.
         */
        fun fromJson(map: Map<String, String?>): PrintResultBean {
            val printResultBean = PrintResultBean()
            printResultBean.activity_name = map["activity_name"]
            printResultBean.package_name = map["package_name"]
            printResultBean.booking_reference_number = map["booking_reference_number"]
            printResultBean.merchant_user_name = map["merchant_user_name"]
            printResultBean.redeem_time = map["redeem_time"]
            printResultBean.voucher_code = map["voucher_code"]
            printResultBean.activity_time_zone = map["activity_time_zone"]
            printResultBean.merchant_time_zone = map["merchant_time_zone"]
            return printResultBean
        }
    }
}
