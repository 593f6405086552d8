/*
 * Runs the season screen end to end under Robolectric against a StubBackendServer started on the
 * app's backend url. It checks the header and episode rows, opening an episode as a movie, the
 * no-season and unreachable-backend cases, and recreation. Each test gets its own server, which is
 * stopped after it.
 */
package com.online.peliculas

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StubBackendServer
import com.online.peliculas.ui.main.MainActivity
import com.ypylibs.data.model.MovieModel
import com.ypylibs.data.model.SeasonModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import ui.detail.MovieDetailFragment

@RunWith(RobolectricTestRunner::class)
class SeasonEpisodesTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server: StubBackendServer? = null
    /**
     * Season 2 has numEpisode 2, so the header subtitle is expected to read "2 episodes". Its des
     * is what an opened episode is expected to carry.
     */
    private val season = SeasonModel(2, "Season 2", "http://localhost:8765/art/2.png", 2, "Second season", "")

    @Before
    fun startBackend() {
        server = StubBackendServer.start(app.getString(R.string.url_backend))
    }

    @After
    fun stopBackend() {
        server?.stop()
    }

    private fun launch(withSeason: Boolean): ActivityController<MainActivity> {
        val intent = Intent(app, MainActivity::class.java)
        // Without the extra, the fragment gets no arguments: the missing-season case.
        if (withSeason) intent.putExtra("model", season)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheSeasonsEpisodesAndOpensOneAsAMovie() {
        val activity = launch(true).get()
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Three items are expected: the header at position 0 plus two episodes from the stub.
        // Position 2 must be laid out before its text is read.
        waitFor { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }

        assertEquals("Season 2", text(activity, R.id.mTvTitleHeader))
        assertEquals("2 episodes", text(activity, R.id.mTvSubInfoHeader))
        // Item rows are read as TextViews, so item_episode's root is expected to be the name's
        // TextView.
        assertEquals("New Start", (list.findViewHolderForAdapterPosition(1)!!.itemView as TextView).text)
        assertEquals("Crossroads", (list.findViewHolderForAdapterPosition(2)!!.itemView as TextView).text)

        // Tapping position 1 opens "New Start" through the adapter's click listener. The movie's
        // title joins the season name as EpisodeModel.convertToMovieModel() does, and its des is
        // expected to come from the season.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is MovieDetailFragment }
        val movie = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .requireArguments().getParcelable<MovieModel>("model")!!
        assertEquals("Second season", movie.des)
        assertEquals("Season 2 - New Start", text(activity, R.id.mTvTitle))
        assertEquals("01 Apr 2022", text(activity, R.id.mTvDate))
    }

    @Test
    fun withoutASeasonShowsTheAppNameAndTheEmptyMessage() {
        val activity = launch(false).get()
        waitFor { activity.findViewById<View>(R.id.mTvNoResult).visibility == View.VISIBLE }

        assertEquals("Peliculas", text(activity, R.id.mTvTitleHeader))
        // With no season, the screen is expected to fall back to the app name and zero episodes.
        assertEquals("0 episodes", text(activity, R.id.mTvSubInfoHeader))
        assertEquals("No episodes in this season", text(activity, R.id.mTvNoResult))
    }

    @Test
    fun anUnreachableBackendGivesTheEmptyList() {
        // Stopping the server before launch makes the episode request fail.
        server!!.stop()
        server = null
        val activity = launch(true).get()
        waitFor { activity.findViewById<View>(R.id.mTvNoResult).visibility == View.VISIBLE }

        // Only the header remains, because EpisodeViewModel turns the failed request into an empty
        // list.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount)
        assertEquals("Season 2", text(activity, R.id.mTvTitleHeader))
    }

    @Test
    fun keepsTheSeasonAcrossRecreation() {
        val controller = launch(true)
        // After recreation, the season must be recovered again and the list must reload to three
        // items.
        controller.recreate()
        val activity = controller.get()
        waitFor { activity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.itemCount == 3 }

        assertEquals("Season 2", text(activity, R.id.mTvTitleHeader))
    }
}
