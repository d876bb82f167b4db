/*
 * Room DAO for the text_study table. It returns all rows, the distinct titles used by the list
 * screen, or every row for one title used by the detail screen.
 */
package com.calmenix.algburi.roomsqlite.text

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

@Dao
interface StudyDao {
    @Query("select  * from  text_study")
    fun getAll(): List<Text_study>

    @Query("select distinct text_title from text_study")
    fun getTextOnly(): List<String>


    @Query("select * from text_study where text_title=:textName")
    fun getOneText(textName: String): List<Text_study>
}
