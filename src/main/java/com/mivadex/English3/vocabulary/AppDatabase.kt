/*
 * Declares the Room database holding six entity tables at schema version 1. Each table area gets
 * its own DAO accessor. Room generates the concrete subclass, so callers build an instance and
 * then fetch DAOs from it.
 */
package com.mivadex.English3.vocabulary

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase

import com.calmenix.algburi.roomsqlite.compositions.Compo
import com.calmenix.algburi.roomsqlite.compositions.CompoDao
import com.calmenix.algburi.roomsqlite.irregularVerbs.Irregular
import com.calmenix.algburi.roomsqlite.irregularVerbs.IrregularDao
import com.calmenix.algburi.roomsqlite.malazim.Malazim
import com.calmenix.algburi.roomsqlite.malazim.MalazimDao
import com.calmenix.algburi.roomsqlite.opposites.Opo
import com.calmenix.algburi.roomsqlite.opposites.OpoDao
import com.calmenix.algburi.roomsqlite.text.StudyDao
import com.calmenix.algburi.roomsqlite.text.Text_study
import com.calmenix.algburi.roomsqlite.vocabulary.Vocabulary

/**
 * When a listed entity's columns change, the version must rise, because Room compares the stored
 * schema against this declaration when it opens the database.
 */
@Database(entities = [Vocabulary::class,Opo::class,Irregular::class,Compo::class,Text_study::class,Malazim::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room implements each accessor to return a DAO bound to this database instance.
     */
    abstract fun vocaDao(): VocaDao

    abstract fun malazimDao(): MalazimDao
    abstract fun opoDao(): OpoDao
    abstract fun irregularDao():IrregularDao
    abstract fun compoDao():CompoDao
    abstract fun studyDao():StudyDao
}
