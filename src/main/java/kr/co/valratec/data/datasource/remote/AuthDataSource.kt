package kr.co.valratec.data.datasource.remote

//인증(Auth) Data Source
interface AuthDataSource {

}
