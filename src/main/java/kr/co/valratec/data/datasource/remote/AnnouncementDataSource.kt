package kr.co.valratec.data.datasource.remote

//공지 사항(Announcement) Data Source
interface AnnouncementDataSource {

}
