/*
 * Ships a prebuilt SQLite file from the app assets and opens it in place instead of building a
 * schema with SQL. createDataBase first opens and closes the helper so the framework creates the
 * database location, then overwrites that file byte for byte from the asset of the same name.
 * openDataBase must run before isDbExist, which probes the refRelationship table to judge whether
 * the copied data is usable.
 */
package com.talsano.source.local.sqlite

import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.talsano.application.CAMPApplication
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.sql.SQLException

class DataBaseHelper : SQLiteOpenHelper(CAMPApplication.getContext(), DB_NAME, null, DATABASE_VERSION) {
    private var myDataBase: SQLiteDatabase? = null
    private val myContext: Context = CAMPApplication.getContext()

    override fun onOpen(db: SQLiteDatabase?) {
        super.onOpen(db)
        // Turning off write-ahead logging keeps every change in the main database file, with no
        // separate -wal file beside it.
        db?.disableWriteAheadLogging()
    }

    @Throws(IOException::class)
    fun createDataBase() {
        try {
            // Reading this property makes the helper create the file and its directory, so the
            // FileOutputStream in copyDataBase has a path to write to.
            readableDatabase
            close()
            copyDataBase()
        } catch (e: IOException) {
            throw Error("Error copying database")
        }
    }

    private fun checkDataBase(): Boolean {
        var checkDB: SQLiteDatabase? = null
        try {
            val myPath: String = DB_PATH + DB_NAME
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY)
        } catch (e: SQLiteException) {
            Log.e("Error", "Error1")
        }
        if (checkDB != null) {
            checkDB.close()
        }
        return if (checkDB != null) true else false
    }

    @Throws(IOException::class)
    private fun copyDataBase() {
        try {
            val myInput: InputStream = myContext.assets.open(DB_NAME, AssetManager.ACCESS_STREAMING)
            val outFileName: String = DB_PATH + DB_NAME
            val myOutput: OutputStream = FileOutputStream(outFileName)
            // Copies in 10-byte chunks until read returns -1 at the end of the stream.
            val buffer = ByteArray(10)
            var length: Int
            while (myInput.read(buffer).also { length = it } > 0) {
                myOutput.write(buffer, 0, length)
            }
            myOutput.flush()
            myOutput.close()
            myInput.close()
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }

    @Throws(SQLException::class)
    fun openDataBase() {
        val myPath: String = DB_PATH + DB_NAME
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE)
    }

    @Synchronized
    override fun close() {
        // Closes the handle opened by openDataBase as well as the helper's own connection.
        if (myDataBase != null) myDataBase!!.close()
        super.close()
    }

    fun isDbExist(): Boolean {
        val select: Cursor?
        select = try {
            // If openDataBase has not run, the !! throws, the catch yields null and the method
            // returns false.
            myDataBase!!.query(DataBaseTableInfo.RelationShipReference.TABLE_NAME, null, null, null, null, null, null)
        } catch (e:Exception) {
            null
        }
        select?.close()
        return if(select != null) true else false
    }

    /**
     * Both hooks are empty because the schema comes from the copied asset, so raising
     * DATABASE_VERSION runs no migration here.
     */
    override fun onCreate(db: SQLiteDatabase?) {}
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val DATABASE_VERSION = 36
        var DB_PATH = CAMPApplication.getContext().getDatabasePath(DB_NAME).parent + "/"
        private const val DB_NAME = "talsaNo.db"
    }
}
