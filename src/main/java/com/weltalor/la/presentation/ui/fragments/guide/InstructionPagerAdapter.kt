/*
 * Feeds the ViewPager2 one page per InstructionItem. Each page inflates item_instruction_image,
 * and the item at the page's position supplies its drawable.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.weltalor.la.R
import com.weltalor.la.data.models.InstructionItem

/**
 * Pages of the instruction pager: one picture per item. The descriptions are shown by
 * InstructionFragment under the pager.
 */
class InstructionPagerAdapter(
    private val items: List<InstructionItem>
) : RecyclerView.Adapter<InstructionPagerAdapter.ImageViewHolder>() {

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so rebinding a recycled page only swaps the drawable.
         */
        val image: ImageView = itemView.findViewById(R.id.instructionImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_instruction_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.image.setImageResource(items[position].image)
    }

    /**
     * An empty list yields no pages at all.
     */
    override fun getItemCount(): Int = items.size
}
