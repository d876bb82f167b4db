/*
 * Room entity for one malazim row, holding a title and two URLs. It is Serializable so it can be
 * passed as an intent extra.
 */
package com.calmenix.algburi.roomsqlite.malazim

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

@Entity
data class Malazim(
    @PrimaryKey
    var id: Int,
    var title: String,
    var url: String,
    var url2: String
) : Serializable {
}
