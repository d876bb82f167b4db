/*
 * Loads the URL passed in the intent's "pdf" string extra into a WebView with JavaScript enabled.
 */
package com.calmenix.algburi.roomsqlite.malazim

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView
import com.calmenix.algburi.roomsqlite.R

class MalazimViewPdfActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_malazim_view_pdf)

        // getStringExtra gives null when the starting intent lacks a "pdf" extra.
        val pdfUri = intent.getStringExtra("pdf")

        val malazimWebView = findViewById<WebView>(R.id.malazimWebView)
        val malazimWebSettings = malazimWebView.settings
        malazimWebSettings.javaScriptEnabled = true

        findViewById<WebView>(R.id.malazimWebView).loadUrl(pdfUri)


    }
}
