/*
 * Shows a paged list of entries fetched with ConversationViewModel.friendlist and filtered by a
 * name typed into a search box. doBusiness wires the back button and the editor action and
 * installs an empty adapter, and onResume reloads page one each time the screen returns. setData
 * shares pageNum, userName and the adapter across calls: a refresh replaces the list, a load-more
 * call appends the next page, and both finish by switching the MultiStateView between content and
 * empty.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.widget.MultiStateView
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMyMessageBinding
import com.zalvalio.hydraulicpressure.entity.FriendlistEntity
import com.zalvalio.hydraulicpressure.viewmodel.ConversationViewModel
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportHelper

class MyMessageAct : BaseFullscreenVMActivity<ConversationViewModel, ActMyMessageBinding>() {
    /**
     * Sent as the type argument on every request.
     */
    var msgType = 1
    /**
     * Page counter starting at 1; a refresh resets it, a load-more advances it before the request,
     * and a failed load-more rolls it back.
     */
    var pageNum = 1
    var pageSize = 20
    private var adapter: CommonAdapter<FriendlistEntity.DataDTO.RowsDTO>? = null
    var userName: String = ""


    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }


        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.setText("消息通知")
        viewBinding.top.linLeft.setOnClickListener(this)

        viewBinding.edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {

                // Only Enter counts. Returning true on both key down and key up consumes the key,
                // but the search runs once, on key up. A null event returns false.
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        SupportHelper.hideSoftInput(viewBinding?.edContent)
                        // The typed text becomes the filter for later pages and for onResume
                        // reloads; clearing the box below leaves userName set, so an empty search
                        // resets the filter to "".
                        userName = viewBinding?.edContent?.text.toString()
                        setData(true)
                        viewBinding?.edContent?.setText("")
                    }
                    return true
                }
                return false
            }
        })
        setadapter(ArrayList())
    }

    override fun onResume() {
        super.onResume()
        setData(true)
    }

    /**
     * Example: with pageNum 2, setData(false) requests page 3; setData(true) requests page 1.
     */
    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        viewModel!!.viewModelScope.launch {
            val it = viewModel!!.friendlist(

                pageSize, pageNum, msgType, userName
            )
            when (it.code) {
                0 -> {
                    if (!refresh) {
                        if (it.data?.rows != null) {
                            // Stops once every row is held: with 40 rows loaded and a total of 40,
                            // page 3 is undone back to 2 and nothing is appended.
                            if (adapter?.datas!!.size >= it.data!!.total) {
                                pageNum--
                                if (pageNum < 1) {
                                    pageNum = 1
                                }
                                // Leaves the coroutine early, so the view state below is not
                                // updated.
                                return@launch
                            }
                            adapter?.addDatas(it.data!!.rows)
                        } else {
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }

                    } else {
                        if (it.data?.rows != null) {
                            adapter?.setDatas(it.data!!.rows)
                        } else {
                            // A refresh with no rows empties the list, so results from the
                            // previous filter do not stay.
                            adapter?.clearDatas()
                        }
                    }


                }
                else -> if (!refresh) {
                    // On a failed refresh the old rows stay unchanged.
                    pageNum--
                    if (pageNum < 1) {
                        pageNum = 1
                    }
                }
            }
            // Shows the empty state whenever the adapter holds no rows after a response.
            viewBinding!!.multiStateView.viewState = if (adapter?.datas != null && adapter?.datas!! .size > 0) {
                MultiStateView.ViewState.CONTENT

            } else {
                MultiStateView.ViewState.EMPTY
            }
        }
    }


    override fun initParms(parms: Bundle?) {
    }


    fun setadapter(conversationInfoList: ArrayList<FriendlistEntity.DataDTO.RowsDTO>) {
        adapter = object : CommonAdapter<FriendlistEntity.DataDTO.RowsDTO>(
            mContext,
            com.pk.im.R.layout.item_conversation,
            conversationInfoList
        ) {
            override fun convert(holder: ViewHolder, t: FriendlistEntity.DataDTO.RowsDTO) {
            }

        }
        viewBinding!!.recyclerview.setHasFixedSize(true)
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter

    }


}
