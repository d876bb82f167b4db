/*
 * Serves as a menu for the opposites section: each of four buttons starts one activity, either the
 * study screen, one of two exam screens, or MainActivity. The back button starts MainActivity with
 * a plain intent instead of finishing, so this menu stays beneath it in the task.
 */
package com.calmenix.algburi.roomsqlite.opposites

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import com.calmenix.algburi.roomsqlite.MainActivity
import com.calmenix.algburi.roomsqlite.R

class ExamOrStudyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_or_study)

        findViewById<Button>(R.id.studyBtnOpo).setOnClickListener {
            val intent = Intent(this, OpoStudyActivity::class.java)
            startActivity(intent)
        }

        findViewById<Button>(R.id.examBtnOpo).setOnClickListener {
            val intent = Intent(this, OpoExamActivity::class.java)
            startActivity(intent)
        }

        findViewById<Button>(R.id.backBtn4).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        // examBtn2Opo leads to OpoExam2Activity, a separate screen from the one examBtnOpo opens.
        findViewById<Button>(R.id.examBtn2Opo).setOnClickListener {
            val intent = Intent(this, OpoExam2Activity::class.java)
            startActivity(intent)
        }

    }
}
