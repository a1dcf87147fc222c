package kr.co.valratec.model.vo

import kr.co.valratec.data.model.beforeV8.legacy.ErrorVO

/**
 * API Wrapper Model
 */
class ApiWrapperVO<T>(
        var error: ErrorVO?,
        var result: T?
)
