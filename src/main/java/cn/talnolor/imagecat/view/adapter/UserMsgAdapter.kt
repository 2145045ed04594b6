/*
 * Pages user messages into a list, showing each message's creation time and a text block with a
 * bold, slightly larger title above the content. UserMsgDiffCallback decides item identity and
 * which items have changed.
 */
package cn.talnolor.imagecat.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.talnolor.imagecat.databinding.ViewUserMsgBinding
import cn.talnolor.imagecat.entity.UserMessage
import com.blankj.utilcode.util.SpanUtils

class UserMsgAdapter : PagingDataAdapter<UserMessage, UserMsgAdapter.RecMessageViewHolder>(UserMsgDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecMessageViewHolder {
        return RecMessageViewHolder(
            ViewUserMsgBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun onBindViewHolder(holder: RecMessageViewHolder, position: Int) {
        // getItem may return null for a placeholder while a page is loading, and the holder is
        // then left unbound.
        getItem(position)?.let { message ->
            holder.bindMessage(message, position)
        }
    }

    inner class RecMessageViewHolder(val binding: ViewUserMsgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindMessage(message: UserMessage, position: Int) {
            val createTime = message.gmtCreateStr
            val title = message.title
            val content = message.content

            binding.tvTime.text = createTime

            // The 1.1 font proportion and bold apply only to the title segment; the newline and
            // the content keep the view's default style.
            SpanUtils.with(binding.tvContent)
                .append(title)
                .setFontProportion(1.1f)
                .setBold()
                .append("\n")
                .append(content)
                .create()
        }
    }

}
