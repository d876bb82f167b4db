/*
 * Room entity for one irregular verb row, holding its present, past and pp forms plus a meaning,
 * keyed by id.
 */
package com.calmenix.algburi.roomsqlite.irregularVerbs

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class Irregular(
    @PrimaryKey
    var id: Int,
    var present: String,
    var past: String,
    var pp: String,
    var meaning: String
)
