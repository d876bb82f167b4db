/*
 * Room entity holding one vocabulary word with its opposite_word and r_opposite, grouped by
 * unit_no.
 */
package com.calmenix.algburi.roomsqlite.opposites

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * The table name defaults to the class name Opo, which OpoDao's queries use.
 */
@Entity
data class Opo (@PrimaryKey var id: Int,
                var unit_no: Int,
                var vocabulary: String,
                var opposite_word: String,
                var r_opposite: String)
