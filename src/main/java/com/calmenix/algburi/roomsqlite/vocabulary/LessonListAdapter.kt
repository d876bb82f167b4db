/*
 * Shows one row per Lesson in a RecyclerView and turns row clicks into navigation. Each row is
 * inflated from rowpersonlist and filled with the lesson's title and number plus the adapter-wide
 * unit_no. The study and exam buttons start VocaStudyActivity or VocaExamActivity with lesson_no,
 * unit_no and an important_Voca flag of 1 or 0 taken from the row's checkbox. Tapping elsewhere on
 * the row opens the study screen with only lesson_no.
 */
package com.calmenix.algburi.roomsqlite.vocabulary

import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import com.calmenix.algburi.roomsqlite.R

/**
 * unit_no is shared by every row, so all rows show and send the same unit number; context is used
 * for inflation and for the title toast.
 */
class LessonListAdapter(private val list: List<Lesson>,val unit_no:Int,val context: Context) : RecyclerView.Adapter<LessonListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val inflatedView = LayoutInflater.from(context).inflate(R.layout.rowpersonlist, viewGroup, false)
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Rows map to list indices one to one, so position always lies in 0 until list.size.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = list[position]
        holder.bindItem(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up on each bind and every listener is set again, so a recycled row's
         * clicks always act on the lesson bound last.
         */
        fun bindItem(lesson: Lesson) {
            val name = itemView.findViewById(R.id.nameTextView) as TextView

            val lessonNo=itemView.findViewById(R.id.lessonNo) as TextView
            val unitNo=itemView.findViewById(R.id.unitNo) as TextView

            val studyBtn=itemView.findViewById(R.id.studyBtn) as Button
            val examBtn=itemView.findViewById(R.id.examBtn) as Button
            val checkBox=itemView.findViewById(R.id.checkBox1) as CheckBox
            name.text = lesson.lesson_title
            lessonNo.text="Lesson"+lesson.lesson_no
            unitNo.text="Unit "+unit_no

            name.setOnClickListener { Toast.makeText(context, name.text, Toast.LENGTH_LONG).show() }

            studyBtn.setOnClickListener {
                var intent= Intent(itemView.context, VocaStudyActivity::class.java)
                    intent.putExtra("lesson_no",lesson.lesson_no)
                intent.putExtra("unit_no",unit_no)
                // The checkbox is read at click time, not at bind time, so ticking it after the
                // row appears still changes the flag that is sent.
                if (checkBox.isChecked==true){
                    intent.putExtra("important_Voca",1)
                }else{
                    intent.putExtra("important_Voca",0)
                }

                ContextCompat.startActivity(itemView.context, intent, null)
            }
            examBtn.setOnClickListener {
                var intent= Intent(itemView.context, VocaExamActivity::class.java)
                    intent.putExtra("lesson_no",lesson.lesson_no)
                intent.putExtra("unit_no",unit_no)
                if (checkBox.isChecked==true){
                    intent.putExtra("important_Voca",1)
                }else{
                    intent.putExtra("important_Voca",0)
                }


                ContextCompat.startActivity(itemView.context, intent, null)
            }
            itemView.setOnClickListener {
                var intent= Intent(itemView.context, VocaStudyActivity::class.java)
                intent.putExtra("lesson_no",lesson.lesson_no)

                ContextCompat.startActivity(itemView.context, intent, null)
            }
        }
    }


}
