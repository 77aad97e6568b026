package com.zalvalio.hydraulicpressure.repositories

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {

    @Test
    fun chosenRoleAndConsentOutliveTheProcessUntilTheRoleIsDropped() {
        val repo = MyApplication.getInstance().dataRepository
        assertNull(repo.loadIdentity()) // no role yet: the start screen asks for one
        assertNull(repo.load())

        repo.insertIdentity(IdentityEntity().apply { state = 2 })
        repo.insert(IdentityEntity().apply { state = 1 })
        val restarted = DataRepository(MyApplication.getInstance()) // read back as after a restart
        assertEquals(2, restarted.loadIdentity().state) // the master side opens
        assertEquals(1, restarted.load().state)

        restarted.delIdentity() // logout / change of role
        assertNull(repo.loadIdentity())
        assertEquals(1, repo.load().state) // the consent stays
    }
}
