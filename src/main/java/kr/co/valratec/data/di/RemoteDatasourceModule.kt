/*
 * Holds only an empty class declaration, with no members or behavior.
 */
package kr.co.valratec.data.di

class RemoteDatasourceModule
