package kr.co.valratec.data.datasource.remote

import kr.co.valratec.data.api.HomeV8Service

//V8 홈화면 Data Source Impl
class HomeV8DataSourceImpl(
    private val homeV8Service: HomeV8Service
) : HomeV8DataSource {

}
