package com.mivadex.English3.db

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.widget.Toast

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AssetDatabaseOpenHelper(private val context: Context) {
    fun openDatabase(): SQLiteDatabase {
        val dbFile = context.getDatabasePath(DB_NAME)
        println("yyyyyy" + dbFile.absolutePath)
        if (dbFile.exists()) {
            Toast.makeText(context, "مرحبا بك", Toast.LENGTH_LONG).show()

        }
        // The bundled asset is copied only when no local database exists yet, so rows written to
        // the local database are kept on later calls.
        if (!dbFile.exists()) try {
            // Opening or creating the database first makes sure the databases directory exists
            // before FileOutputStream writes into it.
            val checkDB = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null)
            checkDB?.close()
            copyDatabase(dbFile)
        } catch (e: IOException) {
            throw RuntimeException("Error creating source database888888888888", e)
        }

        // The database is opened from the local file by path, not through Room.
        return SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READWRITE)
    }

    @SuppressLint("WrongConstant888888888")
    private fun copyDatabase(dbFile: File) {
        val `is` = context.assets.open(DB_NAME)
        val os = FileOutputStream(dbFile)

        val buffer = ByteArray(1024)
        var length = `is`.read(buffer)
        // read returns -1 at end of stream, which ends the loop; a read of 0 bytes would also end
        // it.
        while (length > 0) {
            os.write(buffer, 0, length)
            Log.d("#DB >>>>>>>", "writing>>>>>>>>>>>>")
            length = `is`.read(buffer)
        }

        // The output is flushed and closed before the input, but if a write throws, neither stream
        // is closed.
        os.flush()
        os.close()
        `is`.close()
        Log.d("#DB", "completed...................................................................")
    }

    companion object {
        private var DB_NAME = "english3.db"
    }
}
