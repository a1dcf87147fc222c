/*
 * No methods: the listener only casts the generated component to this type.
 */
package kr.co.valratec.activity.home;

public interface AppInfoMarketingActivity_GeneratedInjector {
}
