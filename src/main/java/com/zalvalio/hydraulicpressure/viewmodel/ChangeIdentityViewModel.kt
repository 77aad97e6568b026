/*
 * Stores the role chosen in the role pickers to local storage through the app's shared
 * DataRepository. The write is moved to IO because the repository commits synchronously.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.repositories.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The role pickers: stores the chosen role (1 user, 2 master, 3 sharer).
 */
class ChangeIdentityViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Fetched from the application on first use, so every ViewModel shares the same store.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * Switches to IO because insertIdentity commits to SharedPreferences synchronously.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity) =
        withContext(Dispatchers.IO) { repository.insertIdentity(identityEntity) }
}
