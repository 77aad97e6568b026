/*
 * Shows a popup that slides up from the bottom, lists comments with their nested replies, and lets
 * the user type a message with emoji before handing it to a registered callback. onViewCreated
 * binds the views and wires the close and send buttons. Callers then fill the popup through
 * setTotal and setAdapter, and each comment row builds its own reply list through setNextAdapter.
 * parentCode is shared state: setparentCode resets it, a row's reply button overwrites it, and the
 * send button passes on whatever it holds when tapped.
 */
package com.zalvalio.hydraulicpressure.popup

import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import com.pk.im.component.face.FaceManager
import com.pk.im.entity.Emoji
import com.pk.im.fragment.FaceFragment
import com.pk.im.view.IMMentionEditText
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.adapter.MyPagerAdapter
import com.zalvalio.hydraulicpressure.entity.CommentlistEntity
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * activity is used only to build the pager adapter that hosts the face fragment.
 */
class PlPopup(context: Context, private val activity: FragmentActivity) : BasePopupWindow(context) {

    private var recyclerview: RecyclerView? = null
    private var adapter: CommonAdapter<CommentlistEntity.DataDTO.ListDTO>? = null
    private var tv_total: TextView? = null
    private var iv_send: TextView? = null
    var onSel: onClickSel? = null
    var face_btn: ImageView? = null
    var ed_content: IMMentionEditText? = null
    private var mFragmentManager: FragmentManager? = null
    var more_groups: RelativeLayout? = null
    var viewPager: ViewPager2? = null
    private var mFaceFragment: FaceFragment? = null
    /**
     * The code sent along with each message. A reply tap or setparentCode must set it before
     * sending, because the send button passes it unchanged.
     */
    var parentCode: String = ""
    /**
     * Pager pages. The list holds at most the one face fragment, which is added on the first
     * showFaceViewGroup call.
     */
    private val fragments = ArrayList<Fragment>()
    @JvmField
    var context: Context? = null
    init {
        this.context = context
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_pl)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        face_btn = contentView.findViewById<ImageView>(R.id.face_btn)
        ed_content = contentView.findViewById<IMMentionEditText>(R.id.ed_content)
        tv_total = contentView.findViewById<TextView>(R.id.tv_total)
        recyclerview = contentView.findViewById<RecyclerView>(R.id.recyclerview)
        iv_send = contentView.findViewById<TextView>(R.id.iv_send)
        contentView.findViewById<View>(R.id.image_close).setOnClickListener {
            dismiss()
        }
        // Tapping send does nothing when no callback is registered. The input is not cleared here;
        // setparentCode clears it.
        iv_send!!.setOnClickListener {
            if (getOnClickSel() != null){
                getOnClickSel()!!.send(parentCode,ed_content!!.text.toString())
            }
        }
        face_btn = contentView.findViewById<ImageView>(R.id.face_btn)
        more_groups = contentView.findViewById<RelativeLayout>(R.id.more_groups)

        viewPager = contentView.findViewById(R.id.viewPager)
        // Swiping is disabled, so pages change only from code.
        viewPager?.isUserInputEnabled = false
    }

    fun setTotal(str: String) {
        // The count arrives as a string and a fixed suffix is appended to it.
        tv_total!!.text = "${str}条评论"
    }

    /**
     * Each call builds a fresh adapter over the given list and attaches it with a vertical linear
     * layout.
     */
    fun setAdapter(list: ArrayList<CommentlistEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<CommentlistEntity.DataDTO.ListDTO>(
            context!!,
            R.layout.item_pl,
            list
        ) {
            override fun convert(holder: ViewHolder?, t: CommentlistEntity.DataDTO.ListDTO?) {
                GlideUtils.load(context,t?.userHeader,holder?.getView(R.id.img_head))
                holder?.setText(R.id.tv_name,t?.userName)
                FaceManager.handlerEmojiText1(
                    holder?.getView(R.id.tv_pl),
                    "评论：${t?.comMsg}",
                    false
                )
                // Tapping reply points parentCode at this comment and puts its author in the hint,
                // so the next send goes out as a reply to it.
                holder?.getView<View>(R.id.tv_hf)?.setOnClickListener {
                    parentCode = t!!.comCode
                    ed_content!!.hint = "回复 ${t.userName}"
                }
                // Each comment row fills its own inner recyclerview with that comment's replies.
                // reply is cast to the list type setNextAdapter expects.
                setNextAdapter(
                    holder!!.getView(R.id.recyclerview),
                    t?.reply as ArrayList<CommentlistEntity.DataDTO.ListDTO.ReplyDTO?>
                )
            }

        }
        recyclerview!!.layoutManager = LinearLayoutManager(context)
        recyclerview!!.adapter = adapter
    }

    /**
     * Replies reuse the comment row layout with the reply button hidden, so a reply cannot be
     * answered and nesting stays one level deep.
     */
    fun setNextAdapter(recyclerView: RecyclerView, list: ArrayList<CommentlistEntity.DataDTO.ListDTO.ReplyDTO?>) {
        val adapter = object : CommonAdapter<CommentlistEntity.DataDTO.ListDTO.ReplyDTO?>(
            context,
            R.layout.item_pl,
            list
        ) {
            override fun convert(holder: ViewHolder?, t: CommentlistEntity.DataDTO.ListDTO.ReplyDTO?) {
                GlideUtils.load(context,t?.userHeader,holder?.getView(R.id.img_head))
                holder?.setText(R.id.tv_name,t?.userName)
                FaceManager.handlerEmojiText1(
                    holder?.getView(R.id.tv_pl),
                    "评论：${t?.comMsg}",
                    false
                )
                holder?.getView<View>(R.id.tv_hf)?.visibility = View.GONE
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }


    /**
     * Slides in from the bottom, matching the dismiss animation that slides back to the bottom.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    fun showFaceViewGroup(mTextInput: IMMentionEditText) {
        // The fragment is created only once. Later calls reuse it and only rebind its listener to
        // the given input.
        if (mFaceFragment == null) {
            mFaceFragment = FaceFragment()
            fragments.add(mFaceFragment!!)
        }

        // The input takes focus first, so the cursor position the emoji handlers read belongs to
        // this input.
        mTextInput.requestFocus()
        mFaceFragment!!.setListener(object : FaceFragment.OnEmojiClickListener {
            // Removes a whole "[...]" face token before the cursor, otherwise a single character
            override fun onEmojiDelete() {
                val index = mTextInput.selectionStart
                val editable = mTextInput.text!!
                if (index <= 0) {
                    return
                }
                // Example: for text "ab[x]" with the cursor at 5, index-1 is ']' and the scan
                // finds '[' at 2, giving "[x]". If FaceManager recognizes it, range 2..5 is
                // removed. Otherwise the scan stops at that first '[' and only the ']' is deleted.
                if (editable[index - 1] == ']') {
                    var i = index - 2
                    while (i >= 0) {
                        if (editable[i] == '[') {
                            val text =
                                editable.subSequence(i, index).toString()
                            if (FaceManager.isFaceChar(text)) {
                                editable.delete(i, index)
                                return
                            }
                            break
                        }
                        i--
                    }
                }
                editable.delete(index - 1, index)
            }

            override fun onEmojiClick(emoji: Emoji) {
                val index = mTextInput.selectionStart
                val editable = mTextInput.text
                // The emoji's filter text goes in at the cursor, then the whole text is passed
                // back through FaceManager so its tokens can be shown as faces.
                editable!!.insert(index, emoji.filter)
                FaceManager.handlerEmojiText(
                    mTextInput,
                    editable.toString(),
                    true
                )
            }

            override fun onCustomFaceClick(groupIndex: Int, emoji: Emoji) {
                // Custom faces are only logged.
                Log.i("test15", "emoji=" + emoji.filter)
            }
        })

        val adapter = MyPagerAdapter(
            activity,
            fragments
        )
        // The pager adapter is set once, built from the current fragment list.
        if (viewPager!!.adapter == null) {
            viewPager!!.adapter = adapter
        }

    }

    /**
     * Returns the input to a top-level comment: it stores the code, restores the default hint and
     * clears the text.
     */
    fun  setparentCode(code: String){
        parentCode = code
        ed_content!!.hint = "善语结缘，恶语伤人心"
        ed_content!!.setText("")
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }


    /**
     * Accessors over onSel. The send button reads the callback through getOnClickSel, so either
     * setter takes effect.
     */
    fun getOnClickSel(): PlPopup.onClickSel? {
        return onSel
    }
    fun setOnClickOnSel(onSel: onClickSel?) {
        this.onSel = onSel
    }
    interface onClickSel {
        fun send(parentCode: String,msg: String)
    }
}
