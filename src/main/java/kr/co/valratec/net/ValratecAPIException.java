/*
 * Checked exception holding only a message, thrown when request URL building fails.
 */
package kr.co.valratec.net;

public class ValratecAPIException extends Exception {

	public ValratecAPIException(String message) {
		super(message);
	}
}
