/*
 * Empty marker type; casting a component to it checks the component's type.
 */
package kr.co.valratec.activity.fenvinia;

public interface FenviNiaActivity_GeneratedInjector {
}
