/*
 * Room entity for one text-study record: a question and an answer with their meanings, tied to a
 * unit number and a title.
 */
package com.calmenix.algburi.roomsqlite.text

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable

@Entity
data class Text_study(
    @PrimaryKey var id: Int,
    var unit_no: Int,
    var text_title: String,
    var q: String,
    var q_meaning: String,
    var answer: String,
    var answer_meaning: String
):Serializable
