/*
 * Abstract base whose subclasses inherit an error read from code, msg and extra_data keys.
 */
package kr.co.valratec.activity.galvivan.model

import com.google.gson.annotations.SerializedName

abstract class ValratecBaseV3Dto {

    @SerializedName(value = "error")
    var error: ValratecBaseV3DtoErrorVO? = null
        private set
}
