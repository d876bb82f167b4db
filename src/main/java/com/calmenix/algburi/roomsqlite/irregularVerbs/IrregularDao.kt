/*
 * Room access for irregular verbs. The single query returns every row, with no filter and no
 * ordering.
 */
package com.calmenix.algburi.roomsqlite.irregularVerbs

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

@Dao
interface IrregularDao {
    @Query("select *  from irregular")
    fun getAllIrregular(): List<Irregular>
}
