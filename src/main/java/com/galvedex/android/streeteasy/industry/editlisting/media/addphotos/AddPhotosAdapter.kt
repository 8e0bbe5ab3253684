/*
 * Shows a list of Media as photo thumbnails in a RecyclerView, loading each URL with Glide, and
 * reports delete-button taps to a listener. Each item's view type is a layout resource id:
 * position 0 uses a header layout and every other position uses the regular item layout.
 * onCreateViewHolder inflates that id directly, so both layouts must contain photo and delete
 * views. Assigning data refreshes the whole list.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media.addphotos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvedex.android.streeteasy.Media
import com.galvedex.android.streeteasy.industry.R

class AddPhotosAdapter(
    val listener: DeleteViewHolderListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data: List<Media> = listOf()
        set(value) {
            field = value
            // Rebinds every row without diffing, so any change, even to one item, redraws the full
            // list.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every holder comes from onCreateViewHolder as a PhotoViewHolder, so this cast is expected to
     * succeed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PhotoViewHolder)?.bindPhoto(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a layout id from getItemViewType, used here as the resource to inflate.
        val root = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return PhotoViewHolder(root)
    }

    override fun getItemViewType(position: Int): Int {
        // The header is the first data item rather than an extra row, so the item count stays
        // data.size and position 0 still binds data[0].
        return if (position == 0) {
            R.layout.add_photo_media_header_item
        } else {
            R.layout.add_photo_media_item
        }
    }

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.photo)
        private val deleteButton: ImageView = itemView.findViewById(R.id.delete)

        init {
            deleteButton.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION (-1) while a row is being removed or awaits
                // layout; skipping that case avoids indexing data with -1.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onDelete(data[position])
                }
            }
        }

        fun bindPhoto(photo: Media) {
            Glide.with(itemView.context)
                .load(photo.url)
                .into(imageView)
        }
    }

    interface DeleteViewHolderListener {
        fun onDelete(media: Media)
    }
}
