package kr.co.valratec.activity.estimation

import backend.LocalBackend
import com.google.gson.JsonObject
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kr.co.valratec.TestSession

/** Test set-up for the repair-quote screens: a signed-in member's estimation request and a shop's quote for it. */
object RepairQuotes {

    /** A quote as GET /v2/estimation/{estid} gives it (the JSON the screens get as KEY_ESTIMATION). */
    class Quote(val token: String, val reqid: String, val estid: String, val json: JsonObject)

    /**
     * Signs in with [kakaoToken], registers a car, sends an estimation request with one photo and
     * lets seed shop 701 answer it with a quote.
     */
    fun quote(kakaoToken: String): Quote {
        val token = TestSession.signIn(kakaoToken).accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        val fileid = upload(token)
        val req = TestSession.call("POST", "v2/estimationReq", token,
            "{\"fileid\":[\"$fileid\"],\"etcdesc\":\"앞범퍼 긁힘\",\"phonenumber\":\"01000000000\"}")
        val reqid = req.get("reqid").asString
        val estid = LocalBackend.get().addEstimation(reqid, "701", "앞범퍼 판금·도장")
        return Quote(token, reqid, estid, TestSession.call("GET", "v2/estimation/$estid", token))
    }

    /** Uploads a one-pixel PNG as the app's photo upload does (multipart POST /v2/fileObject); returns its file id. */
    private fun upload(token: String): String {
        val png = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
        val boundary = "test-boundary"
        val c = URL("https://${LocalBackend.start()}/v2/fileObject").openConnection() as HttpsURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token")
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        c.outputStream.use {
            it.write("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"car.png\"\r\nContent-Type: image/png\r\n\r\n".toByteArray())
            it.write(png)
            it.write("\r\n--$boundary--\r\n".toByteArray())
        }
        val answer = c.inputStream.bufferedReader().use { it.readText() }
        return com.google.gson.JsonParser.parseString(answer).asJsonObject.get("fileid").asString
    }
}
