/*
 * Lists the four ways a user can sign in, including as a non-member.
 */
package kr.co.valratec.constant

enum class LoginMethod {
    Naver, Kakao, Apple, NoneMember
}
