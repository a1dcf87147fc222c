package kr.co.valratec.model.vo.homeview.item

import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

// The parts of HomeViewItemRepairVO. The app reads none of their fields, so they carry none.

class imgBigVO : ValratecVO()

class whyNotExtVO : ValratecVO()

class shopListVO : ValratecVO()

class reservationVO : ValratecVO()

class reviewVO : ValratecVO()

class buttonVO : ValratecVO()

class reqProgressVO : ValratecVO()

class allProgressVO : ValratecVO()
