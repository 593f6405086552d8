// Stand-in for the app's backend, which can't be had here: a JDK HTTP server on this machine that
// answers the app's one request, GET <base>episodes?season_id=N, with the episodes of that season
// from the data file backend/episodes.json.
package backend

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI

class StubBackendServer private constructor(private val mServer: HttpServer) {

    fun stop() {
        mServer.stop(0)
    }

    companion object {
        /** Starts the server on the port and path of baseUrl, the app's backend setting. */
        fun start(baseUrl: String): StubBackendServer {
            val episodes = StubBackendServer::class.java.getResourceAsStream("/backend/episodes.json")!!
                .bufferedReader().use { JSONArray(it.readText()) }
            val uri = URI(baseUrl)
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), uri.port), 0)
            server.createContext("${uri.path}episodes") { exchange ->
                val seasonId = Regex("season_id=(-?\\d+)").find(exchange.requestURI.query ?: "")
                    ?.groupValues?.get(1)?.toLong()
                val answer = JSONArray()
                for (i in 0 until episodes.length()) {
                    val episode = episodes.getJSONObject(i)
                    if (episode.getLong("season_id") == seasonId) answer.put(episode)
                }
                val body = answer.toString().toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            return StubBackendServer(server)
        }
    }
}
