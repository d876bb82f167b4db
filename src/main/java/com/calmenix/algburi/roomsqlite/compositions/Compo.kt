/*
 * Room entity for one composition row, keyed by id. It is Serializable so a whole row can travel
 * in an Intent extra.
 */
package com.calmenix.algburi.roomsqlite.compositions

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable

@Entity()
data class Compo(@PrimaryKey var id: Int,
            var unit_n: Int,
            var comp_title: String,
            var comp: String,
            var comp_translate: String): Serializable
