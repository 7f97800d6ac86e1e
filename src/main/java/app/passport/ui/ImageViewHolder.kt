package app.passport.ui

import androidx.recyclerview.widget.RecyclerView
import app.editor.bindings.ImageItemBinding

/** Holder of one image of [ImageListAdapter]. */
class ImageViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)
