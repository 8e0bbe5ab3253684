/*
 * Renders history rows in a RecyclerView, and ListAdapter diffs each submitted list using
 * DiffItemsCallback. Each view holder resolves the body's string resources against its view's
 * context and wraps the text in a SpannableString. It then lays a semibold typeface span over each
 * bold text. The date string is shown as given.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.history

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.utils.CustomTypefaceSpan
import kotlinx.android.synthetic.main.history_item.view.*

class HistoryAdapter : ListAdapter<HistoryItem, HistoryAdapter.HistoryViewHolder>(
  DiffItemsCallback()
) {
  override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
    HistoryViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.history_item, parent, false)
    )

  class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // The font is loaded once per view holder, so every later bind call reuses the same typeface.
    private val font: Typeface? = ResourcesCompat.getFont(itemView.context, R.font.sourcesanspro_semibold)

    fun bind(item: HistoryItem) {
      val body = item.body.text.resolve(itemView.context)
      itemView.body.text = SpannableString(body).apply {
        item.body.boldTexts.forEach { boldText ->
          val text = boldText.resolve(itemView.context)
          // indexOf finds only the first match, so a bold text that appears twice in the body is
          // styled once; for example, bold "12" in "12 of 12" spans characters 0 to 2.
          val start = body.indexOf(text)
          setSpan(
            font?.let { CustomTypefaceSpan(it) },
            start,
            start + text.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
          )
        }
      }
      itemView.date.text = item.date
    }
  }

  class DiffItemsCallback : DiffUtil.ItemCallback<HistoryItem>() {
    /**
     * Rows are matched by date alone, so two entries with equal dates count as the same item, and
     * any change between them shows as a content update.
     */
    override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean =
      oldItem.date == newItem.date

    override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean =
      oldItem == newItem
  }
}
