/*
 * Holds data through a soft reference, which the garbage collector may clear, and records its
 * creation time in milliseconds.
 */
package kr.co.valratec.activity.home.fragment

import java.lang.ref.SoftReference
import java.util.Date

/**
 * 데이터 참조
 */
class DataReference<T>(data: T) : SoftReference<T>(data) {
    val createdAt = Date().time
}
