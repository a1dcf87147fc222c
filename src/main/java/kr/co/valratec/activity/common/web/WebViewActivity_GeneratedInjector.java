/*
 * No methods: the listener only casts the generated component to this type.
 */
package kr.co.valratec.activity.common.web;

public interface WebViewActivity_GeneratedInjector {
}
