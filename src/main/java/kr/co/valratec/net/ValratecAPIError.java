/*
 * Exception carrying public errorCode and errorMessage fields; toString always reports
 * httpStatusCode as 0.
 */
package kr.co.valratec.net;

public class ValratecAPIError extends Exception {
	public int errorCode;
	public String errorMessage;

	@Override
	public final String toString() {
		return String.format("httpStatusCode:%d, errorCode:%d, errorMessage:%s", 0, errorCode, errorMessage);
	}
}
