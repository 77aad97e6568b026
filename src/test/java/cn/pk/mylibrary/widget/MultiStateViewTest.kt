/*
 * Checks that MultiStateView, holding one content child, adds an empty-state text view the first
 * time it is set to EMPTY. It then switches visibility between that view and the content as
 * viewState changes, and reuses the same empty view when EMPTY is set again.
 */
package cn.pk.mylibrary.widget

import android.app.Application
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiStateViewTest {

    @Test
    fun emptyHidesTheListAndShowsNoDataThenContentBringsItBack() {
        val context = RuntimeEnvironment.getApplication()
        val view = MultiStateView(context)
        val list = View(context)
        view.addView(list)

        view.viewState = MultiStateView.ViewState.EMPTY
        assertEquals(MultiStateView.ViewState.EMPTY, view.viewState)
        assertEquals(View.GONE, list.visibility)
        // Index 1 because the content view was added first, at index 0.
        val empty = view.getChildAt(1) as TextView
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals("暂无数据", empty.text.toString())

        view.viewState = MultiStateView.ViewState.CONTENT
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, empty.visibility)
        view.viewState = MultiStateView.ViewState.EMPTY
        // Still two children, so the second EMPTY reused the existing empty view.
        assertEquals(2, view.childCount)
    }
}
