/*
 * Fetches one season's episodes from the backend over HTTP and maps each element of the returned
 * JSON array to an EpisodeModel.
 */
package com.online.peliculas.data

import com.ypylibs.data.model.EpisodeModel
import org.json.JSONArray
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The app's backend over HTTP; baseUrl ends with '/'. Blocking: call it off the main thread.
 */
class BackendClient(private val mBaseUrl: String) {

    /** GET episodes?season_id=N: a JSON array of that season's episodes. */
    fun getEpisodes(seasonId: Long): ArrayList<EpisodeModel> {
        val connection = URL("${mBaseUrl}episodes?season_id=$seasonId").openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        try {
            // The whole body is read before parsing. An HTTP error status, a body that is not a
            // JSON array, or an element without an id throws out of this method.
            val array = JSONArray(connection.inputStream.bufferedReader().use { it.readText() })
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val list = ArrayList<EpisodeModel>()
            for (i in 0 until array.length()) {
                val json = array.getJSONObject(i)
                // An absent created_at gives an empty string and so a null date. A present value
                // must match yyyy-MM-dd, for example 2022-04-01, or parse throws.
                val createdAt = json.optString("created_at")
                list.add(EpisodeModel(
                    json.getLong("id"), json.optString("name"), json.optString("link"),
                    if (createdAt.isEmpty()) null else dateFormat.parse(createdAt),
                    json.optLong("views")
                ))
            }
            return list
        } finally {
            // Runs on success and on every failure, releasing the connection.
            connection.disconnect()
        }
    }

    companion object {
        private const val TIMEOUT_MS = 10_000
    }
}
