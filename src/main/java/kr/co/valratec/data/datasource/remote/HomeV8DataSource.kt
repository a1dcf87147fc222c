package kr.co.valratec.data.datasource.remote

//홈화면(HomeV8) Data Source
interface HomeV8DataSource {

}
