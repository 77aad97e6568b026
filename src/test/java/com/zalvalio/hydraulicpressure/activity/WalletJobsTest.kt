/*
 * Tests the VIP purchase, balance and withdrawal screens against the in-memory backend. richUser
 * signs a user in and appends an income entry to Backend.ledger, so each test starts from a known
 * available balance; withdrawals are then checked by reading the newest ledger entry. row() lays a
 * RecyclerView out on first use so that its children, including those of popup lists, can be
 * tapped by position.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.C_IN
import backend.Entry
import backend.PT_AVAIL
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.idle
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.lastToast
import com.zalvalio.hydraulicpressure.launch
import com.zalvalio.hydraulicpressure.popup
import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Wallet and VIP jobs: 43 VIP, 44 balance, 45 WeChat withdrawal, 46 Alipay withdrawal. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    /** Signs [phone] in and credits its available balance with [money]. */
    private fun richUser(phone: String, money: String) {
        signIn(phone)
        val code = Backend.users.values.first { it.userMobile == phone }.userCode
        // Appends a C_IN entry of money under PT_AVAIL for this user; balance() later expects the
        // title 订单收入 in the first list row.
        Backend.ledger += Entry(code, PT_AVAIL, C_IN, "订单收入", money)
    }

    private fun RecyclerView.row(i: Int): View {
        // Lays the list out only while it has no children, so repeated calls don't re-measure it;
        // i must fall among the rows that fit in 1080x1920.
        if (childCount == 0) { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        return getChildAt(i)
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    @Test // 43
    fun buyVip() {
        signIn("13811000043")
        val vip = launch<VipAct>()
        // Waits for the button label and for any showing popup to close before tapping.
        idleUntil { vip.viewBinding.tvSure.text == "开通VIP会员" && popup() == null }
        vip.viewBinding.tvSure.performClick()
        assertEquals("请先阅读并勾选页面协议", lastToast())
        // Without the agreement checkbox, the tap only warns and starts nothing.
        assertNull(vip.started())
        vip.viewBinding.checkbox.isChecked = true
        vip.viewBinding.tvSure.performClick()
        val toPay = vip.started()!!
        // The price extra is the two-decimal string 99.00, while the cashier shows ¥99.
        assertEquals("99.00", toPay.getStringExtra("price"))
        val cashier = Robolectric.buildActivity(MoneyPayAct::class.java, toPay).setup()
        assertEquals("¥99", cashier.get().viewBinding.tvPrice.text.toString())
        cashier.get().viewBinding.tvSure.performClick()
        // order_no becomes non-empty once the cashier has created its order.
        idleUntil { cashier.get().order_no.isNotEmpty() } // the card order, made unpaid
        cashier.pause().resume() // back from the payment app: the card order is unpaid
        idleUntil { lastToast() == "支付失败-" }
        assertEquals("1", Backend.payments.values.last { it.kind == "card" }.status) // billing answers unpaid
        // After the failed payment no further screen is started.
        assertNull(cashier.get().started())
    }

    @Test // 44
    fun balance() {
        richUser("13811000044", "50.00")
        val act = launch<BalanceAct>()
        // Both amount views show the credited 50.00.
        idleUntil { act.viewBinding.tvTxPrice.text == "50.00" }
        assertEquals("50.00", act.viewBinding.tvPrice.text.toString())
        assertEquals("订单收入", act.viewBinding.recyclerview.row(0).findViewById<TextView>(R.id.tv_title).text.toString())
        act.viewBinding.imageTx.performClick()
        // The withdraw button passes pay_state 2, the same extra that withdrawToWechat uses to
        // build WithdrawalAct.
        assertEquals(2, act.started()!!.getIntExtra("pay_state", 0))
    }

    @Test // 45
    fun withdrawToWechat() {
        richUser("13811000045", "20.00")
        // Built through a controller rather than launch, so that newIntent can deliver the WeChat
        // reply to this same instance later.
        val ctl = Robolectric.buildActivity(WithdrawalAct::class.java,
            Intent().putExtras(Bundle().apply { putInt("pay_state", 2) })).setup()
        val act = ctl.get()
        idleUntil { act.viewBinding.tvPrice.text == "¥20.00" }
        act.viewBinding.linSel.performClick()
        (popup()!!.findViewById<RecyclerView>(R.id.recyclerview)).row(1).performClick() // 微信
        act.viewBinding.edPrice.setText("12.5")
        act.viewBinding.tvSure.performClick()
        // With no WeChat client on the test device, the first attempt only warns.
        assertEquals("您的设备未安装微信客户端", lastToast())
        ctl.newIntent(Intent().putExtra("openId", "wx-open-45")) // WXEntryActivity's reply
        // Confirming the popup submits the withdrawal.
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        var next: Intent? = null
        idleUntil { act.started()?.also { next = it } != null }
        // The extra key is spelled prcie and carries the amount exactly as typed, 12.5, while the
        // ledger records -12.50.
        assertEquals("12.5", next!!.getStringExtra("prcie"))
        assertEquals("-12.50", Backend.ledger.last().acMoney)
    }

    @Test // 45: the amount checks
    fun withdrawAmountChecks() {
        richUser("13811000145", "8.00")
        val act = launch<WithdrawalAct>()
        idleUntil { act.viewBinding.tvPrice.text == "¥8.00" }
        act.viewBinding.tvSure.performClick()
        // Empty input, zero and an amount below 0.1 each give their own warning, checked in that
        // order.
        assertEquals("请输入金额", lastToast())
        act.viewBinding.edPrice.setText("0")
        act.viewBinding.tvSure.performClick()
        assertEquals("金额输入错误", lastToast())
        act.viewBinding.edPrice.setText("0.05")
        act.viewBinding.tvSure.performClick()
        assertEquals("提现金额最低0.1", lastToast())
        act.viewBinding.edPrice.setText("1.234")
        // Input is cut to two decimals while typing, so 1.234 becomes 1.23.
        assertEquals("1.23", act.viewBinding.edPrice.text.toString())
        act.viewBinding.tvAll.performClick()
        // tvAll fills in the whole balance as 8.0, unlike the ¥8.00 shown in tvPrice.
        assertEquals("8.0", act.viewBinding.edPrice.text.toString())
    }

    @Test // 46
    fun withdrawToAlipay() {
        richUser("13811000046", "30.00")
        val act = launch<WithdrawalAct>()
        idleUntil { act.viewBinding.tvPrice.text == "¥30.00" }
        act.viewBinding.edPrice.setText("10")
        act.viewBinding.tvSure.performClick() // 支付宝 is the method shown selected at first
        // The method selected at first already routes the tap to ZfbTxAct.
        assertEquals(ZfbTxAct::class.java.name, act.started()!!.component!!.className)
        act.viewBinding.linSel.performClick()
        (popup()!!.findViewById<RecyclerView>(R.id.recyclerview)).row(0).performClick() // 支付宝
        assertEquals("支付宝", act.viewBinding.tvType.text.toString())
        act.viewBinding.edPrice.setText("10")
        act.viewBinding.tvSure.performClick()
        // Built from the intent that the withdrawal screen started, so the amount extra carries
        // over.
        val zfb = Robolectric.buildActivity(ZfbTxAct::class.java, act.started()).setup().get()
        zfb.viewBinding.tvSure.performClick()
        assertEquals("请输入支付宝账号", lastToast())
        zfb.viewBinding.edName.setText("zfb46@example.com")
        zfb.viewBinding.tvSure.performClick()
        // The account is checked before the real name.
        assertEquals("请输入真实姓名", lastToast())
        zfb.viewBinding.edRealName.setText("张三")
        zfb.viewBinding.tvSure.performClick()
        idleUntil { zfb.isFinishing }
        assertEquals(TxSuccessAct::class.java.name, zfb.started()!!.component!!.className)
        // The ledger gains a 支付宝提现 debit formatted to two decimals.
        assertEquals("支付宝提现" to "-10.00", Backend.ledger.last().let { it.cname to it.acMoney })
    }
}
