/*
 * Defines two Room queries that both return every Opo row, one as a List and one as a MutableList.
 */
package com.calmenix.algburi.roomsqlite.opposites

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

@Dao
interface OpoDao {


    @Query("select * from Opo")
    fun getAll_opo():List<Opo>


    @Query("select * from Opo")
    fun getAll_opo_Mutable():MutableList<Opo>



}
