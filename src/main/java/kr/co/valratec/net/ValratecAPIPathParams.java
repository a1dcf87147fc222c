/*
 * Map of placeholder names to values, kept in insertion order, that turns a request path template
 * into a concrete path by filling {name} placeholders and resolving optional [..] segments.
 */
package kr.co.valratec.net;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class ValratecAPIPathParams extends LinkedHashMap<String, String> {
	public final String resolvePath(String path) throws ValratecAPIException {
		// resolve path parameter
		if (path.matches(".*\\{[a-zA-Z_0-9]+\\}.*") == false) {
			return path;
		}
		Set<String> keys = this.keySet();
		Collection<String> vals = this.values();
		// LinkedHashMap keeps keys and values in matching order, so entries at the same array
		// index form one pair.
		String[] placeKeys = new String[keys.size()];
		placeKeys = keys.toArray(placeKeys);
		for (int i = 0; i < placeKeys.length; i++) placeKeys[i] = String.format("{%s}", placeKeys[i]);
		String[] placeValues = new String[vals.size()];
		placeValues = vals.toArray(placeValues);

		try {
			String url = StringUtils.replaceEach(path, placeKeys, placeValues);
			if (url == null) {
				throw new ValratecAPIException("Invalid path(" + path + ")");
			}
			// Optional segments whose placeholder stayed unresolved are dropped before brackets
			// are stripped: with only svcTypeId=3,
			// Coupon?action=couponList[&svcTypeId={svcTypeId}][&oid={oid}] becomes
			// Coupon?action=couponList&svcTypeId=3.
			Pattern patParamString = Pattern.compile("\\[[\\/&][a-zA-Z_0-9]+[\\/=]\\{[a-zA-Z_0-9]+\\}\\]");
			Matcher m = patParamString.matcher(url);
			if (m.find()) {
				url = url.replaceAll("\\[[\\/&][a-zA-Z_0-9]+[\\/=]\\{[a-zA-Z_0-9]+\\}\\]", "");
			}
			m = Pattern.compile("\\[.*\\]").matcher(url);
			if (m.find()) {
				url = url.replaceAll("[\\[\\]]", "");
			}
			return url;
		} catch (IllegalArgumentException paramException) {
			throw new ValratecAPIException("Replace Exception");
		} catch (Exception exception) {
			throw new ValratecAPIException(exception.getMessage());
		}
	}
}
