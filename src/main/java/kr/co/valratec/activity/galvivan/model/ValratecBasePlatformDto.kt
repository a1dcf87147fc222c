/*
 * Subclasses inherit the parsed error field.
 */
package kr.co.valratec.activity.galvivan.model

import com.google.gson.annotations.SerializedName

abstract class ValratecBasePlatformDto {

    @SerializedName(value = "error")
    var error: ValratecBasePlatformDtoErrorVO? = null
        /**
         * Gson sets the field reflectively, bypassing this setter.
         */
        private set
}
