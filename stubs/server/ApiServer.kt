/*
 * Stand-in for the app's backend (https://api.service.example/), a server that cannot be had here.
 * A small HTTP server on 127.0.0.1 that speaks the app's protocol: form POSTs with a `token` header,
 * answered with {"code":0,"msg":"ok","data":...}. All state is in memory and comes from requests.
 */
package server

import com.altavo.xmjsqrj.helper.model.CheckAppBean
import com.altavo.xmjsqrj.helper.model.ExpireBean
import com.altavo.xmjsqrj.helper.model.InitBean
import com.altavo.xmjsqrj.helper.model.LineData
import com.altavo.xmjsqrj.helper.model.LineDetailBean
import com.altavo.xmjsqrj.helper.model.LineNewBean
import com.altavo.xmjsqrj.helper.model.OrderBean
import com.altavo.xmjsqrj.helper.model.StartBean
import com.altavo.xmjsqrj.helper.model.TokenBean
import com.altavo.xmjsqrj.helper.model.UserInfoBean
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import config.AppConfig
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

/**
 * Started in-process: [start] returns the base URL and points `app.baseUrl` at it; [stop] ends it.
 * Error codes: 401 no or unknown token, 404 unknown call, 1001 wrong account or password,
 * 1002 wrong code, 1003 no such account, 1004 no such line, 1005 no such session, 1006 bad field.
 */
object ApiServer {
    private class Line(val id: Int, val name: String, val ip: String, val port: Int, val ping: Int)

    /** The lines this server offers (its own configuration). */
    private val LINES = listOf(
        Line(1, "香港 01", "203.0.113.10", 1194, 38),
        Line(2, "日本 01", "203.0.113.20", 1194, 56),
        Line(3, "新加坡 01", "203.0.113.30", 1195, 72)
    )

    private class Account(val id: Int, val uuid: String) {
        var phone = ""
        var password = ""
        var real = 0
        /** Membership end; null when the account never had VIP. */
        var until: LocalDateTime? = null
        val orders = mutableListOf<OrderBean>()

        fun isVip() = until?.isAfter(LocalDateTime.now()) == true
        fun isExpired() = until?.isAfter(LocalDateTime.now()) == false
    }

    private class Session(val account: Int, val ip: String) {
        var down = 0L
        var up = 0L
    }

    private class Fail(val code: Int, msg: String) : Exception(msg)

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val accounts = LinkedHashMap<Int, Account>()
    private val tokens = HashMap<String, Account>()
    private val codes = HashMap<String, String>()
    private val sessions = HashMap<String, Session>()
    private var nextId = 10001
    /** The newest released app version (see [publishVersion]); 0 while none is. */
    private var published = 0
    private var server: HttpServer? = null
    private var port = 0
    private var base = ""

    /** Drawn when the server object loads, so no request waits on the first use of java.awt. */
    private val png: ByteArray = run {
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        image.graphics.apply { color = Color(0x2E, 0x7D, 0xF6); fillRect(0, 0, 16, 16); dispose() }
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private val apk: ByteArray by lazy { ByteArray(64 * 1024) { (it * 31 + 7).toByte() } }

    /**
     * Empties the state and returns the base URL; starts the server when it is not running (again
     * on the last port when it is free, since the app reads the base URL once).
     */
    @Synchronized
    fun start(): String {
        accounts.clear(); tokens.clear(); codes.clear(); sessions.clear(); published = 0
        server?.let { return base }
        val http = runCatching { HttpServer.create(InetSocketAddress("127.0.0.1", port), 0) }
            .getOrElse { HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0) }
        http.createContext("/") { handle(it) }
        // One thread a request: an image fetch does not hold up the API calls behind it.
        http.executor = Executors.newCachedThreadPool()
        http.start()
        server = http
        port = http.address.port
        base = "http://127.0.0.1:$port/"
        System.setProperty("app.baseUrl", base)
        return base
    }

    /** Stops outside the lock: stop(0) waits for the request in hand, which may wait for the lock. */
    fun stop() {
        synchronized(this) { server.also { server = null } }?.stop(0)
    }

    /** Releases app [version]: `api/app/check` offers it, with its text and apk, from now on. */
    @Synchronized
    fun publishVersion(version: Int) {
        published = version
    }

    /** The code last sent to a phone number or email, or null. */
    @Synchronized
    fun lastCode(number: String): String? = codes[number]

    /** Gives an account (its id or phone) VIP until [until]; a past date makes it expired. */
    @Synchronized
    fun makeVip(account: String, until: LocalDateTime = LocalDateTime.now().plusDays(30)) {
        find(account).until = until
    }

    @Synchronized
    fun addOrder(account: String, title: String, money: Double, payType: String) {
        find(account).orders.add(OrderBean(title, money, payType, LocalDateTime.now().format(time)))
    }

    /** The last (down, up) that `api/line/update` recorded for a session, or null. */
    @Synchronized
    fun traffic(sessionId: String): Pair<Long, Long>? = sessions[sessionId]?.let { it.down to it.up }

    private fun find(key: String): Account =
        requireNotNull(accounts.values.firstOrNull { it.id.toString() == key || it.phone == key }) {
            "no account $key"
        }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        try {
            when {
                path.startsWith("api/") -> {
                    val form = form(String(ex.requestBody.readBytes(), Charsets.UTF_8))
                    val ip = ex.remoteAddress.address.hostAddress
                    val answer = try {
                        val headers = ex.requestHeaders
                        val data = synchronized(this) {
                            api(path, form, headers.getFirst("token"), ip, headers.getFirst("version"))
                        }
                        mapOf("code" to 0, "msg" to "ok", "data" to data)
                    } catch (e: Fail) {
                        mapOf("code" to e.code, "msg" to e.message, "data" to null)
                    }
                    send(ex, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
                }
                path.startsWith("h5/") -> send(ex, "text/html; charset=utf-8", page(path.removePrefix("h5/")))
                path.startsWith("img/") -> send(ex, "image/png", png)
                path == "download/app.apk" -> send(ex, "application/vnd.android.package-archive", apk)
                else -> ex.sendResponseHeaders(404, -1)
            }
        } finally {
            ex.close()
        }
    }

    private fun api(path: String, f: Map<String, String>, token: String?, ip: String, version: String?): Any? = when (path) {
        "api/app/init" -> InitBean(
            "${base}h5/buy", "09:00-21:00", "support@service.example", "off",
            "com.android.vending,com.google.android.gms"
        )
        // Nothing newer than the app's own version until one is published.
        "api/app/check" -> maxOf(published, version?.toIntOrNull() ?: 0).let {
            CheckAppBean(it, "1.0.$it", "修复已知问题，提升连接稳定性。", "${base}download/app.apk")
        }
        "api/token/uuid" -> {
            val uuid = need(f, "uuid")
            issue(accounts.values.firstOrNull { it.uuid == uuid } ?: Account(nextId++, uuid).also { accounts[it.id] = it })
        }
        "api/token/login" -> {
            val name = need(f, "phone")
            val password = need(f, "password")
            issue(
                accounts.values.firstOrNull { it.phone == name && it.password == password }
                    ?: throw Fail(1001, "账号或密码错误")
            )
        }
        "api/token/refresh" -> {
            val account = account(token)
            tokens.remove(token)
            issue(account)
        }
        "api/code/sms" -> newCode(decrypt(need(f, "phone")))
        "api/code/email" -> newCode(need(f, "email"))
        "api/user/resetPassword" -> {
            val account = account(token)
            val phone = need(f, "account")
            val password = need(f, "password")
            useCode(phone, f["code"])
            account.phone = phone
            account.password = password
            null
        }
        "api/user/resetPasswordByCode" -> {
            val name = need(f, "account")
            val password = need(f, "password")
            val account = accounts.values.firstOrNull { it.phone == name } ?: throw Fail(1003, "账号不存在")
            useCode(name, f["code"])
            account.password = password
            null
        }
        "api/user/verify" -> {
            val account = account(token)
            val phone = decrypt(need(f, "account"))
            decrypt(need(f, "name"))
            decrypt(need(f, "idcard"))
            useCode(phone, f["code"])
            account.real = 1
            null
        }
        "api/user/info" -> account(token).let {
            UserInfoBean(
                "", it.until?.format(time) ?: "", it.id, ip, it.phone, if (it.isVip()) 1 else 0, it.real,
                "${base}h5/feedback?uid=${it.id}", "${base}img/vip.png", if (it.isVip()) "VIP会员" else "普通用户"
            )
        }
        "api/user/delete" -> {
            val account = account(token)
            accounts.remove(account.id)
            tokens.values.removeAll { it === account }
            null
        }
        "api/user/expire" -> ExpireBean(if (account(token).isExpired()) 1 else 0, "${base}img/expire.png")
        "api/line/list" -> LineNewBean(
            "全部线路",
            LINES.mapTo(mutableListOf()) { LineData(it.id, it.name, "${base}img/line${it.id}.png", it.ping, it.ip) }
        )
        "api/line/detail" -> {
            val line = LINES.firstOrNull { it.id.toString() == f["id"] } ?: throw Fail(1004, "线路不存在")
            LineDetailBean(line.id, line.ip, line.port, config(line))
        }
        "api/line/start" -> {
            val account = account(token)
            val id = UUID.randomUUID().toString()
            sessions[id] = Session(account.id, need(f, "ip"))
            StartBean(id)
        }
        "api/line/update" -> {
            val account = account(token)
            val session = sessions[f["id"]]?.takeIf { it.account == account.id } ?: throw Fail(1005, "会话不存在")
            session.down = number(f, "down")
            session.up = number(f, "up")
            null
        }
        "api/order/list" -> account(token).orders.toList()
        else -> throw Fail(404, "接口不存在")
    }

    private fun account(token: String?): Account =
        token?.let { tokens[it] } ?: throw Fail(401, "请先登录")

    private fun issue(account: Account): TokenBean {
        val token = UUID.randomUUID().toString()
        tokens[token] = account
        return TokenBean(token)
    }

    private fun newCode(number: String): Nothing? {
        codes[number] = "%06d".format(random.nextInt(1_000_000))
        return null
    }

    /** Checks the code kept for [number]; a right code is used up. */
    private fun useCode(number: String, code: String?) {
        if (code.isNullOrEmpty() || codes[number] != code) throw Fail(1002, "验证码错误")
        codes.remove(number)
    }

    private fun need(f: Map<String, String>, name: String): String =
        f[name]?.trim()?.takeIf { it.isNotEmpty() } ?: throw Fail(1006, "参数错误: $name")

    private fun number(f: Map<String, String>, name: String): Long =
        need(f, name).toLongOrNull() ?: throw Fail(1006, "参数错误: $name")

    /** Undoes util.Crypto: Base64, then AES/ECB/PKCS5Padding with the shared key. */
    private fun decrypt(text: String): String = try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(AppConfig.CRYPTO_KEY.toByteArray(), "AES"))
        String(cipher.doFinal(Base64.getDecoder().decode(text)), Charsets.UTF_8)
    } catch (e: Exception) {
        throw Fail(1006, "参数错误")
    }

    private fun config(line: Line) = """
        |client
        |dev tun
        |proto udp
        |remote ${line.ip} ${line.port}
        |resolv-retry infinite
        |nobind
        |persist-key
        |persist-tun
        |cipher AES-256-GCM
        |verb 3
        |""".trimMargin()

    private fun page(name: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$name</title></head><body><h3>$name</h3></body></html>"
            .toByteArray()

    private fun form(body: String): Map<String, String> =
        body.split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            URLDecoder.decode(parts[0], Charsets.UTF_8) to URLDecoder.decode(parts.getOrElse(1) { "" }, Charsets.UTF_8)
        }

    private fun send(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        // No kept-alive connections: none outlives a stop of this server in the app's client.
        ex.responseHeaders.set("Connection", "close")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
