/*
 * Tells DiffUtil how to compare user messages. Two entries are the same message when their ids
 * match, and they need no rebind when the whole objects are equal by equals.
 */
package cn.talnolor.imagecat.view.adapter

import androidx.recyclerview.widget.DiffUtil
import cn.talnolor.imagecat.entity.UserMessage

class UserMsgDiffCallback : DiffUtil.ItemCallback<UserMessage>() {
    override fun areItemsTheSame(oldItem: UserMessage, newItem: UserMessage) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: UserMessage, newItem: UserMessage) = oldItem == newItem
}
