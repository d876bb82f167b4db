/*
 * Gives Room one query that returns every compo row as Compo objects.
 */
package com.calmenix.algburi.roomsqlite.compositions

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

@Dao
interface CompoDao {
    @Query("select *  from compo")
    fun getAll(): List<Compo>
}
