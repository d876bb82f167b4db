/*
 * Room access for the malazim table. getAll blocks until it returns every row, so it must run off
 * the main thread.
 */
package com.calmenix.algburi.roomsqlite.malazim

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

@Dao
interface MalazimDao {
    @Query("select * from malazim")
    fun getAll(): List<Malazim>
}
