/*
 * Carries two optional strings, from and funcName, both null unless passed.
 */
package kr.co.valratec.model.vo.impl

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class ShowSelectMyCarDialogParamVO(val from: String? = null, val funcName: String? = null) : ValratecVO()
