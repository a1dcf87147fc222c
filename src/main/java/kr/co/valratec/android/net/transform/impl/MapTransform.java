/*
 * Abstract class with no members, serving only as a type.
 */
package kr.co.valratec.android.net.transform.impl;

public abstract class MapTransform {
}
