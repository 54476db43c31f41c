/*
 * Robolectric tests of the Room database that BaseApp builds. Each table is reached through more
 * than one of the database's DAO getters (pageDao, bookmarkDao, notificationDao, playlistDao,
 * favoriteDao, downloadDao). Bookmarks, notifications and downloads are written, read back,
 * updated and deleted, mostly inside runBlocking because the DAO calls are suspend functions.
 */
package app.database

import android.os.Looper
import app.model.Info
import app.model.Station
import app.model.Track
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valmebex.punjabi.base.BaseApp
import valmebex.punjabi.database.SpRoomDB

/** The three tables through the database as BaseApp builds it. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private lateinit var db: SpRoomDB

    /**
     * Clearing SpRoomDB.instance before reading BaseApp.database, and closing and clearing it
     * afterwards, keeps one test's rows out of the next test.
     */
    @Before
    fun setUp() {
        SpRoomDB.instance = null
        db = (RuntimeEnvironment.getApplication() as BaseApp).database
    }

    @After
    fun tearDown() {
        db.close()
        SpRoomDB.instance = null
    }

    /**
     * The name goes into code and the id into label, and url ends with the id.
     */
    private fun bookmark(id: String, name: String) = Info().apply { label = id; code = name; url = "http://s/$id" }

    /**
     * streamUrl ends with the id, so id 7 gives a url whose last segment is 7.
     */
    private fun station(id: String, name: String) = Station().apply { this.id = id; this.name = name; streamUrl = "http://s/$id" }

    @Test
    fun bookmarkRoundTrip() = runBlocking {
        val dao = db.pageDao
        dao.insert(bookmark("1", "Alpha"))
        dao.insert(bookmark("2", "Beta"))
        dao.insert(bookmark("3", "Gamma"))
        assertEquals(listOf("Alpha", "Beta", "Gamma"), dao.getBookmarks().map { it.code })
        assertEquals("http://s/2", dao.getBookmarks()[1].url)
        assertTrue(BookmarkUtils.isBookmarked(db, "Beta"))

        assertEquals(1, dao.deleteBookmark("Beta"))
        assertFalse(BookmarkUtils.isBookmarked(db, "Beta"))

        db.bookmarkDao().deleteBookmarks(dao.getBookmarks().filter { it.code == "Gamma" })
        assertEquals(listOf("Alpha"), dao.getBookmarks().map { it.code })
    }

    @Test
    fun notificationRoundTrip() = runBlocking {
        val dao = db.notificationDao()
        val first = dao.insert(Track("First", "body one", 1000L))
        val second = db.getPlaylistDao().insert(Track("Second", null, 2000L))
        assertEquals(listOf("Second", "First"), dao.getAllNotifications().map { it.title })

        val row = dao.geNotification(first.toInt())!!
        assertEquals("body one", row.url)
        assertEquals(0, row.progress)
        row.progress = 1
        dao.update(row)
        assertEquals(1, dao.geNotification(first.toInt())!!.progress)
        assertEquals(listOf(second.toInt()), db.playlistDao().getNewNotification().map { it.index })
        assertEquals(listOf(second.toInt()), dao.getNotificationsList().map { it.index })

        // insertAll runs the delete statement (the list's delete button).
        dao.insertAll(listOf(row))
        assertEquals(listOf("Second"), dao.getAllNotifications().map { it.title })
        assertNull(dao.geNotification(first.toInt()))
    }

    @Test
    fun downloadRoundTrip() {
        runBlocking {
            db.favoriteDao().insert(station("7", "Alpha"))
            assertEquals("7", db.favoriteDao().isDownloaded("Alpha")!!.id)
            assertNull(db.favoriteDao().isDownloaded("Beta"))
            assertEquals(1, db.downloadDao.updateById("7", "/files/Alpha.mp3"))
            assertTrue(db.downloadDao.isDownloaded("7"))
            assertEquals(listOf("/files/Alpha.mp3"), db.favoriteDao().getLDownload().map { it.note })
        }
        // The app's own lookup answers on the main thread.
        var downloaded: Boolean? = null
        // The callback arrives through the main looper, so the loop idles it every 10 ms for up to
        // 5 s. If downloaded is still null after the deadline, the assert fails.
        isAudioDownloaded(db, "Alpha") { downloaded = it }
        val deadline = System.currentTimeMillis() + 5000
        while (downloaded == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, downloaded)
    }

    @Test
    fun zeroPositionGivesNewRowAndOtherPositionReplaces() = runBlocking {
        val first = db.pageDao().insert(bookmark("1", "Alpha"))
        val second = db.pageDao().insert(bookmark("2", "Beta"))
        assertNotEquals(first, second)
        db.pageDao().insert(bookmark("3", "Gamma").apply { position = first.toInt() })
        assertEquals(listOf("Gamma", "Beta"), db.pageDao().getBookmarks().map { it.code })

        val a = db.notificationDao().insert(Track("A", "a", 1L))
        val b = db.notificationDao().insert(Track("B", "b", 2L))
        assertNotEquals(a, b)
        assertEquals(2, db.notificationDao().getAllNotifications().size)
    }

    @Test
    fun deletingAnAbsentNameRemovesNothing() = runBlocking {
        db.pageDao().insert(bookmark("1", "Alpha"))
        assertEquals(0, db.pageDao().deleteBookmark("Nobody"))
        assertEquals(0, db.pageDao().deleteBookmark(null))
        assertEquals(listOf("Alpha"), db.pageDao().getBookmarks().map { it.code })
    }
}
