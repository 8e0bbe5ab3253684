/*
 * Renders a flat list of AdapterItem rows in a RecyclerView. Header items use the header layout
 * and Experiment items use the experiment row layout. The adapter also implements the
 * sticky-header hooks that HeaderItemDecoration calls to draw the current section title. New lists
 * go through ListAdapter, which diffs them with DiffCallback. Taps on experiment rows reach the
 * listener only as an adapter position, so the caller has to look up the item itself.
 */
package com.galvedex.android.streeteasy.industry.zettingz.experiments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.management.teammembers.HeaderItemDecoration

class ExperimentsAdapter(private val listener: ViewHolderListener) : ListAdapter<AdapterItem, RecyclerView.ViewHolder>(DiffCallback()), HeaderItemDecoration.StickyHeaderInterface {
  companion object {
    private const val TYPE_HEADER = 0
    private const val TYPE_EXPERIMENT = 1
  }

  /**
   * This when is exhaustive over the sealed class, so adding a new AdapterItem subclass forces a
   * new branch here.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position)) {
    is AdapterItem.Header -> TYPE_HEADER
    is AdapterItem.Experiment -> TYPE_EXPERIMENT
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    return when (viewType) {
      TYPE_HEADER -> {
        val view = inflater.inflate(R.layout.zetting_header, parent, false)
        HeaderViewHolder(view)
      }
      else -> {
        val view = inflater.inflate(R.layout.zettingz_experiment, parent, false)
        ExperimentViewHolder(view, listener)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The safe casts mean that a holder whose type does not match the item is simply left unbound.
    getItem(position).also { item ->
      if (item is AdapterItem.Header) {
        (holder as? HeaderViewHolder)?.bind(item)
      } else if (item is AdapterItem.Experiment) {
        (holder as? ExperimentViewHolder)?.bind(item)
      }
    }
  }

  override fun getHeaderLayout(headerPosition: Int): Int = R.layout.zetting_header

  /**
   * Finds the nearest header at or above itemPosition and binds it into the decoration's detached
   * header view through a throwaway HeaderViewHolder.
   */
  override fun bindHeaderData(header: View, itemPosition: Int) {
    (getItem(getHeaderPositionForItem(itemPosition)) as? AdapterItem.Header)?.let { item ->
      HeaderViewHolder(header).bind(item)
    }
  }

  override fun isHeader(itemPosition: Int): Boolean = (getItem(itemPosition) as? AdapterItem.Header) != null

  /**
   * Scans from itemPosition down to 0. For example, with items [H, E, E, H, E], position 2 yields
   * 0 and position 4 yields 3. If no header precedes the position, it returns -1.
   */
  override fun getHeaderPositionForItem(itemPosition: Int): Int = (itemPosition downTo 0).firstOrNull { isHeader(it) }
          ?: -1

  class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(header: AdapterItem.Header) {
      itemView.findViewById<TextView>(R.id.header).setText(header.textRes)
    }
  }

  class ExperimentViewHolder(itemView: View, listener: ViewHolderListener) : RecyclerView.ViewHolder(itemView) {

    init {
      itemView.setOnClickListener {
        // The position is read when the click happens, not captured at bind time, so it reflects
        // rows that diffs have moved.
        listener.onExperimentClick(adapterPosition)
      }
    }

    fun bind(experiment: AdapterItem.Experiment) {
      itemView.findViewById<TextView>(R.id.label).text = experiment.text
      itemView.findViewById<TextView>(R.id.value).text = experiment.variant

    }
  }

  class DiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
    override fun areItemsTheSame(
      oldItem: AdapterItem,
      newItem: AdapterItem
    ): Boolean {
      // Headers match on their resource id and experiments match on their text, not their id. An
      // item never matches an item of the other kind.
      return if (oldItem is AdapterItem.Header && newItem is AdapterItem.Header) {
        oldItem.textRes == newItem.textRes
      } else if (oldItem is AdapterItem.Experiment && newItem is AdapterItem.Experiment) {
        oldItem.text == newItem.text
      } else {
        false
      }
    }

    override fun areContentsTheSame(
      oldItem: AdapterItem,
      newItem: AdapterItem
    ): Boolean {
      // Data-class equality compares every field, so a changed variant triggers a rebind of the
      // same row.
      return oldItem == newItem
    }
  }

  interface ViewHolderListener {
    /**
     * Receives the adapter position of the tapped experiment row.
     */
    fun onExperimentClick(position: Int)
  }

}
