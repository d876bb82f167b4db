/*
 * Shows each Malazim as a RecyclerView row displaying its title. Tapping a row sends an
 * ACTION_VIEW intent built from that item's url, so whichever installed app handles the link opens
 * it. The adapter reads the list it was given directly, so the caller must notify it after
 * changing that list.
 */
package com.calmenix.algburi.roomsqlite.malazim

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calmenix.algburi.roomsqlite.R

class MalazimListAdapter (private val list: MutableList<Malazim>,
                          private val context: Context): RecyclerView.Adapter<MalazimListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated against parent for layout params but not attached, because
        // RecyclerView attaches it itself.
        val v = LayoutInflater.from(context).inflate(R.layout.rowmalazim, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val malazim = list[position]
        holder.bindItem(malazim)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(malazim: Malazim) {
            val textViewPdfTitle = itemView.findViewById<View>(R.id.malazimTitleTxtRow) as TextView
            textViewPdfTitle.text = malazim.title
            // The listener is replaced on every bind, so a recycled row always opens its current
            // item's url.
            itemView.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(malazim.url))
                ContextCompat.startActivity(itemView.context, intent, null)
            }
        }
    }
}
