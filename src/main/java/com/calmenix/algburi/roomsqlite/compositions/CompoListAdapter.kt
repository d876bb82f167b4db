/*
 * Adapts a fixed list of Compo rows to a RecyclerView. Each row inflates rowcompo and shows the
 * title and unit. Tapping a row opens ShowCompoActivity with the whole Compo as a Serializable
 * extra under the key compo. The list is never changed here, so the item count is just its size.
 */
package com.calmenix.algburi.roomsqlite.compositions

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

class CompoListAdapter (private val list: List<Compo>, private val context:Context): RecyclerView.Adapter<CompoListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompoListAdapter.ViewHolder {
        val view= LayoutInflater.from(context).inflate(R.layout.rowcompo,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CompoListAdapter.ViewHolder, position: Int) {
        holder.bindItem(list[position])

    }


    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bindItem(compo:Compo){
            val name= itemView.findViewById(R.id.titleTxtRow) as TextView
            val unit = itemView.findViewById(R.id.unitTxtRow) as TextView
            name.setText(compo.comp_title)
            // For unit_n 3 the label reads Unit 3.
            unit.setText("Unit "+ compo.unit_n.toString())
            // The listener captures this row's Compo. When a view is recycled and rebound, it gets
            // a new listener for its new item.
            itemView.setOnClickListener {v: View->
                Toast.makeText(context,name.text,Toast.LENGTH_LONG).show()
                val intent = Intent(itemView.context, ShowCompoActivity::class.java)

                intent.putExtra("compo", compo )

                // Uses the row view's own context; with null options this behaves like a plain
                // startActivity.
                ContextCompat.startActivity(itemView.context, intent, null)

            }
        }
    }
}
