/*
 * Runs the marketing step of the listing edit flow, which covers open houses, video-chat and
 * in-person tour flags, the listing website link and a warning banner with a learn link.
 * createViewModel first wires every view and listener, then builds the MarketingViewModel and
 * observes its display and save-error models. From then on, user input goes to
 * viewModel.presenter, and each COMPLETE emission writes the model back into the views. onResume
 * reads the lateinit viewModel, so it relies on createViewModel having run first. Open houses
 * appear through a ListAdapter that diffs rows by id, with a drawn divider under each row.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.industry.ChromeCustomTab
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragment
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModel
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModelFactory
import com.galvedex.android.streeteasy.industry.extensions.setClickableSpan
import com.galvedex.android.streeteasy.industry.views.ErrorOverlay
import com.galvedex.android.streeteasy.util.hideKeyboard

class MarketingFragment : EntryFlowFragment(R.layout.fragment_edit_listing_marketing) {

    /**
     * Set to null, so this step supplies no next action of its own; only the previous action is
     * defined here.
     */
    override val nextButtonListener: ((View) -> Unit)? = null
    override val fragmentId = R.id.marketingFragment
    /**
     * Reads the view model's context and id, so this must not run before createViewModel assigns
     * viewModel.
     */
    override val prevButtonListener: (View) -> Unit = {
        findNavController().navigate(
            MarketingFragmentDirections.actionPrev(
                viewModel.listingContext, viewModel.listingId
            )
        )
    }

    /**
     * Falls back to an empty string while the fragment has no context.
     */
    override val title: String
        get() = context?.getString(R.string.title_marketing) ?: ""

    private lateinit var viewModel: MarketingViewModel

    private var customTab: ChromeCustomTab? = null

    /**
     * Stays null when the fragment was created without an arguments bundle.
     */
    private val args: MarketingFragmentArgs? by lazy {
        arguments?.let { MarketingFragmentArgs.fromBundle(it) }
    }
    /**
     * first throws NoSuchElementException when args is null or no enum value matches, so the
     * arguments must carry a listingContext.
     */
    private val listingContext: ListingContext by lazy { ListingContext.values().first { it == args?.listingContext } }
    /**
     * Uses -1 when no arguments were supplied.
     */
    private val listingId: Int by lazy { args?.listingId ?: -1 }

    interface ViewHolderListener {
        fun selected(openHouse: MarketingContracts.OpenHouseListItem)
    }

    /**
     * A new custom tab is created on each attach and unbound in onDetach, so its lifetime matches
     * the attachment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        customTab = ChromeCustomTab(context)
    }

    override fun onDetach() {
        super.onDetach()
        customTab?.unbind()
    }

    override fun createViewModel(): EntryFlowViewModel {
        // The adapter is attached before the view model exists; the display observer later feeds
        // it through submitList.
        requireView().findViewById<RecyclerView>(R.id.openHouseRecyclerView).adapter = openHouseAdapter
        // The divider is added only when the context and drawable resolve; otherwise the list has
        // no separators.
        context?.getDrawable(R.drawable.horizontal_divider)
            ?.let { requireView().findViewById<RecyclerView>(R.id.openHouseRecyclerView).addItemDecoration(HorizontalDivider(it)) }
        requireView().findViewById<TextView>(R.id.addOpenHousesButton).setOnClickListener {
            // Clearing focus fires the website field's focus-loss listener, so a link that is
            // still being typed gets committed before navigating away.
            activity?.currentFocus?.clearFocus()
            // Adds an open house: no id is passed, unlike the edit path in openHouseAdapter.
            findNavController().navigate(
                MarketingFragmentDirections.actionOpenHouse(
                    R.string.title_add_open_house, listingContext
                )
            )

        }
        // Also fires when the observer sets isChecked from the model and the value changes, which
        // pushes that value back to the presenter.
        requireView().findViewById<MaterialCheckBox>(R.id.videoChatCheckbox).setOnCheckedChangeListener { _, isChecked ->
            viewModel.presenter.setHasVideoChatTour(isChecked)
        }

        requireView().findViewById<MaterialCheckBox>(R.id.inPersonTourCheckbox)
            .setOnCheckedChangeListener { _, isChecked ->
                viewModel.presenter.setHasInPersonTour(isChecked)
            }

        context?.let { ctx ->
            val linkText = getString(R.string.open_house_covid_warning_banner_learn_link)
            // Appends a space and the link text to the layout's current banner text, then makes
            // only the link text clickable so it opens the learn URL in the custom tab.
            val message = SpannableString("${requireView().findViewById<TextView>(R.id.openHouseCovidMessage).text} $linkText")
            message.setClickableSpan(ctx, linkText) {
                customTab?.launchUrl(getString(R.string.show_homes_virtual_learn_url))
            }

            requireView().findViewById<TextView>(R.id.openHouseCovidMessage).text = message
            requireView().findViewById<TextView>(R.id.openHouseCovidMessage).movementMethod = LinkMovementMethod.getInstance()
        }

        // Commits the link only when the field loses focus, not on each keystroke.
        requireView().findViewById<EditText>(R.id.websiteEntry).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus == false)
                viewModel.presenter.setListingLink(requireView().findViewById<EditText>(R.id.websiteEntry).text.toString())
        }

        // Done commits the link and hides the keyboard, and returning true consumes the action;
        // any other IME action returns false and keeps the default handling.
        requireView().findViewById<EditText>(R.id.websiteEntry).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.presenter.setListingLink(requireView().findViewById<EditText>(R.id.websiteEntry).text.toString())
                context?.let { hideKeyboard(it, view) }
                true
            } else {
                false
            }
        }

        // The provider is scoped to this fragment, so it returns the existing MarketingViewModel
        // if one is already stored for it.
        viewModel = ViewModelProvider(
            this,
            EntryFlowViewModelFactory(listingContext, listingId, ListingEditor)
        )[MarketingViewModel::class.java]

        // Tied to the view lifecycle, so updates stop with the view; null emissions are ignored.
        viewModel.displayModel.observe(viewLifecycleOwner) {
            it?.let {
                when (it.contentStatus) {
                    ContentStatus.LOADING -> showLoading()
                    ContentStatus.COMPLETE -> {
                        showContent()
                        openHouseAdapter.submitList(it.openHouses)
                        // Replaces the field's text with the model's sourceUri on every COMPLETE
                        // emission.
                        requireView().findViewById<EditText>(R.id.websiteEntry).setText(it.sourceUri)
                        requireView().findViewById<View>(R.id.openHouseCovidMessage).visibility = if (it.openHouseCovidWarningVisible) View.VISIBLE else View.GONE
                        // The model's message keeps the learn link appended, as the view was set up
                        val linkText = getString(R.string.open_house_covid_warning_banner_learn_link)
                        requireView().findViewById<TextView>(R.id.openHouseCovidMessage).text =
                            SpannableString("${getString(it.openHouseCovidWarningMessage)} $linkText").apply {
                                setClickableSpan(requireContext(), linkText) { customTab?.launchUrl(getString(R.string.show_homes_virtual_learn_url)) }
                            }
                        requireView().findViewById<MaterialCheckBox>(R.id.videoChatCheckbox).isChecked = it.hasVideoChatTour
                        requireView().findViewById<MaterialCheckBox>(R.id.inPersonTourCheckbox).isChecked = it.hasInPersonTour
                        // hideInPersonTour removes the checkbox from the layout with GONE, not
                        // only hiding it.
                        requireView().findViewById<View>(R.id.inPersonTourCheckbox).visibility = if (it.hideInPersonTour) View.GONE else View.VISIBLE
                    }
                    ContentStatus.API_ERROR -> showApiError()
                    // The retry action on the network error view asks the presenter to reload.
                    ContentStatus.NETWORK_ERROR -> showNetworkError { viewModel.presenter.refresh() }
                }

                // Applied after the when for every status: a locked source URI shows the lock
                // message and disables the website field.
                requireView().findViewById<TextView>(R.id.sourceUriLockMsg).visibility = if (it.lockSourceUri) View.VISIBLE else View.GONE
                requireView().findViewById<EditText>(R.id.websiteEntry).isEnabled = !it.lockSourceUri
            }
        }

        viewModel.saveErrorsModel.observe(viewLifecycleOwner) {
            it?.let {
                // Shows the model's open-house save error on the overlay above the list.
                requireView().findViewById<ErrorOverlay>(R.id.openHousesErrorOverlay).error = it.openHousesError
            }
        }

        return viewModel
    }

    override fun onPreSaveListing() {
        // Clears focus so the website field commits its pending text before the save.
        activity?.currentFocus?.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, for example after returning from the open house screen.
        viewModel.presenter.refresh()
        // RENTAL selects the rental path; every other listing context selects the sale path.
        val path = if (listingContext == ListingContext.RENTAL) ANALYTICS_RENTAL_PATH else ANALYTICS_SALE_PATH
        Analytics.trackScreen(path, MarketingFragment::class.java.simpleName)
    }

    /**
     * Built when the fragment is constructed; navigation runs only on a row click, when the view
     * exists.
     */
    private val openHouseAdapter =
        OpenHouseAdapter(object : ViewHolderListener {
            override fun selected(openHouse: MarketingContracts.OpenHouseListItem) {
                // Edits an existing open house by passing its id.
                findNavController().navigate(
                    MarketingFragmentDirections.actionOpenHouse(
                        R.string.title_edit_open_house, listingContext, openHouse.id
                    )
                )
            }
        })

    companion object {
        private const val ANALYTICS_SALE_PATH = "/my_listings/sale/marketing"
        private const val ANALYTICS_RENTAL_PATH = "/my_listings/rental/marketing"
    }

    /**
     * Rows are diffed with OpenHouseDiffCallback, so submitList updates only the rows that
     * changed.
     */
    class OpenHouseAdapter(val listener: ViewHolderListener) :
        ListAdapter<MarketingContracts.OpenHouseListItem, RecyclerView.ViewHolder>(OpenHouseDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.open_house_item, parent, false)
            return OpenHouseViewHolder(view, listener)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Binds only OpenHouseViewHolder; onCreateViewHolder creates nothing else.
            if (holder is OpenHouseViewHolder) {
                holder.bind(getItem(position))
            }
        }

        class OpenHouseViewHolder(view: View, val listener: ViewHolderListener) : RecyclerView.ViewHolder(view) {

            fun bind(openHouse: MarketingContracts.OpenHouseListItem) {

                // Reset on each bind so a recycled holder reports the item it currently shows.
                itemView.setOnClickListener { listener.selected(openHouse) }

                itemView.findViewById<TextView>(R.id.openHouseType).visibility = if (openHouse.showType) View.VISIBLE else View.GONE
                itemView.findViewById<TextView>(R.id.openHouseType).setText(openHouse.typeRes)
                // Puts the type icon on the start side; the zeros mean no drawable on the other
                // sides.
                itemView.findViewById<TextView>(R.id.openHouseType).setCompoundDrawablesWithIntrinsicBounds(openHouse.typeDrawableRes, 0, 0, 0)
                itemView.findViewById<TextView>(R.id.openHouseDate).text = openHouse.date
                // details is resolved against the item's context and trimmed of surrounding
                // whitespace.
                itemView.findViewById<TextView>(R.id.openHouseDetail).text = openHouse.details.resolve(itemView.context).trim()
            }
        }
    }

    /**
     * Same id means the same row; areContentsTheSame compares the items with == to decide whether
     * the row is rebound.
     */
    class OpenHouseDiffCallback : DiffUtil.ItemCallback<MarketingContracts.OpenHouseListItem>() {
        override fun areItemsTheSame(
            oldItem: MarketingContracts.OpenHouseListItem, newItem: MarketingContracts.OpenHouseListItem
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: MarketingContracts.OpenHouseListItem, newItem: MarketingContracts.OpenHouseListItem
        ) = oldItem == newItem
    }

    /**
     * Draws after the children, so the divider sits on top of the row content.
     */
    class HorizontalDivider(val divider: Drawable) : RecyclerView.ItemDecoration() {
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // The divider spans the list width inside its horizontal padding.
            val dividerLeft = parent.paddingLeft
            val dividerRight = parent.width - parent.paddingRight

            val childCount = parent.childCount

            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)

                val params = child.layoutParams as RecyclerView.LayoutParams

                // Example: child bottom 300, bottomMargin 8 and translationY 4.6 (truncated to 4)
                // give top 312; with intrinsicHeight 2 the bottom is 314. The translation keeps
                // the divider with rows that are moving, and every visible child, the last
                // included, gets a divider.
                val dividerTop = child.bottom + params.bottomMargin + child.translationY.toInt()
                val dividerBottom = dividerTop + divider.intrinsicHeight

                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                divider.draw(c)
            }
        }
    }
}
