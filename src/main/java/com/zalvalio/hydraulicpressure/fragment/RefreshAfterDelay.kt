/*
 * After 200 ms, closes the progress, then calls MapData, UpdateFactory and setLocation.
 */
package com.zalvalio.hydraulicpressure.fragment

import kotlinx.coroutines.delay

suspend fun FindFragment.refreshAfterDelay() {
    delay(200)
    dismissProgress()
    MapData()
    UpdateFactory()
    setLocation()
}
