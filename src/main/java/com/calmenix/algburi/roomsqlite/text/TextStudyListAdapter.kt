/*
 * RecyclerView adapter that shows one row per Text_study, displaying its title. Clicking a row
 * shows a toast with the title, then starts ShowTextStudyActivity. The whole object is passed
 * under the "textStudy" key that the detail screen reads back.
 */
package com.calmenix.algburi.roomsqlite.text

import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.calmenix.algburi.roomsqlite.R
import java.util.ArrayList

class TextStudyListAdapter(private val list: ArrayList<Text_study>, val context: Context) : RecyclerView.Adapter<TextStudyListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The row is inflated against the parent with attachToRoot false, so the parent's layout
        // params apply but the RecyclerView attaches the view itself.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.rowtextstudy, parent, false))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val textStudy = list[position]
        holder.bindItem(textStudy)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The listener is replaced on every bind, so a recycled holder always opens the item it
         * currently shows.
         */
        fun bindItem(textStudy: Text_study) {
            val  name = itemView.findViewById<View>(R.id.titleTxtRow) as TextView
            name.text = textStudy.text_title
            itemView.setOnClickListener{

                Toast.makeText(this@TextStudyListAdapter.context, name.text, Toast.LENGTH_LONG).show()
                var ctx = itemView.context
                val showTextIntent = Intent(ctx, ShowTextStudyActivity::class.java)
                // The receiver casts getSerializableExtra back to Text_study, so this uses the
                // Serializable overload of putExtra.
                showTextIntent.putExtra("textStudy", textStudy)

                // The activity is started from the row's own context with no options bundle.
                ContextCompat.startActivity(itemView.context, showTextIntent, null)

                }

            }

        }
    }
