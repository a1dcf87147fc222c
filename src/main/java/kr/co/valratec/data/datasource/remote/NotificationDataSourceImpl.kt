package kr.co.valratec.data.datasource.remote

// 알림(Notification) Data Source Impl
class NotificationDataSourceImpl : NotificationDataSource {

}
