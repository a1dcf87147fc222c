package kr.co.valratec.data.datasource.remote

// 푸시(Push) Data Source
interface PushDataSource {

}
