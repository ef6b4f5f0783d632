// Stand-in for the fitness club's backend: a small HTTP server on this machine, state kept in memory.
package stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One request as a handler sees it. */
class Req(
    val pathParams: Map<String, String>,
    val query: Map<String, String>,
    val body: JsonObject?,
    val token: String?,
    val host: String?
)

/** A handler's answer when the status is not 200. */
class Answer(val status: Int, val body: Any)

/** Handlers return a JsonElement (status 200) or an Answer. */
typealias Handler = (Req) -> Any?

class BackendServer(data: JsonObject) {
    val state: JsonObject = data.deepCopy()
    private val routes = mutableListOf<Triple<String, List<String>, Handler>>()
    private var server: HttpServer? = null

    init {
        route("GET", "settings") { _ ->
            val s = state.getAsJsonObject("settings")
            JsonObject().apply {
                add("version", s.get("version"))
                add("settings", s.get("document"))
            }
        }
        route("POST", "sms/code") { req ->
            val phone = req.body!!.get("phone").asString
            val code = (1000..9999).random().toString()
            obj("smsCodes").addProperty(phone, code)
            println("SMS to $phone: $code")
            JsonObject()
        }
        route("POST", "clubs/{clubId}/login") { req ->
            val phone = req.body!!.get("phone").asString
            val member = members().firstOrNull {
                it.get("phone").asString == phone && it.getAsJsonArray("clubs").contains(JsonPrimitive(req.pathParams["clubId"]!!.toInt()))
            }
            when {
                obj("smsCodes").get(phone)?.asString != req.body.get("code").asString -> Answer(400, err("wrong code"))
                member == null -> Answer(404, err("user not found"))
                else -> JsonObject().apply { listOf("token", "fullName", "imageURL").forEach { add(it, member.get(it)) } }
            }
        }
        route("GET", "images/{name}") { req -> File("stubs/backend/images/${req.pathParams["name"]}").readBytes() }
        route("GET", "clubs/{clubId}/promotions") { req ->
            JsonArray().apply {
                state.getAsJsonArray("promotions").map { it.asJsonObject }.filter { it.get("clubId").asString == req.pathParams["clubId"] }
                    .forEach { add(it.deepCopy().apply { addProperty("imageUrl", "http://${req.host}/images/${get("image").asString}") }) }
            }
        }
        // The member's room with a partner (the club or a trainer), made on the first request
        route("GET", "chat/room") { req ->
            val user = member(req) ?: return@route unauthorized()
            val partner = state.getAsJsonArray("chatUsers").map { it.asJsonObject }.firstOrNull { it.get("id").asString == req.query["partner"] }
                ?: return@route Answer(404, err("user not found"))
            val rooms = state.getAsJsonArray("chatRooms")
            val room = rooms.map { it.asJsonObject }.firstOrNull { it.get("member") == user.get("token") && it.get("partner") == partner.get("id") }
                ?: JsonObject().apply {
                    addProperty("id", rooms.size() + 1)
                    add("member", user.get("token"))
                    add("partner", partner.get("id"))
                    add("messages", JsonArray())
                    rooms.add(this)
                }
            JsonObject().apply { add("roomId", room.get("id")); add("user", partner) }
        }
        route("GET", "chat/rooms/{roomId}/messages") { req ->
            state.getAsJsonArray("chatRooms").map { it.asJsonObject }
                .firstOrNull { it.get("id").asString == req.pathParams["roomId"] && it.get("member").asString == req.token }
                ?.get("messages") ?: unauthorized()
        }
        route("GET", "profile") { req -> member(req) ?: unauthorized() }
        route("GET", "memberships") { req -> member(req)?.get("memberships") ?: unauthorized() }
        route("POST", "memberships/{id}/freeze") { req ->
            val member = member(req) ?: return@route unauthorized()
            member.getAsJsonArray("memberships").map { it.asJsonObject }.firstOrNull { it.get("id").asString == req.pathParams["id"] }
                ?.addProperty("status", "Frozen") ?: return@route Answer(404, err("no such membership"))
            member.get("memberships")
        }
        route("GET", "clubs/{clubId}/cards") { req ->
            JsonObject().apply {
                add("memberships", JsonArray().apply {
                    state.getAsJsonArray("clubCards").filter { it.asJsonObject.get("clubId").asString == req.pathParams["clubId"] }.forEach { add(it) }
                })
            }
        }
        route("GET", "debts") { req -> member(req)?.get("debts") ?: unauthorized() }
        route("POST", "debts/order") { req ->
            val debts = member(req)?.getAsJsonArray("debts") ?: return@route unauthorized()
            JsonObject().apply {
                addProperty("orderId", if (debts.size() == 0) "" else "order-${req.token}-${debts.size()}")
                addProperty("amount", debts.sumOf { it.asJsonObject.get("cost").asDouble })
            }
        }
        route("GET", "deposits") { req -> member(req)?.get("deposits") ?: unauthorized() }
        // Pays from a deposit: the balance must cover the price; a paid debt (or a whole order) is gone
        route("POST", "deposits/{id}/pay") { req ->
            val member = member(req) ?: return@route unauthorized()
            val deposit = member.getAsJsonArray("deposits").map { it.asJsonObject }.firstOrNull { it.get("id").asString == req.pathParams["id"] }
                ?: return@route Answer(404, err("no such deposit"))
            val body = req.body!!
            val price = body.get("price").asDouble
            if (deposit.get("balance").asDouble < price) return@route Answer(402, err("not enough money"))
            deposit.addProperty("balance", deposit.get("balance").asDouble - price)
            deposit.getAsJsonArray("transactions").add(JsonObject().apply {
                addProperty("date", java.time.LocalDate.now().toString())
                addProperty("name", "Оплата")
                addProperty("sum", -price)
            })
            if (body.get("isDebt").asBoolean) {
                val debts = member.getAsJsonArray("debts")
                debts.filter { body.get("orderId").asString.isNotEmpty() || it.asJsonObject.get("documentId") == body.get("serviceId") }
                    .forEach { debts.remove(it) }
            }
            JsonObject()
        }
        // Transactions of one deposit, or of all the member's deposits when none is named
        route("GET", "transactions") { req ->
            val deposits = member(req)?.getAsJsonArray("deposits")?.map { it.asJsonObject } ?: return@route unauthorized()
            JsonArray().apply {
                deposits.filter { req.query["deposit"] in listOf(null, it.get("id").asString) }.forEach { addAll(it.getAsJsonArray("transactions")) }
            }
        }
        route("GET", "verification") { req ->
            member(req)?.let { m -> JsonObject().apply { add("status", m.get("verificationStatus")) } } ?: unauthorized()
        }
        route("GET", "clubs/{clubId}/team") { req ->
            JsonArray().apply { state.getAsJsonArray("team").filter { it.asJsonObject.get("clubId").asString == req.pathParams["clubId"] }.forEach { add(it) } }
        }
        // A lesson's free slots and whether the member may enroll; a lesson that is over has error code 4
        route("GET", "clubs/{clubId}/lessons/{id}/availability") { req ->
            val lesson = lesson(req) ?: return@route Answer(404, err("no such lesson"))
            val over = lesson.get("date").asString < java.time.LocalDate.now().toString()
            // A lesson for card holders needs an active membership
            val noCard = lesson.has("forCardHolders") && member(req)?.getAsJsonArray("memberships")?.any { it.asJsonObject.get("status").asString == "Active" } != true
            JsonObject().apply {
                addProperty("availableSlots", lesson.get("capacity").asInt - lesson.getAsJsonArray("members").size())
                addProperty("shouldHideAppointmentButton", false)
                add("price", lesson.get("price"))
                addProperty("errorMessage", if (over) "Занятие завершено" else if (noCard) "Нужна клубная карта" else "")
                addProperty("errorCode", if (over) 4 else 0)
                addProperty("access", !over && !noCard)
                addProperty("errorMessageFull", if (over) "Занятие уже прошло, записаться на него нельзя"
                    else if (noCard) "На это занятие записываются только владельцы действующей клубной карты" else "")
            }
        }
        route("GET", "lessons/{id}/status") { req ->
            val lesson = lesson(req) ?: return@route Answer(404, err("no such lesson"))
            if (member(req) == null) unauthorized() else JsonObject().apply { addProperty("entry", lesson.getAsJsonArray("members").contains(JsonPrimitive(req.token))) }
        }
        route("POST", "lessons/{id}/records") { req ->
            val lesson = lesson(req) ?: return@route Answer(404, err("no such lesson"))
            val members = lesson.getAsJsonArray("members")
            when {
                member(req) == null -> unauthorized()
                members.contains(JsonPrimitive(req.token)) -> Answer(400, message("Вы уже записаны на это занятие"))
                members.size() >= lesson.get("capacity").asInt -> Answer(409, err("no free slots"))
                else -> JsonObject().also { members.add(req.token) }
            }
        }
        route("DELETE", "lessons/{id}/records") { req ->
            val lesson = lesson(req) ?: return@route Answer(404, err("no such lesson"))
            if (lesson.getAsJsonArray("members").remove(JsonPrimitive(req.token))) JsonObject()
            else Answer(400, message("Вы не записаны на это занятие"))
        }
        route("GET", "personal/services") { req -> member(req)?.get("services") ?: unauthorized() }
        // Trainers who give the service and are free at that date and time
        route("GET", "personal/trainers") { req ->
            JsonArray().apply {
                trainers().filter { it.getAsJsonArray("services").contains(JsonPrimitive(req.query["service"])) && !busy(it, "${req.query["date"]} ${req.query["time"]}") }
                    .forEach { t -> add(JsonObject().apply { listOf("trainerId", "name", "position", "phone", "photo").forEach { add(it, t.get(it)) } }) }
            }
        }
        // An appointment needs a bought service that is paid for and a trainer free at that time
        route("POST", "personal/appointments") { req ->
            val member = member(req) ?: return@route unauthorized()
            val body = req.body!!
            val service = member.getAsJsonArray("services").map { it.asJsonObject }.firstOrNull { it.get("id") == body.get("serviceId") }
            val trainer = trainers().firstOrNull { it.get("trainerId") == body.get("trainerId") } ?: return@route Answer(404, err("no such trainer"))
            when {
                service == null -> Answer(404, err("no service bought"))
                !service.get("paid").asBoolean -> Answer(402, err("payment required"))
                busy(trainer, body.get("dateTime").asString) -> Answer(409, err("trainer is busy"))
                else -> JsonObject().also { trainer.getAsJsonArray("busy").add(body.get("dateTime")) }
            }
        }
        route("GET", "trainers/{id}/services") { req ->
            trainers().firstOrNull { it.get("trainerId").asString == req.pathParams["id"] }?.get("sells") ?: Answer(404, err("no such trainer"))
        }
        route("GET", "payments/available") { _ -> JsonObject().apply { add("available", state.get("cardPaymentAvailable")) } }
        // The card-payment page: card payments are never made here
        route("POST", "payments/card") { _ ->
            JsonObject().apply {
                addProperty("paid", false)
                addProperty("message", "Платёж не проведён: оплата картой недоступна")
            }
        }
        route("POST", "push/token") { req -> member(req)?.apply { add("pushToken", req.body!!.get("token")) } ?: unauthorized() }
        route("PUT", "profile") { req ->
            member(req)?.apply { addProperty("fullName", "${req.body!!.get("firstName").asString} ${req.body.get("lastName").asString}") }
                ?: unauthorized()
        }
    }

    fun obj(name: String): JsonObject = state.getAsJsonObject(name) ?: JsonObject().also { state.add(name, it) }

    fun members(): List<JsonObject> = state.getAsJsonArray("members").map { it.asJsonObject }

    /** The signed-in member: the one whose token the request carries. */
    fun member(req: Req) = members().firstOrNull { it.get("token").asString == req.token }

    private fun unauthorized() = Answer(401, err("unauthorized"))

    private fun lesson(req: Req) = state.getAsJsonArray("lessons").map { it.asJsonObject }.firstOrNull { it.get("id").asString == req.pathParams["id"] }

    private fun trainers() = state.getAsJsonArray("trainers").map { it.asJsonObject }

    private fun busy(trainer: JsonObject, dateTime: String) = trainer.getAsJsonArray("busy").contains(JsonPrimitive(dateTime))

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    /** Adds an endpoint; [pattern] is a path like "members/{id}/cards". */
    fun route(method: String, pattern: String, h: Handler) {
        routes += Triple(method.uppercase(), split(pattern), h)
    }

    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> try { serve(ex) } finally { ex.close() } }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun serve(ex: HttpExchange) {
        val a = try {
            answer(ex)
        } catch (e: Exception) {
            Answer(500, err(e.toString()))
        }
        println("${ex.requestMethod} ${ex.requestURI} -> ${a.status}")
        val bytes = a.body as? ByteArray ?: a.body.toString().toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", if (a.body is ByteArray) "image/png" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(a.status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun answer(ex: HttpExchange): Answer {
        val path = split(ex.requestURI.rawPath).map { dec(it) }
        val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }
            .associate { dec(it.substringBefore("=")) to dec(it.substringAfter("=", "")) }
        for ((m, pat, h) in routes) {
            if (m != ex.requestMethod.uppercase() || pat.size != path.size) continue
            val params = HashMap<String, String>()
            val ok = pat.indices.all { i ->
                val p = pat[i]
                if (p.startsWith("{") && p.endsWith("}")) {
                    params[p.substring(1, p.length - 1)] = path[i]; true
                } else p == path[i]
            }
            if (!ok) continue
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) null else try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: Exception) {
                return Answer(400, err("bad json"))
            }
            val req = Req(params, query, body, ex.requestHeaders.getFirst("Authorization"), ex.requestHeaders.getFirst("Host"))
            val r = synchronized(state) { h(req) }
            return r as? Answer ?: Answer(200, r ?: JsonObject())
        }
        return Answer(404, err("not found"))
    }

    private fun split(p: String) = p.split("/").filter { it.isNotEmpty() }
    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
    private fun err(msg: String) = JsonObject().apply { addProperty("error", msg) }

    companion object {
        fun load(path: String = "stubs/backend/data.json"): BackendServer =
            BackendServer(JsonParser.parseString(File(path).readText(Charsets.UTF_8)).asJsonObject)
    }
}

/** args: [data file] [port] */
fun main(args: Array<String>) {
    val server = BackendServer.load(args.getOrElse(0) { "stubs/backend/data.json" })
    val port = server.start(args.getOrNull(1)?.toInt() ?: 8765)
    println("Stub backend on http://127.0.0.1:$port/")
}
