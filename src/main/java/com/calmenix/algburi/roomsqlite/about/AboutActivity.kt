/*
 * Shows the app's name and a line on what the app is; MainActivity's about button opens it.
 */
package com.calmenix.algburi.roomsqlite.about

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.calmenix.algburi.roomsqlite.R

class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
    }
}
