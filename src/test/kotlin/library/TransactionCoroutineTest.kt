/*
 * Runs withTransaction on an in-memory Room database under a TransactionElement. The tests check
 * that a nested call joins the outer transaction, that a normal return commits and a throw rolls
 * back, and that once the outermost block ends the element's reference count is 0 and its job is
 * cancelled. NotesDb supplies the open helper, invalidation tracker and table clearing that Room's
 * builder needs.
 */
package library

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.db.TransactionElement
import app.db.withTransaction
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** A one-table database written by hand, as Room's generated _Impl would be. */
class NotesDb : RoomDatabase() {
    /**
     * Wraps the notes schema in a RoomOpenHelper, which creates the tables on first open;
     * onValidateSchema always reports valid, and the identity hash written to room_master_table is
     * the same one passed in.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'notes-v1')")
            }
            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `notes`")
            override fun onCreate(db: SupportSQLiteDatabase) {}
            // Hands the opened database to the invalidation tracker.
            override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "notes-v1", "notes-v1")
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(callback).build()
        return config.sqliteOpenHelperFactory!!.create(sqliteConfig)
    }

    /**
     * Tracks only the notes table, with empty shadow-table and view maps.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, HashMap(), HashMap(), "notes")

    override fun clearAllTables() = performClear(false, "notes")

    fun insert(text: String) = openHelper.writableDatabase.execSQL("INSERT INTO notes(text) VALUES(?)", arrayOf(text))

    /**
     * COUNT(*) always yields one row, so moving to the first row and reading column 0 is enough.
     */
    fun count(): Int = query("SELECT COUNT(*) FROM notes", null).use { it.moveToFirst(); it.getInt(0) }
}

@RunWith(AndroidJUnit4::class)
class TransactionCoroutineTest {
    private lateinit var db: NotesDb

    @Before fun open() {
        // runBlocking stays on the test thread, so main-thread queries must be allowed.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext()) { NotesDb() }
            .allowMainThreadQueries().build()
    }

    @After fun close() = db.close()

    @Test fun commitsAndReleasesTheTransaction() {
        val job = Job()
        val element = TransactionElement(job)
        val result = runBlocking(element) {
            db.withTransaction {
                db.insert("a")
                db.withTransaction { db.insert("b") } // nested: the outer exit releases
                assertFalse(job.isCancelled)
                "done"
            }
        }
        assertEquals("done", result)
        assertEquals(2, db.count())
        // After the outermost exit the count is 0 and the job is cancelled, although the job was
        // still live inside the block.
        assertEquals(0, element.referenceCount.get())
        assertTrue(job.isCancelled)
        assertFalse(db.inTransaction())
    }

    @Test fun rollsBackWhenTheBlockThrows() {
        val job = Job()
        try {
            runBlocking(TransactionElement(job)) {
                db.withTransaction {
                    db.insert("a")
                    throw IllegalStateException("boom")
                }
            }
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("boom", e.message)
        }
        // The insert made inside the failed block was rolled back, and the job is cancelled on
        // this failure path too.
        assertEquals(0, db.count())
        assertTrue(job.isCancelled)
    }
}
