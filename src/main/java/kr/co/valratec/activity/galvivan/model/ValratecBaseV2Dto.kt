/*
 * Abstract base whose subclasses inherit a privately set error with error_code, error_msg and
 * extra_data.
 */
package kr.co.valratec.activity.galvivan.model

import com.google.gson.annotations.SerializedName

abstract class ValratecBaseV2Dto {

    @SerializedName(value = "error")
    var error: ValratecBaseV2DtoErrorVO? = null
        private set
}
