/*
 * Sends real HTTP requests through DravoroHttpUtils to an in-process JDK HttpServer and checks
 * what arrives. It covers the common headers, the HMAC signature, form, JSON and multipart bodies,
 * and the server clock and session cookie carried onto later requests. Every reply carries success
 * JSON, an X-TimeStamp a day ahead of the device clock, and a JSESSIONID cookie. send blocks until
 * the success callback, and the server's handler queues each request for the test thread to poll
 * in order.
 */
package com.dravoro.partner.network

import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.bean.DravoroBaseBean
import com.dravoro.partner.bean.net.MerchantSetEnyity
import com.dravoro.partner.net.DravoroHttpUtils
import com.dravoro.partner.net.DravoroResponse
import com.dravoro.partner.utils.CommonUtil
import com.dravoro.partner.utils.HMApi
import com.lidroid.xutils.exception.HttpException
import com.lidroid.xutils.http.RequestParams
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestTest {
    /**
     * The parts of one request the checks need: raw URI, headers and body as text.
     */
    private class Seen(val uri: URI, val headers: Headers, val body: String)

    /**
     * One day ahead, so any time within 60 seconds of it can only come from the server's reply and
     * not from the device clock.
     */
    private val serverClock = System.currentTimeMillis() + 86_400_000
    /**
     * Filled on the server's thread and polled by the test, with a five-second timeout on each
     * poll.
     */
    private val seen = LinkedBlockingQueue<Seen>()
    /**
     * Port 0 lets the OS pick a free port, read back later through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Every path is handled alike: the request is recorded, then success is returned with the
        // clock and cookie headers.
        createContext("/") { ex ->
            seen.add(Seen(ex.requestURI, ex.requestHeaders, ex.requestBody.readBytes().decodeToString()))
            ex.responseHeaders.add("X-TimeStamp", serverClock.toString())
            ex.responseHeaders.add("Set-Cookie", "JSESSIONID=session-1; Path=/")
            val reply = """{"success":true,"result":{}}""".toByteArray()
            // The content length is sent up front, matching the reply's byte count.
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        NetworkTestSupport.reset()
        AppTestSupport.resetSingletons()
    }

    @Test
    fun requestsAreSignedAndKeepTheServerClockAndSessionCookie() {
        // loginAs returns the token that each request is expected to carry.
        val token = AppTestSupport.loginAs()
        // "localhost" goes through DravoroDns, which asks the system for hosts it has no resolver for.
        val base = "http://localhost:${server.address.port}/v1/merchantserv/"
        send { DravoroHttpUtils.get(base + "app/review_list", RequestParams().apply { addQueryStringParameter("page", "2") }, it) }
        send { DravoroHttpUtils.post(base + "pushtoken/update", RequestParams().apply { addBodyParameter("type", "1"); addBodyParameter("uuid", "a b") }, it) }
        send { DravoroHttpUtils.post(base + "user/merchant/set", HMApi.createParamsJson(MerchantSetEnyity(1001)), it) }
        // send waits for each reply, so the three requests arrive in send order: GET, form, then
        // JSON.
        val (get, form, json) = List(3) { seen.poll(5, TimeUnit.SECONDS)!! }

        for (request in listOf(get, form, json)) {
            val h = request.headers
            assertEquals(token, h.getFirst("Token"))
            assertEquals(listOf("android", CommonUtil.getDeviceId(), CommonUtil.getDeviceId(), "2", "1.2"),
                listOf(h.getFirst("X-Platform"), h.getFirst("X-DeviceID"), h.getFirst("_pt"), h.getFirst("Access-Type"), h.getFirst("version")))
            // Signed text is the sent timestamp, "android", the device id twice, ":" and the port,
            // the raw path, "?" and the raw query, then the body. The GET's body is empty.
            val signed = h.getFirst("X-TimeStamp") + "android" + CommonUtil.getDeviceId() + CommonUtil.getDeviceId() +
                ":" + server.address.port + request.uri.rawPath + "?" + request.uri.rawQuery + request.body
            assertEquals(hmac(signed), h.getFirst("X-Signature"))
        }
        // Exactly one parameter comes before page=2 in the query.
        assertEquals("page=2", get.uri.rawQuery.substringAfter("&"))
        // The space in "a b" is form-encoded as "+".
        assertEquals("type=1&uuid=a+b", form.body)
        assertTrue(form.headers.getFirst("Content-Type")!!.startsWith("application/x-www-form-urlencoded"))
        // MerchantSetEnyity(1001) serializes with merchant_id first, followed by more fields.
        assertTrue(json.body.startsWith("""{"merchant_id":1001,"""))
        assertTrue(json.headers.getFirst("Content-Type")!!.startsWith("application/json"))
        // The first reply's clock and session cookie go out with the next requests.
        for (later in listOf(form, json)) {
            assertEquals("JSESSIONID=session-1", later.headers.getFirst("Cookie"))
            assertTrue(Math.abs(later.headers.getFirst("X-TimeStamp")!!.toLong() - serverClock) < 60_000)
            // The _t query parameter carries the server-based time as well.
            assertTrue(Math.abs(later.uri.rawQuery.substringAfter("_t=").substringBefore("&").toLong() - serverClock) < 60_000)
        }
        // Another host does not get that session cookie.
        send { DravoroHttpUtils.get("http://127.0.0.1:${server.address.port}/v1/merchantserv/app/review_list", it) }
        assertEquals(null, seen.poll(5, TimeUnit.SECONDS)!!.headers.getFirst("Cookie"))
    }

    @Test
    fun uploadsSendTheFormFieldsWithTheFiles() {
        AppTestSupport.loginAs()
        // A temp file with known text, so the multipart body can be searched for its content.
        val photo = File.createTempFile("photo", ".txt").apply { writeText("photo-bytes") }
        send { DravoroHttpUtils.post("http://localhost:${server.address.port}/v1/merchantserv/feedback",
            RequestParams().apply { addBodyParameter("feedback", "slow page"); addBodyParameter("image", photo) }, it) }
        val body = seen.poll(5, TimeUnit.SECONDS)!!.body
        // Both the text field and the file are sent as named parts of one body.
        assertTrue(body.contains("name=\"feedback\"") && body.contains("slow page"))
        assertTrue(body.contains("name=\"image\"") && body.contains("photo-bytes"))
    }

    /**
     * Runs one request and waits for its success callback. The failure callback throws an
     * AssertionError carrying the message.
     */
    private fun send(request: (DravoroResponse<DravoroBaseBean>) -> Unit) {
        var done = false
        request(object : DravoroResponse<DravoroBaseBean>(DravoroBaseBean::class.java, null) {
            override fun onSuccess(serverResponse: DravoroBaseBean) { done = true }
            override fun onFailed(arg0: HttpException, arg1: String) = throw AssertionError(arg1)
        })
        AppTestSupport.waitFor("reply") { done }
    }

    private fun hmac(text: String): String {
        // HMAC-SHA256 of the text under the test's signing key, written as lowercase hex with two
        // characters per byte.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("YOUR_SIGN_KEY".toByteArray(), "HmacSHA256")) }
        return mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
