package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.TermService

// 약관(Term) Data Source Impl
class TermDataSourceImpl(
    val termService: TermService
) : TermDataSource {

}
