package kr.co.valratec.data.datasource.remote

// 약관(Term) Data Source
interface TermDataSource {

}
