/*
 * Empty marker type; casting the sub-model list fragment's component to it checks that component's
 * type.
 */
package kr.co.valratec.activity.fenvinia;

public interface FenviNiaSubModelListFragment_GeneratedInjector {
}
