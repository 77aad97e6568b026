/*
 * Runs a points shop screen: a category tab strip loaded from a dictionary, a two-column grid of
 * goods filtered by the selected tab, and the user's point balance refreshed on every resume.
 * Tapping a goods item stores its code, image and price in activity fields, then showGoods loads
 * the address list and opens a bottom exchange popup showing the chosen or default address and
 * whether points are short. Confirming with an address places a one-item order and shows a success
 * popup that leads to the order list. Choosing another address goes through AddressListAct, whose
 * result sets seladdrCode and reopens the popup.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import com.google.android.material.tabs.TabLayout
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActIntegralShopBinding
import com.zalvalio.hydraulicpressure.entity.DictListEntity
import com.zalvalio.hydraulicpressure.entity.ExchangeOrderBody
import com.zalvalio.hydraulicpressure.entity.PointsGoodsEntity
import com.zalvalio.hydraulicpressure.popup.ExchangePopup
import com.zalvalio.hydraulicpressure.popup.ExchangeSuccessPopup
import com.zalvalio.hydraulicpressure.viewmodel.IntegralShopViewModel
import kotlinx.coroutines.launch

/**
 * 积分商城
 */
class IntegralShopAct : BaseFullscreenVMActivity<IntegralShopViewModel, ActIntegralShopBinding>(){
    override fun initParms(parms: Bundle?) {}
    private var adapter: CommonAdapter<PointsGoodsEntity.DataDTO.ListDTO>?=null
    var integral=0
    var popup: ExchangePopup?=null
    var userIntegral=0
    var pageNum=1
    /**
     * pageNum is never changed in this class, so each load is a single request for up to 500
     * goods.
     */
    var pageSize=500
    var goodsName=""
    /**
     * Pairs the address-list launch in showGoods with the check in onActivityResult.
     */
    var RequestCode1=12
    /**
     * Empty until an address is picked; while empty, showGoods falls back to the default address.
     */
    var seladdrCode=""
    /**
     * Index-aligned with the tabs, so a tab position reads its category code from here; index 0 is
     * the added "全部" entry.
     */
    var fllist=ArrayList<DictListEntity.DataBean>()//分类
    var cateCode=""
    var gimg=""
    var gcode=""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()//返回
            R.id.lin_order->_startActivity(MyIntegralOrderAct::class.java)//我的订单
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text="积分商城"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linOrder.setOnClickListener(this)
        // Builds the adapter once with an empty list; later loads replace its data through
        // setDatas instead of creating a new adapter.
        setAdapter(ArrayList())
        viewModel.viewModelScope.launch {
            val result1 = viewModel.getDictList("sc_points_cate")
            fllist.clear()
            var bean=DictListEntity.DataBean()
            bean.dictValue=""
            bean.dictLabel="全部"
            fllist.add(bean)
            viewBinding.tablayout.addTab(viewBinding.tablayout.newTab().setText("全部"))

            if (result1.code == 0) {
                result1.data?.let {
                    for (item in it){
                        bean=DictListEntity.DataBean()
                        bean.dictValue=item.dictValue
                        bean.dictLabel=item.dictValue
                        fllist.add(item)
                        viewBinding.tablayout.addTab(viewBinding.tablayout.newTab().setText(item.dictLabel))
                    }
                }
                setData()
            }else {
                showToast(1, result1.msg)
                setData()
            }
            // The listener is registered only after all tabs exist. TabLayout selects the first
            // tab it is given, so registering earlier would fire an extra load. The first load
            // comes from the setData calls above, not from the listener.
            viewBinding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The "全部" tab has an empty dictValue, so selecting it sends an empty category
                    // code to pointsGoods.
                    cateCode=fllist[tab.position].dictValue
                    setData()
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    //获取用户积分
    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch {
            val result1=viewModel.personalInfo()
            if (result1.code == 0) {
                // The balance arrives as a decimal string, so "1250.00" becomes 1250; an empty
                // value shows 0.
                viewBinding.tvUserIntegral.text= if(TextUtils.isEmpty(result1.data!!.userIntegral))"0" else result1.data!!.userIntegral.toDouble().toInt().toString()
                // Reparses the shown text, so userIntegral always matches the displayed balance;
                // until this returns it stays 0.
                userIntegral=viewBinding.tvUserIntegral.text.toString().toInt()
            }else {
                showToast(1, result1.msg)
            }
        }
    }

    fun setData(){
        viewModel.viewModelScope.launch {
            showProgress()
            // Captures the category at request time so the response can be matched against the
            // current tab.
            val code=cateCode
            val result = viewModel.pointsGoods(pageNum,pageSize,goodsName,code)
            dismissProgress()
            // Drops stale responses: if tab A is selected, then tab B, and A's reply arrives after
            // cateCode became B's code, A's goods are not shown.
            if (code != cateCode) return@launch
            if (result.code == 0) {
                result.data?.let {
                    it.list?.let { list->
                        adapter?.setDatas(list)
                    }
                }
            } else {
                showToast(1, result.msg)
            }
        }
    }

    fun setAdapter(beans:List<PointsGoodsEntity.DataDTO.ListDTO>){
        adapter = object : CommonAdapter<PointsGoodsEntity.DataDTO.ListDTO>(mContext, R.layout.item_shop_goods,beans)
        {
            override fun convert(holder: ViewHolder, t: PointsGoodsEntity.DataDTO.ListDTO) {
                GlideUtils.load(mContext,if(TextUtils.isEmpty(t.gimg))"" else t.gimg,holder.getView<ImageView>(R.id.image))
                // toInt truncates the price, so 99.9 is shown as 99.
                holder.setText(R.id.tv_price,""+t.goutPrice.toInt())
                holder.setText(R.id.tv_name,t.gname)
                // Stores the tapped goods in shared fields before showGoods, because showGoods and
                // exchangeSuccess read gimg, gcode and integral from the activity rather than from
                // parameters.
                holder.itemView.setOnClickListener {
                    gimg=if(TextUtils.isEmpty(t.gimg))"" else t.gimg
                    gcode=t.gcode
                    integral=t.goutPrice.toInt()
                    showGoods()
                }
            }
        }
        viewBinding.recyclerview.layoutManager = GridLayoutManager(mContext, 2)
        // setAdapter is only called once; a second call would stack another spacing decoration.
        viewBinding.recyclerview.addItemDecoration(GridSpacingItemDecoration(2, Utils.dpToPx(10f), false)) //设置item距离
        viewBinding.recyclerview.adapter=adapter
    }

    fun showGoods(){
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.Addrlist()
            dismissProgress()

            if (result.code == 0) {
                var addrCode=""
                var name=""
                var mobile=""
                var address=""
                result.data?.let {
                    if(it.list!=null && it.list.size>0){
                        for (bean in it.list){
                            // A picked address wins; otherwise the entry with isDefault 1 is used.
                            // The loop does not stop at a match, so with several defaults the last
                            // one is kept. If nothing matches, addrCode stays empty.
                            if(!TextUtils.isEmpty(seladdrCode)){
                                if(bean.addrCode==seladdrCode){
                                    //当前选中的地址
                                    addrCode=bean.addrCode
                                    name=bean.userName
                                    try{
                                        // Masks the middle of the number, so "13812345678" becomes
                                        // "138****5678"; a number shorter than four characters
                                        // makes substring throw and is shown as is.
                                        mobile=bean.userMobile.substring(0, 3)+"****"+bean.userMobile.substring(bean.userMobile.length-4)
                                    }catch (e:Exception){
                                        mobile=bean.userMobile
                                    }
                                    address=bean.areaNames+bean.addrAddr
                                }
                            }else{
                                //查找默认地址
                                if(bean.isDefault==1){
                                    addrCode=bean.addrCode
                                    name=bean.userName
                                    try {
                                        mobile=bean.userMobile.substring(0, 3)+"****"+bean.userMobile.substring(bean.userMobile.length-4)
                                    }catch (e:Exception){
                                        mobile=bean.userMobile
                                    }
                                    address=bean.areaNames+bean.addrAddr
                                }
                            }
                        }
                    }
                }
                // The popup is created once and reused; its fields and listener are set again on
                // every call so they reflect the latest address and goods.
                if(popup==null){
                    popup= ExchangePopup(mContext)
                    popup?.setPopupGravity(Gravity.BOTTOM)
                }
                popup?.setName(name+" "+mobile)
                popup?.setAddress(address)
                popup?.setuserIntegral(integral.toString())
                popup?.showAddress(!TextUtils.isEmpty(addrCode))
                // Flags a shortfall when the price exceeds the balance, for example price 500
                // against a balance of 300.
                popup?.showLack(integral>userIntegral)
                popup?.showPopupWindow()
                // The listener is replaced each time so sure() captures this call's addrCode.
                popup?.setOnSel(object : ExchangePopup.OnSel {
                    override fun address() {
                        val bundle = Bundle()
                        bundle.putInt("state",1)
                        // The picked address comes back through onActivityResult, which reruns
                        // showGoods.
                        _startActivityForResult(AddressListAct::class.java,bundle,RequestCode1)
                    }

                    override fun sure() {
                        // Ordering is blocked without an address; the popup stays open so the user
                        // can pick one.
                        if(TextUtils.isEmpty(addrCode)){
                            toasterr("请选填写收货地址")
                            return
                        }
                        popup?.dismiss()
                        exchangeSuccess(addrCode)
                    }
                })
            } else {
                toasterr(result.msg)
            }
        }
    }

    fun exchangeSuccess(addrCode:String){
        viewModel.viewModelScope.launch {
            showProgress()
            val body=ExchangeOrderBody()
            body.setAddressCode(addrCode)
            // Each exchange orders exactly one unit of the goods stored in gcode.
            body.setGOrderCount("1")
            body.setGcode(gcode)
            val result = viewModel.exchangeOrder(body)
            dismissProgress()
            if (result.code == 0) {
                // This local popup is separate from the exchange popup field and is built fresh
                // for each successful order.
                val popup= ExchangeSuccessPopup(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.setImage(gimg)
                popup.setOnSel(object : ExchangeSuccessPopup.OnSel {
                    override fun sure() {
                        popup.dismiss()
                        _startActivity(MyIntegralOrderAct::class.java)
                    }
                })
            } else {
                toasterr(result.msg)
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored, so seladdrCode keeps its previous
        // value.
        if(RESULT_OK==resultCode && RequestCode1==requestCode){
            try{
                seladdrCode = data?.getStringExtra("addrCode").toString()
            }catch (e:java.lang.Exception){}
            // Reopens the exchange popup for the same goods fields, now resolved against the newly
            // picked address.
            showGoods()
        }
    }
}
