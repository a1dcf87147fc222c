/*
 * A HashMap from String keys to Object values, adding nothing of its own.
 */
package kr.co.valratec.data.networkUtil;

import java.util.HashMap;

public class ValratecAPIRequestData extends HashMap<String, Object> {
}
