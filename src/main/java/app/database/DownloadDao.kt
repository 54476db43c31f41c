package app.database

import app.model.Station

/**
 * Download table queries. Rows map onto Station with localUri in note.
 */
interface DownloadDao {
    suspend fun getLDownload(): List<Station>

    suspend fun isDownloaded(name: String?): Station?

    suspend fun findById(id: String?): Station?

    suspend fun insert(station: Station): Long

    /**
     * Returns the number of rows changed; 0 means no row had that id.
     */
    suspend fun updateById(id: String?, localUri: String?): Int
}

/**
 * The download queries by station id, as the download callback uses them (SpRoomDB.getDownloadDao).
 */
class DownloadDaoById(private val dao: DownloadDao) {
    /**
     * Only checks that findById finds a row; the stored localUri is not examined.
     */
    suspend fun isDownloaded(id: String?): Boolean = dao.findById(id) != null

    suspend fun insert(station: Station): Long = dao.insert(station)

    suspend fun updateById(id: String?, localUri: String?): Int = dao.updateById(id, localUri)
}
