/*
 * Shows an exam score and routes the back button to the screen named by the backTo extra.
 */
package com.calmenix.algburi.roomsqlite.vocabulary

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.calmenix.algburi.roomsqlite.MainActivity
import com.calmenix.algburi.roomsqlite.R
import com.calmenix.algburi.roomsqlite.opposites.ExamOrStudyActivity
import kotlinx.android.synthetic.main.activity_result.*

class ResultActivity : AppCompatActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_result)

		// A missing score or total defaults to 1, so with both missing the result is 1 out of 1
		// and the screen keeps its passing look.
		var score = intent.getIntExtra("score",1)
		var total = intent.getIntExtra("total",1)
		var unit_no = intent.getIntExtra("unit_no",1)
		val backTo = intent.getStringExtra("backTo")

		println("score is"+score)
		println("score total is "+total)

		val messageTxt= findViewById<TextView>(R.id.messageTxt)

		// A score below 60% counts as failing. With total 10, a score of 5 is under 6.0 and gets
		// the sad icons, while a score of 6 keeps the layout's default look.
		if (score < total * 0.6){
			messageTxt.text = "Bad, Try again!!"
			imageView2.setImageResource(R.drawable.ic_sentiment_dissatisfied_black_24dp)
			imageView3.setImageResource(R.drawable.ic_thumb_down_red_24dp)
		}

		backBtn3.setOnClickListener {
			finish()

			// Only vocabularyPage passes unit_no back to LessonsActivity; a null or unknown backTo
			// falls through to MainActivity.
			when(backTo){
				"vocabularyPage" ->{
					var intent= Intent(applicationContext, LessonsActivity::class.java)
					intent.putExtra("unit_no",unit_no)
					finish()
					startActivity(intent)
				}
				"oppositesPage" ->{
					var intent= Intent(applicationContext, ExamOrStudyActivity::class.java)
					finish()
					startActivity(intent)
				}
				else ->{
					val intent = Intent(applicationContext, MainActivity::class.java)
					finish()
					startActivity(intent)
				}
			}


		}


	}
}
