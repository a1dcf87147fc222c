/*
 * Empty generic class; RawRequest only checks whether an instance was passed.
 */
package kr.co.valratec.android.net.transform.impl;

public class JSONMappingTransform<T> {
}
