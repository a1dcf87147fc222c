// Stand-in for the IMQA agent's Volley stack: Volley's own HurlStack, unmeasured.
package io.ralvotro.core.http;

import com.android.volley.toolbox.HurlStack;

public class IMQAHurlStack extends HurlStack {
}
