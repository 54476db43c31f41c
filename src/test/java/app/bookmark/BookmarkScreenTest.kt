/*
 * Robolectric tests that start the real main activity, open the bookmarks tab with its bottom-bar
 * button, and drive the screen through clicks, long clicks and typed text. Bookmarks are written
 * straight into the database through the page DAO and then announced with the bookmark broadcast.
 * Because database results come back through other threads, the tests poll the main looper with
 * waitFor until the list shows them. The tests check the empty and no-result texts, search,
 * selection counting in edit mode, deletion, cancel, and playback of a tapped row.
 */
package app.bookmark

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.media.MediaMetadataRetriever
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.TextView
import app.model.Info
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.annotation.Config
import valmebex.punjabi.base.BaseApp
import valmebex.punjabi.database.SpRoomDB
import valmebex.punjabi.ui.A_Main
import valmebex.punjabi.util.audio_app.MediaSessionHost
import valmebex.swedish.R
import java.time.Duration

/** The bookmarks screen, opened from the bottom bar of the started app. */
@RunWith(RobolectricTestRunner::class)
class BookmarkScreenTest {
    private lateinit var main: A_Main
    private lateinit var screen: BookmarkFragment

    /**
     * Clears SpRoomDB.instance and A_Main.savedValue, which are class-level state that would
     * otherwise carry over from an earlier test. It also points stations.api.url at a loopback
     * address, and tearDown removes that property again.
     */
    @Before
    fun setUp() {
        SpRoomDB.instance = null
        A_Main.savedValue = ""
        System.setProperty("stations.api.url", "http://127.0.0.1:9/")
    }

    @After
    fun tearDown() {
        System.clearProperty("stations.api.url")
    }

    /**
     * Runs at most 300 rounds. Each round advances the main looper's clock by 20 ms and runs what
     * is due, checks done, then sleeps 10 ms so background threads can post their results. That
     * allows 6 s of looper time and 3 s of real sleep before the test fails with the name of what
     * it waited for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** Lets background work (the database) hand its results back to the main looper. */
    private fun settle() = repeat(30) {
        // Unlike waitFor, there is no condition, so all 30 rounds always run. It suits checks that
        // something did not happen, and scrolls that must finish laying out rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    /**
     * Read again on each use, so it follows the activity built by open. Using it before open
     * throws, because main is lateinit.
     */
    private val dao get() = (main.application as BaseApp).database.pageDao()

    /** Stores the bookmarks as the player's bookmark button does, and sends its broadcast. */
    private fun bookmarkFromThePlayer(vararg names: String) {
        // Each bookmark gets its name as code and its own url. The retriever shadow is given a
        // 60000 ms duration for that url, so media-length lookups on it find a value.
        runBlocking {
            for (name in names) {
                dao.insert(Info().apply { code = name; label = "id-$name"; desc = "d"; url = "http://127.0.0.1:9/$name.mp3" })
                ShadowMediaMetadataRetriever.addMetadata("http://127.0.0.1:9/$name.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "60000")
            }
        }
        // A single broadcast is sent after all the inserts, so the screen is told once about the
        // whole batch.
        main.sendBroadcast(Intent(main.getString(R.string.broadcast_bookmark_service)))
    }

    private fun open(vararg names: String) {
        // setup() takes the activity through create, start and resume. The bookmark button click
        // and the idle then commit the tab, so its fragment can be found by the TAG_BOOKMARK tag.
        main = Robolectric.buildActivity(A_Main::class.java).setup().get()
        main.bind.btnBookmark.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen = main.supportFragmentManager.findFragmentByTag("TAG_BOOKMARK") as BookmarkFragment
        if (names.isNotEmpty()) bookmarkFromThePlayer(*names)
        // With no names, this waits for an empty list, which names() also returns while the
        // RecyclerView is not shown.
        waitFor("the rows ${names.toList()}") { names() == names.toList() }
    }

    /**
     * Returns only the row views the RecyclerView has laid out, not every bookmark, so a long list
     * gives just the rows on screen.
     */
    private fun rows() = (0 until screen.bind.rvBookmark.childCount).map { screen.bind.rvBookmark.getChildAt(it)!! }

    /**
     * A list that is not shown counts as empty, so the no-result state (list INVISIBLE) also gives
     * an empty list.
     */
    private fun names(): List<String> =
        if (!screen.bind.rvBookmark.isShown) emptyList() else rows().map { it.requireViewById<TextView>(R.id.tvTitle).text.toString() }

    /**
     * Takes the first laid-out row whose title matches and returns its containerLayout, which is
     * what receives the clicks. It throws NoSuchElementException when no row matches.
     */
    private fun row(name: String) = rows().first { it.requireViewById<TextView>(R.id.tvTitle).text.toString() == name }.requireViewById<View>(R.id.containerLayout)

    /**
     * idle runs the main-looper work the click posted, so UI changes can be checked right away.
     * Database work still needs waitFor or settle.
     */
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(text: String) {
        screen.bind.etSearch.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val count get() = screen.bind.tvDeleteCount.text.toString()

    @Test
    fun listShowsTheInfoTextThenTheBookmarksSentByThePlayer() {
        // With no bookmarks the info text appears. The broadcast then brings in both rows in
        // insertion order and hides the info text.
        open()
        waitFor("the info text") { screen.bind.tvInfo.isShown }
        assertEquals("When you bookmark, they'll appear here", screen.bind.tvInfo.text.toString())
        bookmarkFromThePlayer("Alpha", "Beta")
        waitFor("both bookmarks") { names() == listOf("Alpha", "Beta") }
        assertEquals(View.GONE, screen.bind.tvInfo.visibility)
    }

    @Test
    fun searchFiltersByNameIgnoringCase() {
        // Search ignores case, so "ALP" keeps only Alpha. "zzz" matches nothing, which shows "No
        // result" and leaves the list INVISIBLE rather than GONE.
        open("Alpha", "Beta")
        click(screen.bind.btnSearch)
        assertEquals(View.VISIBLE, screen.bind.containerSearch.visibility)
        type("ALP")
        waitFor("one match") { names() == listOf("Alpha") }
        type("zzz")
        waitFor("no result") { screen.bind.tvInfo.isShown }
        assertEquals("No result", screen.bind.tvInfo.text.toString())
        assertEquals(View.INVISIBLE, screen.bind.rvBookmark.visibility)
        click(screen.bind.btnDeleteKeyword)
        waitFor("all again") { names() == listOf("Alpha", "Beta") }
        click(screen.bind.btnCancelSearch)
        assertEquals(View.INVISIBLE, screen.bind.containerSearch.visibility)
    }

    @Test
    fun selectionCountFollowsTapsLongPressAndSelectAll() {
        // A long press enters edit mode and selects the pressed row. After that, a tap toggles one
        // row, and ivSelectAll toggles between all rows (2) and none (0).
        open("Alpha", "Beta")
        row("Alpha").performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.bind.tbBookmarkMore.visibility)
        assertEquals("1 selected", count)
        click(row("Alpha"))
        assertEquals("0 selected", count)
        click(row("Beta"))
        assertEquals("1 selected", count)
        click(screen.bind.ivSelectAll)
        assertEquals("2 selected", count)
        click(screen.bind.ivSelectAll)
        assertEquals("0 selected", count)
    }

    @Test
    fun rowsScrolledInAfterEditModeAreNotGrey() {
        // Uses ten rows so that some are not laid out while select-all marks every row. After
        // cancel and a scroll back to the top, no laid-out row may carry a coloured ColorDrawable.
        // A row with no ColorDrawable background counts as 0.
        open()
        bookmarkFromThePlayer(*(1..10).map { "S%02d".format(it) }.toTypedArray())
        waitFor("the first rows") { rows().size > 3 }
        click(screen.bind.btnEdit)
        click(screen.bind.ivSelectAll)
        screen.bind.rvBookmark.scrollToPosition(9)
        settle()
        click(screen.bind.btnCancelDelete)
        screen.bind.rvBookmark.scrollToPosition(0)
        settle()
        assertTrue(rows().all { (it.requireViewById<View>(R.id.containerLayout).background as? ColorDrawable)?.color ?: 0 == 0 })
    }

    @Test
    fun editTappedTwiceStaysInEditModeSoATapSelects() {
        // A second tap on btnEdit keeps edit mode on, so the next row tap selects the row instead
        // of playing it.
        open("Alpha", "Beta")
        click(screen.bind.btnEdit)
        click(screen.bind.btnEdit)
        click(row("Alpha"))
        assertEquals("1 selected", count)
    }

    @Test
    fun deleteRemovesTheSelectedRowsAndNothingWhenNoneIsSelected() {
        // Delete with nothing selected removes no row, and settle gives any database work time to
        // finish before the count is read. Then one row is deleted, and finally select-all empties
        // the table and brings back the info text.
        open("Alpha", "Beta")
        click(screen.bind.btnEdit)
        click(screen.bind.tvDelete)
        settle()
        assertEquals(2, runBlocking { dao.getBookmarks() }.size)
        click(row("Alpha"))
        click(screen.bind.tvDelete)
        waitFor("Alpha deleted") { names() == listOf("Beta") }
        assertEquals(listOf("Beta"), runBlocking { dao.getBookmarks() }.map { it.code })
        click(screen.bind.ivSelectAll)
        click(screen.bind.tvDelete)
        waitFor("the empty text") { screen.bind.tvInfo.isShown && names().isEmpty() }
        assertTrue(runBlocking { dao.getBookmarks() }.isEmpty())
    }

    @Test
    fun cancelLeavesEditModeWithNoRowMarked() {
        // After cancel, every check mark is GONE, the toolbar is INVISIBLE, the counter reads 0,
        // and no item in the adapter's current data is still active.
        open("Alpha", "Beta")
        row("Alpha").performLongClick()
        click(screen.bind.btnCancelDelete)
        waitFor("no check marks") { rows().all { it.requireViewById<View>(R.id.ivCheck).visibility == View.GONE } }
        assertEquals(View.INVISIBLE, screen.bind.tbBookmarkMore.visibility)
        assertEquals("0 selected", count)
        assertTrue(screen.ecBookmark.currentData!!.none { it.active })
    }

    /**
     * Runs with the media controller and session manager shadows from MediaSessionHost, and waits
     * until mediaBrowserHelper has a controller before tapping.
     */
    @Test
    @Config(shadows = [MediaSessionHost.RealMediaController::class, MediaSessionHost.HostMediaSessionManager::class])
    fun tapPlaysTheTappedBookmarkWithTheBookmarksAsTheQueue() {
        open("Alpha", "Beta")
        waitFor("the session") { main.mediaBrowserHelper.mediaController != null }
        click(row("Beta"))
        val app = main.application as BaseApp
        // Tapping Beta makes the two bookmarks the queue, in list order, with Beta at position 1.
        // It sets IS_PLAYING and shows the mini player, and the title follows once the session
        // reports STATE_PLAYING.
        assertEquals(listOf("Alpha", "Beta"), app.voiceModels.map { it.name })
        val prefs = main.getSharedPreferences("tbPrefs", 0)
        assertEquals(1, prefs.getInt("MEDIA_QUEUE_POSITION", -1))
        assertTrue(prefs.getBoolean("IS_PLAYING", false))
        assertEquals(View.VISIBLE, main.bind.containerPlayer.visibility)
        waitFor("Beta playing") {
            app.playbackState?.state == PlaybackStateCompat.STATE_PLAYING && main.bind.tvTitleFloating.text.toString() == "Beta"
        }
    }
}
