/*
 * Shows a connection's details as a RecyclerView list of ConnectionDetailsViewModel.AdapterItem
 * values held by a ListAdapter. Each item subtype maps to a view type, and the view type picks a
 * layout and a holder in onCreateViewHolder. onBindViewHolder then casts the item to the matching
 * subtype and fills that holder. Clicks go back to ConnectionDetailsCallback: holders set their
 * listeners once, when they are created, and report their bindingAdapterPosition at click time.
 * The adapter then reads the item now at that position to choose the callback method and its
 * arguments. Rows with fixed content have no bind step at all.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.internal.FlowLayout
import com.galvedex.android.streeteasy.industry.R

/**
 * The adapter keeps no item state besides callback. The list lives in ListAdapter, which diffs
 * each submitted list with DiffItemsCallback, and getItem reads from the list it currently holds.
 */
class ConnectionDetailsAdapter(private val callback: ConnectionDetailsCallback) : ListAdapter<ConnectionDetailsViewModel.AdapterItem, RecyclerView.ViewHolder>(DiffItemsCallback()) {

    /**
     * View type ids. They only need to differ from one another, because getItemViewType produces
     * them and only onCreateViewHolder reads them.
     */
    companion object {
        private const val TYPE_CONTACT = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_NOTE = 2
        private const val TYPE_LEAD_PROPERTY = 3
        private const val TYPE_LEAD_SEARCH = 4
        private const val TYPE_LEAD_SEARCH_CTA = 5
        private const val TYPE_LEAD = 6
        private const val TYPE_HISTORY = 7
        private const val TYPE_TRANSACTION = 8
        private const val TYPE_NO_TRANSACTIONS = 9
        private const val TYPE_ATTACHMENTS = 10
        private const val TYPE_SECTION_DIVIDER = 11
    }

    /**
     * Maps each item subtype to its view type. This when is used as an expression and has no else,
     * so it must cover every AdapterItem subtype; adding a subtype will not compile until a branch
     * is added here.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is ConnectionDetailsViewModel.AdapterItem.Contact -> TYPE_CONTACT
            is ConnectionDetailsViewModel.AdapterItem.Header -> TYPE_HEADER
            is ConnectionDetailsViewModel.AdapterItem.Note -> TYPE_NOTE
            is ConnectionDetailsViewModel.AdapterItem.LeadProperty -> TYPE_LEAD_PROPERTY
            is ConnectionDetailsViewModel.AdapterItem.LeadSearch -> TYPE_LEAD_SEARCH
            is ConnectionDetailsViewModel.AdapterItem.LeadSearchCta -> TYPE_LEAD_SEARCH_CTA
            is ConnectionDetailsViewModel.AdapterItem.Lead -> TYPE_LEAD
            is ConnectionDetailsViewModel.AdapterItem.History -> TYPE_HISTORY
            is ConnectionDetailsViewModel.AdapterItem.Transaction -> TYPE_TRANSACTION
            is ConnectionDetailsViewModel.AdapterItem.NoTransactions -> TYPE_NO_TRANSACTIONS
            is ConnectionDetailsViewModel.AdapterItem.Attachments -> TYPE_ATTACHMENTS
            is ConnectionDetailsViewModel.AdapterItem.SectionDivider -> TYPE_SECTION_DIVIDER
        }

    /**
     * Dispatches on the holder class, not the view type. Each cast holds only because
     * onCreateViewHolder built this holder for the view type that getItemViewType returned for the
     * same item. The search CTA, history, no-transactions and divider holders do not appear here,
     * since their layouts show fixed content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ContactViewHolder -> holder.bind(getItem(position) as ConnectionDetailsViewModel.AdapterItem.Contact)
            holder is HeaderViewHolder -> holder.bind(getItem(position) as ConnectionDetailsViewModel.AdapterItem.Header)
            holder is LeadPropertyViewHolder -> holder.bind(getItem(position) as ConnectionDetailsViewModel.AdapterItem.LeadProperty)
            holder is LeadSearchViewHolder -> holder.bind(getItem(position) as ConnectionDetailsViewModel.AdapterItem.LeadSearch)
            holder is LeadViewHolder -> holder.bind(getItem(position) as ConnectionDetailsViewModel.AdapterItem.Lead)
            holder is NoteViewHolder -> holder.bind(getItem(position) as ConnectionDetailsViewModel.AdapterItem.Note)
            holder is TransactionViewHolder -> holder.bind(getItem(position) as ConnectionDetailsViewModel.AdapterItem.Transaction)
            holder is AttachmentsViewHolder -> holder.bind(getItem(position) as ConnectionDetailsViewModel.AdapterItem.Attachments)
        }
    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView attaches item views
     * itself, while parent still supplies the layout params. Each click lambda closes over the
     * adapter so it can read the item at click time, since a holder is reused for different
     * positions over its life.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // TYPE_SECTION_DIVIDER falls to the else branch and gets a divider holder, and so does any
        // view type not listed above.
        return when (viewType) {
            TYPE_CONTACT -> ContactViewHolder(
                inflater.inflate(
                    R.layout.connection_details_contact,
                    parent,
                    false
                ), callback
            )
            TYPE_HEADER -> HeaderViewHolder(
                inflater.inflate(
                    R.layout.connection_details_header,
                    parent,
                    false
                ),
                object : (Int) -> Unit {
                    // The position is bindingAdapterPosition taken at click time. NO_POSITION
                    // means the holder is no longer bound to an item, so the click is dropped. The
                    // as? cast also drops the click if the item at that position is now a
                    // different subtype.
                    override fun invoke(position: Int) {
                        if (position == RecyclerView.NO_POSITION) return
                        (getItem(position) as? ConnectionDetailsViewModel.AdapterItem.Header)?.action?.invoke()
                    }
                }
            )
            TYPE_NOTE -> NoteViewHolder(
                inflater.inflate(
                    R.layout.connection_details_note,
                    parent,
                    false
                ),
                object : (Int) -> Unit {
                    override fun invoke(position: Int) {
                        if (position == RecyclerView.NO_POSITION) return
                        // The holder keeps no expansion state of its own. It picks the callback
                        // from the item's isExpanded flag: for example, tapping an unexpanded note
                        // calls expandNotes.
                        val note = getItem(position) as? ConnectionDetailsViewModel.AdapterItem.Note ?: return
                        if (note.isExpanded) {
                            callback.collapseNotes()
                        } else {
                            callback.expandNotes()
                        }
                    }
                })
            TYPE_LEAD_PROPERTY -> LeadPropertyViewHolder(
                inflater.inflate(
                    R.layout.connection_details_property,
                    parent,
                    false
                ),
                object : (Int) -> Unit {
                    override fun invoke(position: Int) {
                        if (position == RecyclerView.NO_POSITION) return
                        (getItem(position) as? ConnectionDetailsViewModel.AdapterItem.LeadProperty)?.apply {
                            callback.openProperty(url, id)
                        }
                    }
                }
            )
            TYPE_LEAD_SEARCH -> LeadSearchViewHolder(
                inflater.inflate(
                    R.layout.connection_details_search,
                    parent,
                    false
                )
            )
            TYPE_LEAD_SEARCH_CTA -> LeadSearchCtaViewHolder(
                inflater.inflate(
                    R.layout.connection_details_search_cta,
                    parent,
                    false
                ),
                object : (Int) -> Unit {
                    override fun invoke(position: Int) {
                        if (position == RecyclerView.NO_POSITION) return
                        (getItem(position) as? ConnectionDetailsViewModel.AdapterItem.LeadSearchCta)?.apply {
                            callback.openSearch(url)
                        }
                    }
                }
            )
            TYPE_LEAD -> LeadViewHolder(
                inflater.inflate(
                    R.layout.connection_details_property_lead,
                    parent,
                    false
                )
            )
            TYPE_HISTORY -> HistorySectionViewHolder(
                inflater.inflate(
                    R.layout.connection_details_history_section,
                    parent,
                    false
                ),
                object : (Int) -> Unit {
                    // Calls viewHistory without checking the position or reading an item, because
                    // the history row carries no data.
                    override fun invoke(position: Int) {
                        callback.viewHistory()
                    }
                }
            )
            TYPE_TRANSACTION -> TransactionViewHolder(
                inflater.inflate(
                    R.layout.connection_details_transaction,
                    parent,
                    false
                ),
                object : (Int) -> Unit {
                    override fun invoke(position: Int) {
                        if (position == RecyclerView.NO_POSITION) return
                        (getItem(position) as? ConnectionDetailsViewModel.AdapterItem.Transaction)?.apply {
                            callback.showTransaction(id)
                        }
                    }
                }
            )
            TYPE_NO_TRANSACTIONS -> NoTransactionsViewHolder(
                inflater.inflate(
                    R.layout.connection_details_no_transactions,
                    parent,
                    false
                )
            )
            TYPE_ATTACHMENTS -> AttachmentsViewHolder(
                inflater.inflate(
                    R.layout.connection_details_attachments,
                    parent,
                    false
                ),
                object : (Int, String) -> Unit {
                    // The attachment id comes from the tapped thumbnail, not from the item. The
                    // item lookup only confirms that the row at this position is still an
                    // Attachments item before showAttachment is called.
                    override fun invoke(position: Int, attachmentId: String) {
                        if (position == RecyclerView.NO_POSITION) return
                        (getItem(position) as? ConnectionDetailsViewModel.AdapterItem.Attachments)?.apply {
                            callback.showAttachment(attachmentId)
                        }
                    }
                }
            )
            else -> SectionSeparatorViewHolder(
                inflater.inflate(R.layout.connection_details_divider, parent, false)
            )
        }
    }

    /**
     * Listeners are set once in init because the callback stays the same for the adapter's whole
     * life. bind only updates text and enabled state, so reusing a holder for another contact
     * needs no rewiring.
     */
    class ContactViewHolder(
        view: View,
        callback: ConnectionDetailsCallback
    ) : RecyclerView.ViewHolder(view) {
        init {
            view.findViewById<TextView>(R.id.editContactAction).setOnClickListener {
                callback.editContact()
            }
            view.findViewById<TextView>(R.id.contactCall).setOnClickListener {
                callback.contactCall()
            }
            view.findViewById<TextView>(R.id.contactSMS).setOnClickListener {
                callback.contactSMS()
            }
            view.findViewById<TextView>(R.id.contactEmail).setOnClickListener {
                callback.contactEmail()
            }
            view.findViewById<TextView>(R.id.contactStatus).setOnClickListener {
                callback.changeStatus()
            }
            view.findViewById<TextView>(R.id.contactRole).setOnClickListener {
                callback.changeRole()
            }
        }

        fun bind(contact: ConnectionDetailsViewModel.AdapterItem.Contact) {
            itemView.apply {
                findViewById<TextView>(R.id.contactName).text = contact.name
                findViewById<TextView>(R.id.contactCall).text = contact.phone
                findViewById<TextView>(R.id.contactSMS).text = contact.phone
                // A disabled view does not turn touches into clicks. disablePhone therefore stops
                // both the call and SMS listeners while the number stays visible.
                findViewById<TextView>(R.id.contactCall).isEnabled = !contact.disablePhone
                findViewById<TextView>(R.id.contactSMS).isEnabled = !contact.disablePhone
                findViewById<TextView>(R.id.contactEmail).isEnabled = !contact.disableEmail
                findViewById<TextView>(R.id.contactEmail).text = contact.email
                findViewById<TextView>(R.id.contactStatus).text = contact.status
                findViewById<TextView>(R.id.contactStatus).isEnabled = contact.statusChooserEnabled
                // The status icon goes in the right-hand drawable slot. The zero ids leave the
                // other three slots without a drawable.
                findViewById<TextView>(R.id.contactStatus).setCompoundDrawablesWithIntrinsicBounds(0, 0, contact.statusIconRes, 0)
                findViewById<TextView>(R.id.contactRole).text = contact.role
                findViewById<ImageView>(R.id.statusWarningIcon).visibility = if (contact.showStatusWarning) View.VISIBLE else View.GONE
                // A null statusDate gives empty text, so a reused holder does not keep the
                // previous contact's date.
                findViewById<TextView>(R.id.contactStatusDate).text = contact.statusDate?.resolve(context) ?: ""
                // The date row is shown only when the status chooser is enabled, whatever
                // statusDate holds.
                findViewById<TextView>(R.id.contactStatusDate).visibility = if (contact.statusChooserEnabled) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * bindingAdapterPosition is read when the action is tapped, so the adapter resolves the header
     * that occupies that slot now, including its action lambda.
     */
    class HeaderViewHolder(view: View, positionCallback: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
        init {
            view.findViewById<TextView>(R.id.headerAction).setOnClickListener {
                positionCallback.invoke(bindingAdapterPosition)
            }
        }

        fun bind(header: ConnectionDetailsViewModel.AdapterItem.Header) {
            itemView.apply {
                findViewById<TextView>(R.id.headerTitle).setText(header.titleRes)
                findViewById<TextView>(R.id.headerAction).visibility = if (header.showAction) View.VISIBLE else View.GONE
                // A null actionRes gives empty text, which clears any label left over from an
                // earlier binding.
                findViewById<TextView>(R.id.headerAction).text = header.actionRes?.let { context.getString(it) } ?: ""
            }
        }
    }

    class NoteViewHolder(view: View, positionCallback: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
        /**
         * The height in pixels that serves both as the collapse threshold and as the clipped row
         * height. It is read once for each holder in init.
         */
        val collapseHeight: Int

        init {
            // Both action views report the same position, and the adapter toggles on isExpanded.
            // So the overlay and the bottom action trigger the same expand or collapse decision.
            view.findViewById<TextView>(R.id.actionBottom).setOnClickListener {
                positionCallback.invoke(bindingAdapterPosition)
            }
            view.findViewById<TextView>(R.id.actionOverlay).setOnClickListener {
                positionCallback.invoke(bindingAdapterPosition)
            }
            collapseHeight = view.context.resources.getDimensionPixelSize(R.dimen.collapsed_cell_height)
        }

        fun bind(note: ConnectionDetailsViewModel.AdapterItem.Note) {
            itemView.apply {
                findViewById<TextView>(R.id.noteMessage).text = note.message
                findViewById<TextView>(R.id.noteMessageDate).text = note.date
                findViewById<TextView>(R.id.actionOverlay).setText(note.actionExpandRes)
                findViewById<TextView>(R.id.actionBottom).setText(note.actionCollapseRes)

                // Once measured, a tall first note is collapsed until the user expands it
                doOnPreDraw {
                    // Measured heights are only valid after measurement, which is why this block
                    // runs inside doOnPreDraw, once before the next draw, and not directly in
                    // bind.
                    val noteMessageHeight = findViewById<TextView>(R.id.noteMessage).measuredHeight
                    val noteMessageDateHeight = findViewById<TextView>(R.id.noteMessageDate).measuredHeight

                    // Example: with collapseHeight at 120 px, a 100 px message plus a 30 px date
                    // gives 130 >= 120. A first, unexpanded note is then clipped to 120 px and
                    // shows the overlay. A 90 px total keeps wrap_content and uses the bottom
                    // action.
                    if (noteMessageHeight + noteMessageDateHeight >= collapseHeight && !note.isExpanded && note.isFirstNote) {
                        layoutParams.apply {
                            height = collapseHeight
                            // Assigning the params back to itemView is what asks for a new layout.
                            // Changing height on the params object alone would not resize the row.
                            itemView.layoutParams = this
                        }
                        findViewById<TextView>(R.id.actionOverlay).visibility = if (note.hideAction) View.GONE else View.VISIBLE
                        findViewById<TextView>(R.id.actionBottom).visibility = View.GONE
                    } else {
                        layoutParams.apply {
                            // Resetting to WRAP_CONTENT matters when a reused holder was clipped
                            // for an earlier note. Without it, the row would keep the old
                            // collapsed height.
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            itemView.layoutParams = this
                        }
                        findViewById<TextView>(R.id.actionBottom).visibility = if (note.hideAction) View.GONE else View.VISIBLE
                        findViewById<TextView>(R.id.actionOverlay).visibility = View.GONE

                        // On the first note, while not expanded, the bottom action uses the expand
                        // label. Other cases keep the collapse label set in bind.
                        if (note.isFirstNote && !note.isExpanded) {
                            findViewById<TextView>(R.id.actionBottom).setText(note.actionExpandRes)
                        }
                    }
                }
            }
        }
    }

    class LeadPropertyViewHolder(itemView: View, positionCallback: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        init {
            // Only the street address text reacts to clicks; the rest of the row does not.
            itemView.findViewById<TextView>(R.id.propertyStreetAddress).setOnClickListener {
                positionCallback.invoke(bindingAdapterPosition)
            }
        }

        fun bind(property: ConnectionDetailsViewModel.AdapterItem.LeadProperty) {
            itemView.apply {
                findViewById<TextView>(R.id.propertyNeighborhood).text = property.neighborhood
                findViewById<TextView>(R.id.propertyStreetAddress).text = property.streetAddress
                findViewById<TextView>(R.id.propertyPrice).visibility = if (property.hidePrice) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.propertyPrice).text = property.price
            }
        }
    }

    class LeadSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(search: ConnectionDetailsViewModel.AdapterItem.LeadSearch) {
            itemView.apply {
                // Example: if bedsCount resolves to 2 and bedsSuffix is null, the template builds
                // "2 " and trim drops the trailing space. With a suffix, the text is 2, a space,
                // then the suffix string.
                findViewById<TextView>(R.id.bedrooms).setText(
                    "${search.bedsCount.resolve(itemView)} ${search.bedsSuffix?.let { itemView.context.getString(it) }
                        ?: ""}".trim()
                )
                // The content description replaces the visible text for screen readers. The spoken
                // wording therefore comes from bedsAccessibility, not from the formatted bed
                // count.
                findViewById<TextView>(R.id.bedrooms).contentDescription = search.bedsAccessibility
                findViewById<TextView>(R.id.priceRange).setText(search.priceRange.resolve(itemView))
                findViewById<TextView>(R.id.priceRange).contentDescription = search.priceAccessibility
                findViewById<TextView>(R.id.searchCriteria).setText(search.otherCriteria.resolve(itemView))

                // Cleared first because a reused holder still holds pills from its previous
                // search; without this, area pills would build up across bindings. An empty areas
                // list leaves the layout empty.
                findViewById<FlowLayout>(R.id.areas).removeAllViews()
                search.areas.forEach {
                    // The pill is inflated with the FlowLayout as parent but not attached, so it
                    // gets layout params suited to that parent before addView. One pill is added
                    // for each area string, in list order.
                    val pillView = LayoutInflater.from(context).inflate(
                        R.layout.pill,
                        findViewById<FlowLayout>(R.id.areas),
                        false
                    )
                    pillView.findViewById<TextView>(R.id.pillText).text = it

                    findViewById<FlowLayout>(R.id.areas).addView(pillView)
                }
            }
        }
    }

    /**
     * The whole row is the click target. There is no bind, because the url is looked up from the
     * item at click time.
     */
    class LeadSearchCtaViewHolder(itemView: View, positionCallback: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                positionCallback.invoke(bindingAdapterPosition)
            }
        }
    }

    class LeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(lead: ConnectionDetailsViewModel.AdapterItem.Lead) {
            itemView.apply {
                findViewById<TextView>(R.id.leadMessage).text = lead.message
                findViewById<TextView>(R.id.leadDate).text = lead.submittedAt
            }
        }
    }

    /**
     * The whole row is clickable, and the position it reports is not used by the adapter's history
     * callback.
     */
    class HistorySectionViewHolder(itemView: View, positionCallback: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                positionCallback.invoke(bindingAdapterPosition)
            }
        }
    }

    class TransactionViewHolder(itemView: View, positionCallback: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        init {
            // The whole row opens the transaction; the adapter reads the transaction id from the
            // item at click time.
            itemView.setOnClickListener {
                positionCallback.invoke(bindingAdapterPosition)
            }
        }

        fun bind(transaction: ConnectionDetailsViewModel.AdapterItem.Transaction) {
            itemView.apply {
                findViewById<TextView>(R.id.reportedDate).text = transaction.date
                findViewById<TextView>(R.id.address).text = transaction.address
                // price is resolved against itemView, while date and address are plain text values
                // assigned directly.
                findViewById<TextView>(R.id.price).text = transaction.price.resolve(itemView)
                findViewById<TextView>(R.id.status).setText(transaction.status)
            }
        }
    }

    /**
     * A fixed layout with no listeners and no bound data.
     */
    class NoTransactionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * positionCallback is kept as a property, unlike in the other holders, because listeners are
     * created in bind, one per thumbnail, and not in init.
     */
    class AttachmentsViewHolder(itemView: View, private val positionCallback: (Int, String) -> Unit) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both sizes are read once for each holder, in pixels. Every thumbnail is a square
         * proofIconSize on each side.
         */
        private val proofIconSize = itemView.resources.getDimensionPixelSize(R.dimen.proof_attachment_icon_size)
        private val iconMargin = itemView.resources.getDimensionPixelSize(R.dimen.padding_light)

        fun bind(attachments: ConnectionDetailsViewModel.AdapterItem.Attachments) {
            itemView.apply {
                // The old images are removed before rebuilding, so a reused holder shows only the
                // current thumbnails. An empty thumbnails list leaves the strip empty while the
                // date is still set.
                findViewById<LinearLayout>(R.id.thumbnails).removeAllViews()
                attachments.thumbnails.forEachIndexed { index, thumbnail ->
                    ImageView(context).let {
                        it.layoutParams = ViewGroup.MarginLayoutParams(proofIconSize, proofIconSize).apply {
                            // Every thumbnail after the first is iconMargin from the one before it.
                            marginStart = if (index == 0) 0 else iconMargin
                        }
                        // Each listener captures its own thumbnail's id, but it reads the position
                        // only when tapped, so it follows the row if the list shifts.
                        it.setOnClickListener {
                            positionCallback.invoke(bindingAdapterPosition, thumbnail.id)
                        }
                        // Loads thumbnail.uri into the view without blocking bind. If the load
                        // fails, Glide shows ic_file_failed_load in its place.
                        Glide.with(it)
                            .load(thumbnail.uri)
                            .apply(RequestOptions().error(R.drawable.ic_file_failed_load))
                            .into(it)
                        findViewById<LinearLayout>(R.id.thumbnails).addView(it)
                    }
                }
                findViewById<TextView>(R.id.date).text = attachments.date
            }
        }
    }

    /**
     * Inflates the divider layout and binds nothing. It is also the holder for any view type that
     * onCreateViewHolder does not list.
     */
    class SectionSeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
