/*
 * No methods: the listener only casts the generated component to this type.
 */
package kr.co.valratec.activity.eventbanner;

public interface EventBannerListActivity_GeneratedInjector {
}
