/*
 * Shows a mixed grid of shop cards and category headers that span the full row. getItemViewType
 * maps each item's class to a layout id. onCreateViewHolder uses that id to inflate the matching
 * binding and holder, and onBindViewHolder passes the click listener only to shop holders. The
 * span lookup set in onAttachedToRecyclerView needs the RecyclerView to use a GridLayoutManager.
 * That lookup gives TextItem rows two spans and every other item one.
 */
package app.ui.observers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardHolderBinding
import app.binding.EmptyStateBinding
import app.binding.MessageBinding
import app.model.EshopItem
import app.model.ListItem
import app.model.TextItem
import app.ui.base.BaseViewHolder
import app.ui.empty.EmptyViewHolder
import com.raldarel.specialistcoupons.R

class EshopAdapter(
    private val onEshopClickListener: EshopViewHolder.OnEshopClickListener
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(EshopDiffCallback()) {

    /**
     * Layout ids serve as view type keys, so each value returned here must match a branch in
     * onCreateViewHolder; any other item class gets the empty-state layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is EshopItem -> R.layout.view_holder_eshop
            is TextItem -> R.layout.view_holder_eshop_category
            else -> R.layout.view_holder_empty
        }
    }

    /**
     * The cast throws if the RecyclerView's layout manager is not a GridLayoutManager, so one must
     * be set before the adapter is attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (getItem(position)) {
                        is TextItem -> 2
                        else -> 1
                    }
                }
            }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolderBaseType : BaseViewHolder = holder as BaseViewHolder
        // EshopViewHolder casts the listener to OnEshopClickListener, so it must get the real one;
        // the other holders ignore the listener and get null.
        if (viewHolderBaseType is EshopViewHolder) {
            viewHolderBaseType.bind(getItem(position), onEshopClickListener)
        } else {
            viewHolderBaseType.bind(getItem(position), null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.view_holder_eshop -> {
                val binding = CardHolderBinding.inflate(layoutInflater, parent, false)
                EshopViewHolder(binding)
            }
            R.layout.view_holder_eshop_category -> {
                val binding = MessageBinding.inflate(layoutInflater, parent, false)
                CategoryViewHolder(binding)
            }
            else -> {
                val binding = EmptyStateBinding.inflate(layoutInflater, parent)
                EmptyViewHolder(binding)
            }
        }
    }
}
