/*
 * Shows a two-tab message screen: tab 1 (msgType 1) lists system notices fetched by setData1
 * through noticesystem, and tab 2 (msgType 2) lists friend conversations fetched by setData
 * through friendlist, optionally filtered by a user name typed into the search box. Both loaders
 * share pageNum, msgType and the single adapter field. A refresh replaces the adapter with a fresh
 * one for the matching row layout, while load-more appends to the current one. Each coroutine
 * captures the tab (and identity) it was started for and drops its result if the user has switched
 * since. doBusiness wires the listeners and loads the identity, and onResume triggers an auto
 * refresh that goes to the loader for the current tab.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.TimeUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView
import com.pk.im.R
import com.pk.im.entity.ChatInfoBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.hydraulicpressure.databinding.ActMyMessage1Binding
import com.zalvalio.hydraulicpressure.entity.FriendlistEntity
import com.zalvalio.hydraulicpressure.entity.FriendlistEntity.DataDTO.RowsDTO
import com.zalvalio.hydraulicpressure.viewmodel.ConversationViewModel
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportHelper

/**
 * class describe：消息通知
 */
class MyMessage1Act : BaseFullscreenVMActivity<ConversationViewModel?, ActMyMessage1Binding?>() {
    /**
     * 1-based page shared by both tabs: reset to 1 on refresh, incremented before a load-more
     * request and rolled back (never below 1) when that request appends nothing.
     */
    var pageNum = 1
    var pageSize = 20
    /**
     * Replaced on every refresh by setadapter or setMessageadapter, so it holds either
     * conversation rows or notice rows, both typed as RowsDTO.
     */
    private var adapter: CommonAdapter<FriendlistEntity.DataDTO.RowsDTO>? = null
    /**
     * Name filter sent to friendlist; it is set from the search box and kept after the box is
     * cleared, so later refreshes and load-mores still use it.
     */
    var userName = ""
    /**
     * 1 selects notices and 2 selects conversations; loaders compare it after their request
     * returns to discard responses for a tab that is no longer shown.
     */
    var msgType = 1
    /**
     * Holds the state returned by loadIdentity and stays 0 until that call finishes; it is passed
     * to noticesystem and copied into the chat info when a conversation is opened.
     */
    var identityId = 0
    override fun initParms(parms: Bundle?) {}
    public override fun widgetClick(v: View?) {
        val vId = v?.id
        if (vId == com.zalvalio.hydraulicpressure.R.id.lin_left) {
            finish()
        } else if (vId == com.zalvalio.hydraulicpressure.R.id.layout_forward) {
            _startActivity(MyForwardAct::class.java)
        } else if (vId == com.zalvalio.hydraulicpressure.R.id.layout_collect) {
            _startActivity(MyCollectAct::class.java)
        } else if (vId == com.zalvalio.hydraulicpressure.R.id.layout_like) {
            _startActivity(MyLikeAct::class.java)
        } else if (vId == com.zalvalio.hydraulicpressure.R.id.tv_left) {
            // Switching to notices swaps the tab highlight, hides tvType and installs an empty
            // notice adapter, so conversation rows disappear before the first notice page arrives.
            msgType = 1
            viewBinding!!.tvLeft.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    com.zalvalio.hydraulicpressure.R.color._ffffff
                )
            )
            viewBinding!!.tvRight.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    cn.pk.mylibrary.R.color._999999
                )
            )
            viewBinding!!.tvLeft.setBackgroundResource(com.zalvalio.hydraulicpressure.R.drawable.shape_fb7a0c_r10)
            viewBinding!!.tvRight.setBackgroundResource(com.zalvalio.hydraulicpressure.R.drawable.shape_white_r_10)
            viewBinding!!.linBg.setBackgroundResource(com.pk.im.R.color.transparent)
            gone(viewBinding!!.tvType)
            setMessageadapter(ArrayList<RowsDTO>())
            setData1(true)
        } else if (vId == com.zalvalio.hydraulicpressure.R.id.tv_right) {
            // Mirror of the notice branch: it installs an empty conversation adapter first so old
            // notice rows are not shown while page 1 of conversations loads.
            msgType = 2
            viewBinding!!.tvRight.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    com.zalvalio.hydraulicpressure.R.color._ffffff
                )
            )
            viewBinding!!.tvLeft.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    cn.pk.mylibrary.R.color._999999
                )
            )
            viewBinding!!.tvRight.setBackgroundResource(com.zalvalio.hydraulicpressure.R.drawable.shape_fb7a0c_r10)
            viewBinding!!.tvLeft.setBackgroundResource(com.zalvalio.hydraulicpressure.R.drawable.shape_white_r_10)
            viewBinding!!.linBg.setBackgroundResource(cn.pk.mylibrary.R.drawable.shape_ffffff_16_top)
            visible(viewBinding!!.tvType)
            setadapter(ArrayList<RowsDTO>())
            setData(true)
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding!!.top.title.text = "消息通知"
        viewBinding!!.top.linLeft.setOnClickListener(this)
        viewBinding!!.layoutForward.setOnClickListener(this)
        viewBinding!!.layoutCollect.setOnClickListener(this)
        viewBinding!!.layoutLike.setOnClickListener(this)
        viewBinding!!.tvLeft.setOnClickListener(this)
        viewBinding!!.tvRight.setOnClickListener(this)
        // Handles only events carrying the Enter key and consumes both its down and up events, so
        // the IME action is not also handled elsewhere; any other action returns false.
        viewBinding!!.edContent.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // search by user name once the enter key is released
                if (event.action == KeyEvent.ACTION_UP) {
                    SupportHelper.hideSoftInput(viewBinding?.edContent)
                    // The query is read before the box is cleared; setData then reloads page 1
                    // using whatever msgType is current.
                    userName = viewBinding?.edContent?.text.toString()
                    setData(true)
                    viewBinding?.edContent?.setText("")
                }
                return@OnEditorActionListener true
            }
            false
        })
        // identityId is assigned before the first notice load so noticesystem gets the real id. A
        // notice request started earlier by onResume with id 0 is discarded in setData1 because
        // the ids no longer match. State 3 shows linTop, states 1 and 2 hide it, and any other
        // value leaves it unchanged.
        viewModel!!.viewModelScope.launch {
            val entity = viewModel!!.loadIdentity()
            identityId = entity!!.state
            if (msgType == 1) {
                setData1(true)
            }
            when (entity.state) {
                1 -> {
                    gone(viewBinding!!.linTop)

                }
                2 -> {
                    gone(viewBinding!!.linTop)

                }
                3 -> {
                    visible(viewBinding!!.linTop)
                }
            }
        }
        // Refresh also resets the list background and tvType visibility for the current tab,
        // because a tab click and an auto refresh both arrive here.
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (msgType == 2) {
                    viewBinding!!.linBg.setBackgroundResource(cn.pk.mylibrary.R.drawable.shape_ffffff_16_top)
                    visible(viewBinding!!.tvType)
                    setData(true)
                } else {
                    viewBinding!!.linBg.setBackgroundResource(com.pk.im.R.color.transparent)
                    gone(viewBinding!!.tvType)
                    setData1(true)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (msgType == 2) {
                    setData(false)
                } else {
                    setData1(false)
                }
            }
        })
        // The RecyclerView gets an empty conversation adapter immediately; a notice refresh later
        // replaces it with the notice layout.
        setadapter(ArrayList<RowsDTO>())
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen reloads page 1 of the current tab, since autoRefresh ends up
        // in onRefresh after the 200 ms delay.
        viewBinding?.smartRefresh?.autoRefresh(200)
    }

    /**
     * Loads one page of conversations. A refresh rebuilds the adapter from the returned rows. A
     * load-more appends rows unless the adapter already holds total items, in which case the page
     * counter is stepped back.
     */
    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        val type = msgType
        viewModel!!.viewModelScope.launch {
            val result = viewModel!!.friendlist(pageSize, pageNum, type, userName)
            // The refresh/load-more indicators are stopped before the stale check, so they finish
            // even when the result is thrown away.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()
            if (type != msgType) {
                return@launch
            }
            if (result.code == 0) {
                if (!refresh) {
                    if (result.data != null && result.data!!.rows != null) {
                        // The count is checked before appending: with 40 rows shown, total 40 and
                        // page 3 requested, pageNum drops back to 2 and nothing is added.
                        if (adapter?.datas!!.size >= result.data!!.total) {
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                        adapter?.addDatas(result.data!!.rows)
                    } else {
                        pageNum--
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                        return@launch
                    }
                } else {
                    if (result.data != null && result.data!!.rows != null) {
                        // The rows list is cast to ArrayList, so the library must return that
                        // concrete type or this line throws.
                        setadapter(result.data!!.rows as ArrayList<RowsDTO>)
                    } else {
                        adapter?.clearDatas()
                    }
                }
            } else if (!refresh) {
                pageNum--
                if (pageNum < 1) {
                    pageNum = 1
                }
            }
            // The empty view is chosen from the adapter's row count after every non-stale
            // response, including failed ones.
            if (adapter != null && adapter?.datas != null && adapter?.datas?.size!! > 0) {
                viewBinding!!.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            } else {
                viewBinding!!.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }
        }
    }

    /**
     * Same paging flow as setData but for system notices, keyed by identityId. The stale check
     * also compares the identity, so a page requested with an outdated id is never shown.
     */
    fun setData1(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        val type = msgType
        val id = identityId
        viewModel!!.viewModelScope.launch {
            val result = viewModel!!.noticesystem(pageSize, pageNum, id)
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()
            // Example: onResume fires with identityId 0, loadIdentity then sets it to 3, and the
            // first response sees 0 != 3 and returns, leaving the display to the setData1(true)
            // call made after loading.
            if (type != msgType || id != identityId) {
                return@launch
            }
            if (result.code == 0) {
                if (!refresh) {
                    if (result.data != null && result.data!!.rows != null) {
                        if (adapter?.datas!!.size >= result.data!!.total) {
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                        adapter?.addDatas(result.data!!.rows)
                    } else {
                        pageNum--
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                        return@launch
                    }
                } else {
                    if (result.data != null && result.data!!.rows != null) {
                        setMessageadapter(result.data!!.rows as ArrayList<RowsDTO>)
                    } else {
                        adapter?.clearDatas()
                    }
                }
            } else if (!refresh) {
                pageNum--
                if (pageNum < 1) {
                    pageNum = 1
                }
            }
            if (adapter != null && adapter?.datas != null && adapter?.datas?.size!! > 0) {
                viewBinding!!.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            } else {
                viewBinding!!.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }
        }
    }

    /**
     * Builds a conversation adapter showing name, last message, a relative time and a round
     * avatar. A dot marks rows whose isUnread is the string "0".
     */
    fun setadapter(conversationInfoList: ArrayList<RowsDTO>) {
        adapter = object : CommonAdapter<RowsDTO>(
            mContext,
            R.layout.item_conversation,
            conversationInfoList
        ) {
            override fun convert(holder: ViewHolder?, t: RowsDTO) {
                holder?.setText(com.pk.im.R.id.tv_title, t.friend_name)
                holder?.setText(com.pk.im.R.id.tv_lastmessage, t.lastMessage)
                holder?.setText(com.pk.im.R.id.tv_time, TimeUtils.formatFriendly(t.createTime))
                GlideUtils.loadCircle(
                    mContext,
                    t.friend_photo,
                    holder?.getView<View>(com.pk.im.R.id.img_head) as ImageView
                )
                if ("0" == t.isUnread) {
                    holder?.setVisible(com.zalvalio.hydraulicpressure.R.id.dot, true)
                } else {
                    holder?.setVisible(com.zalvalio.hydraulicpressure.R.id.dot, false)
                }
                holder?.getView<LinearLayout>(com.pk.im.R.id.lin_info)
                    ?.setOnClickListener {
                        // Fetches the current user's profile before opening the chat; when the
                        // call does not return code 0, the progress dialog is dismissed and
                        // nothing opens. The row's owner becomes the sender and the friend the
                        // recipient.
                        viewModel!!.viewModelScope.launch {
                            this@MyMessage1Act.showProgress()
                            val result = viewModel!!.personalInfo()
                            this@MyMessage1Act.dismissProgress()
                            if (result.code == 0) {
                                val bundle = Bundle()
                                val chatInfo = ChatInfoBean()
                                chatInfo.from = t.owner
                                chatInfo.to = t.friend
                                chatInfo.fromname = result.data?.userName
                                chatInfo.fromphoto = getEmptyString(result.data?.userHeader)
                                chatInfo.tophoto = getEmptyString(t.friend_photo)
                                chatInfo.toname = getEmptyString(t.friend_name)
                                chatInfo.identityid = identityId
                                // ChatAct receives the chat info as a Serializable under the key
                                // "info".
                                bundle.putSerializable("info", chatInfo)
                                this@MyMessage1Act.startActivity(ChatAct::class.java, bundle)
                            }
                        }
                    }
            }
        }
        // The layout manager is recreated and the adapter reattached on every refresh, since each
        // refresh builds a new adapter object.
        viewBinding!!.recyclerview.setHasFixedSize(true)
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter
    }

    /**
     * Builds a notice adapter on the item_message layout with title, message body and a time
     * formatted by Utils.getTime7. A missing createTime is passed through getEmptyString before
     * formatting.
     */
    fun setMessageadapter(conversationInfoList: ArrayList<RowsDTO>) {
        adapter = object : CommonAdapter<RowsDTO>(
            mContext,
            com.zalvalio.hydraulicpressure.R.layout.item_message,
            conversationInfoList
        ) {
            override fun convert(holder: ViewHolder, t: RowsDTO) {
                holder.setText(com.pk.im.R.id.tv_title, t.title)
                holder.setText(com.pk.im.R.id.tv_lastmessage, t.msg)
                holder.setText(com.pk.im.R.id.tv_time, Utils.getTime7(getEmptyString(t.createTime)))
                holder.getView<LinearLayout>(com.pk.im.R.id.lin_info)
                    ?.setOnClickListener {

                    }
            }
        }
        viewBinding!!.recyclerview.setHasFixedSize(true)
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter
    }
}
