/*
 * Shows a list of Vocabulary items in a RecyclerView. Each row shows the word, its meaning and a
 * button that reads the word aloud. The first row holder created also creates one TextToSpeech
 * engine, stored in the shared mTTS field, which the screen shuts down when it is destroyed.
 * bindItem then wires each row's button to speak through that field.
 */
package com.calmenix.algburi.roomsqlite.vocabulary

import android.content.Context
import android.speech.tts.TextToSpeech
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.calmenix.algburi.roomsqlite.R

import java.util.Locale

class AllVocaListAdapter (
    private val list : List<Vocabulary>,
    private val context: Context
) : RecyclerView.Adapter<AllVocaListAdapter.ViewHolder >(){
    /**
     * Null until the first onCreateViewHolder call, and later calls keep it, so every row's button
     * speaks through the same engine.
     */
    var mTTS:TextToSpeech?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItem = LayoutInflater.from(context).inflate(R.layout.rowallvocabulary,parent,false)
      // The language can only be set once the engine has finished initialising, so it is set
      // inside the listener and only when the status is not ERROR.
      if (mTTS == null) mTTS = TextToSpeech(context,TextToSpeech.OnInitListener {
          // if No error is found then only it will run
          if(it!=TextToSpeech.ERROR){
              // To Choose language of speech
              mTTS!!.language = Locale.US
          }
      })
        return ViewHolder(listItem)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem(list[position])

    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bindItem(vocabulary: Vocabulary) {
            val vocaTxt = itemView.findViewById(com.ara.English3.R.id.vocaTxt) as TextView
            val meaningTxt = itemView.findViewById(R.id.meaningTxt) as TextView
            val allSpeakerBtn = itemView.findViewById(R.id.allSpeakerBtn) as Button

            vocaTxt.text = vocabulary.vocabulary
            meaningTxt.text = vocabulary.meaning
            allSpeakerBtn.setOnClickListener(View.OnClickListener {
                // QUEUE_FLUSH drops any word still being spoken, so tapping another row starts the
                // new word at once.
                mTTS!!.speak(vocabulary.vocabulary,TextToSpeech.QUEUE_FLUSH,null)
            })
            itemView.setOnClickListener(View.OnClickListener {
            })
        }
    }
}
