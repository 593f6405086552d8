/*
 * Exercises the movie detail screen under Robolectric. Each test opens a fixed movie through
 * MainActivity.showMovie(), then checks the shown texts, what play starts, how likes persist, the
 * ad slots and recreation. The activity is set up once per test, and favourite ids stored in
 * preferences carry over between showings within one test.
 */
package com.online.peliculas

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.like.LikeButton
import com.online.peliculas.ui.main.MainActivity
import com.ypylibs.data.model.MovieModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ui.detail.MovieDetailFragment
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class MovieDetailTest {
    private val controller: ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity get() = controller.get()

    /**
     * Month 2 in GregorianCalendar is March, so the date is 5 March 2021. 1520 views is the
     * default.
     */
    private fun movie(views: Long = 1520L) = MovieModel(
        7L, "The Movie", "http://localhost:8765/video/7.mp4",
        GregorianCalendar(2021, 2, 5).time, views, "About it", ""
    )

    private fun show(movie: MovieModel) {
        activity.showMovie(movie)
        // showMovie() commits asynchronously, so the test waits for the detail title view to
        // exist.
        waitFor { activity.findViewById<TextView?>(R.id.mTvTitle) != null }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.container) as MovieDetailFragment

    @Test
    fun showsTitleDateAndViews() {
        show(movie())
        assertEquals("The Movie", text(R.id.mTvTitle))
        assertEquals("05 Mar 2021", text(R.id.mTvDate))
        // In formatCount, 1520 / 100 gives 15 tenths, which prints as "1.5K". More than one view
        // takes the plural wording.
        assertEquals("1.5K views", text(R.id.mTvViewCount))
    }

    @Test
    fun oneViewIsSingular() {
        show(movie(views = 1L))
        // Exactly one view takes the singular wording.
        assertEquals("1 view", text(R.id.mTvViewCount))
    }

    @Test
    fun playStartsTheVideo() {
        show(movie())
        activity.findViewById<View>(R.id.layout_click_play).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("http://localhost:8765/video/7.mp4"), intent.data)
        assertEquals("video/*", intent.type)
    }

    @Test
    fun likeAndUnlikeAreKeptForTheNextOpening() {
        show(movie())
        activity.findViewById<LikeButton>(R.id.mBtnLike).performClick()
        // Idling the main looper runs the work the click posted before the screen is left.
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.popBackStackImmediate()
        // Reopening goes through showMovie() again, which reads the favourite from preferences.
        // The fresh MovieModel starts not liked, so a liked button can only come from the stored
        // id.
        show(movie())
        assertTrue(activity.findViewById<LikeButton>(R.id.mBtnLike).isLiked())

        activity.findViewById<LikeButton>(R.id.mBtnLike).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.popBackStackImmediate()
        show(movie())
        assertFalse(activity.findViewById<LikeButton>(R.id.mBtnLike).isLiked())
    }

    @Test
    fun theSecondAdSlotShowsAnAdOnline() {
        show(movie())
        waitFor { text(R.id.mTitleAds2).isNotEmpty() }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mLayoutRootNativeAds1).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mLayoutRootNativeAds2).visibility)
        assertEquals(1, activity.findViewById<com.facebook.ads.NativeAdLayout>(R.id.mLayoutNativeAds2).childCount)
    }

    @Test
    fun theAdSlotIsHiddenOffline() {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network makes the device look offline before the screen opens.
        shadowOf(manager).setActiveNetworkInfo(null)
        show(movie())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mLayoutRootNativeAds2).visibility)
    }

    @Test
    fun openMovieShowsTheSameMovieAgain() {
        show(movie())
        // openMovie() is expected to push a second detail screen for the same movie, bringing the
        // back stack to two entries.
        shown().openMovie()
        waitFor { activity.supportFragmentManager.backStackEntryCount == 2 }
        assertEquals(7L, shown().requireArguments().getParcelable<MovieModel>("model")!!.id)
        assertEquals("The Movie", text(R.id.mTvTitle))
    }

    @Test
    fun keepsTheMovieAcrossRecreation() {
        show(movie())
        // Recreation rebuilds the activity and its fragments. The title and date must come back
        // from restored state, since showMovie() is not called again.
        controller.recreate()
        waitFor { activity.findViewById<TextView?>(R.id.mTvTitle) != null }
        assertEquals("The Movie", text(R.id.mTvTitle))
        assertEquals("05 Mar 2021", text(R.id.mTvDate))
    }
}
