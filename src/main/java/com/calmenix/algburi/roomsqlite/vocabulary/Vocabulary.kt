/*
 * Room entity for one vocabulary row keyed by id; VocaDao filters these rows by unit_no, lesson_no
 * and important, and groups them by unit.
 */
package com.calmenix.algburi.roomsqlite.vocabulary

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class Vocabulary(
        @PrimaryKey var id: Int,
        var important: Int,
        var vocabulary: String,
        var unit_no: Int,
        var lesson_no:Int,
        var lesson_title:String,
        var meaning: String,
        var  A: String, var B: String, var C: String,
        var ok: Int,var type:String ) {

}
