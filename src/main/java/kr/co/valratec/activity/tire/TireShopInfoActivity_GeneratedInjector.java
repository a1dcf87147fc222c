/*
 * Empty interface with no methods; it only declares a type.
 */
package kr.co.valratec.activity.tire;

public interface TireShopInfoActivity_GeneratedInjector {
}
