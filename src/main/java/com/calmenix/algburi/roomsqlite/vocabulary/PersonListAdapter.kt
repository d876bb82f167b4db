/*
 * Shows each Vocabulary entry's word in a row inflated from the same rowpersonlist layout the
 * lesson list uses. Tapping a row pops a long toast with that word.
 */
package com.calmenix.algburi.roomsqlite.vocabulary

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.calmenix.algburi.roomsqlite.R

class PersonListAdapter(private val list: ArrayList<Vocabulary>, val context: Context) : RecyclerView.Adapter<PersonListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val inflatedView = LayoutInflater.from(context).inflate(R.layout.rowpersonlist, viewGroup, false)
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = list[position]
        holder.bindItem(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Only nameTextView is filled, so the layout's other views keep whatever the layout itself
         * sets.
         */
        fun bindItem(vocabulary: Vocabulary) {
            val name = itemView.findViewById(R.id.nameTextView) as TextView


            name.text = vocabulary.vocabulary


            // The toast reads name.text at click time, which is the word from the most recent
            // bind.
            itemView.setOnClickListener { Toast.makeText(context, name.text, Toast.LENGTH_LONG).show() }


        }

    }
}
