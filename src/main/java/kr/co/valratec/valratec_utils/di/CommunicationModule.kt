/*
 * Hilt module installed in the singleton component; it declares no bindings.
 */
package kr.co.valratec.valratec_utils.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CommunicationModule {

}
