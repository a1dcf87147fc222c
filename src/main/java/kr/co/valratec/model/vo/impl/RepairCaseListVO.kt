/*
 * Holds one page of repair case items, an error string and a lastPage flag.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

data class RepairCaseListVO(
    val error: String,
    val result: Result
) : ValratecVO() {
    data class Result(
        val list: List<RepairCaseItemVO>?,
        val lastPage: Boolean
    )
}
