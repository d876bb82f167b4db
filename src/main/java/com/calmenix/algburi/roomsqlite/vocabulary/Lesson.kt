package com.calmenix.algburi.roomsqlite.vocabulary

data class Lesson(
    var lesson_title: String,
    var lesson_no: Int
)
