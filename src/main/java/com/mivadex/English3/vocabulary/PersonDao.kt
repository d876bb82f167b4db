/*
 * Room DAO for the person table that reads all rows, finds by exact name, inserts in bulk and
 * deletes by primary key.
 */
package com.mivadex.English3.vocabulary

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query

@Dao
interface PersonDao {
    @Query("SELECT * FROM person")
    fun getAll(): List<Person>

    /**
     * Because of LIMIT 1, the list holds at most one match and is empty when none exist.
     */
    @Query("SELECT * FROM person WHERE name = :name LIMIT 1")
    fun findByName(name: String): List<Person>

    @Insert
    fun insertAll(vararg users: Person)

    @Delete
    fun delete(user: Person)
}
