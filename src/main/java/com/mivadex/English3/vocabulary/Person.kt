/*
 * Room entity for a person row keyed by id, used by PersonDao.
 */
package com.mivadex.English3.vocabulary

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class Person(
    @PrimaryKey var id: Int,
    var name: String
)
