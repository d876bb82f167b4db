/*
 * Holds a unit number, kept as a String.
 */
package com.calmenix.algburi.roomsqlite.vocabulary

data class Unit(

	var unit_no :String

)
