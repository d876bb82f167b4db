/*
 * Binds a list of Vocabulary records to RecyclerView rows, one row per record. Each row shows its
 * unit number and toasts that title when tapped. Two buttons in the row open LessonsActivity or
 * AllVocabularyActivity with a unit_no extra. Rows are inflated in onCreateViewHolder and wired up
 * in the inner ViewHolder, which is inner so its listeners can reach the adapter's context.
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
import android.widget.TextView
import android.widget.Toast
import com.calmenix.algburi.roomsqlite.R

class UnitsListAdapter (private val list:List<Vocabulary>, val context: Context): RecyclerView.Adapter<UnitsListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view=
                    LayoutInflater.from(context).inflate(R.layout.rowvocabularyunits,parent,false)
            return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return list.count()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(list[position])
    }


    inner class ViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView) {

        fun bindItem(vocabulary:Vocabulary) {
            val titletxt = itemView.findViewById<View>(R.id.titleTxtRow) as TextView
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                }
            })
            val lessonsbtn = itemView.findViewById<View>(R.id.lessonsBtn) as Button
            val allbtn = itemView.findViewById<View>(R.id.allBtn) as Button

            // The label comes from the record's own unit_no, so a unit_no of 3 shows "Unit 3".
            titletxt.text="Unit ${vocabulary.unit_no}"

            titletxt.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Toast.makeText(context,titletxt.text,Toast.LENGTH_LONG).show()
                }
            })

            // `position` is the holder's own position, read when the button is clicked rather than
            // at bind time. The extra is position+1, so the first row sends 1 and the fourth sends
            // 4, whatever the record's unit_no is.
            lessonsbtn.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(itemView.context, LessonsActivity::class.java)
                    intent.putExtra("unit_no", position+1)
                    ContextCompat.startActivity(itemView.context, intent, null)
                }
            })

            // Sends the same extra as the lessons button, so both screens get the same unit number
            // for a given row.
            allbtn.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(itemView.context, AllVocabularyActivity::class.java)
                    intent.putExtra("unit_no", position+1)
                    ContextCompat.startActivity(itemView.context, intent, null)
                }
            })

        }


    }
}
