/*
 * Room DAO with five read-only queries on vocabulary rows, filtered by unit, lesson and
 * importance, each returning a list that is empty when nothing matches.
 */
package com.mivadex.English3.vocabulary

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.calmenix.algburi.roomsqlite.vocabulary.Lesson
import com.calmenix.algburi.roomsqlite.vocabulary.Vocabulary

@Dao
interface VocaDao {

    @Query("select * from vocabulary where unit_no=:unit_no  ;")
    fun getVocaByUnit(unit_no: Int): List<Vocabulary>

    /**
     * DISTINCT applies to the lesson_no and lesson_title pair, so one lesson number with two
     * titles yields two Lesson rows.
     */
    @Query("select DISTINCT lesson_no, lesson_title from vocabulary where unit_no=:unit_no ")
    fun getLesson(unit_no: Int): List<Lesson>

    @Query("select * from vocabulary where unit_no=:unit_no and lesson_no=:lesson_no and important==1 ;")
    fun getVoca_important(unit_no: Int, lesson_no: Int): List<Vocabulary>

    @Query("select * from vocabulary where unit_no=:unit_no and lesson_no=:lesson_no ;")
    fun getVoca(unit_no: Int, lesson_no: Int): List<Vocabulary>

    /**
     * GROUP BY gives one row per unit, and SQLite picks which row's other columns are returned.
     */
    @Query("select * from vocabulary group by unit_no order by unit_no,lesson_no")
    fun getUnits(): List<Vocabulary>


}
