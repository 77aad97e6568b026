/*
 * Checks that FileCutUtils cuts a file into pieces of a set size that rejoin to the same bytes and
 * keep the .mp4 extension, and that deleteLittlelist leaves its cache folder empty.
 */
package com.zalvalio.hydraulicpressure.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class FileCutUtilsTest {

    @Test
    fun videoIsCutIntoOneMegabytePiecesThatJoinBackToIt() {
        // Seed 7 gives the same bytes on every run; 2 × 1048576 + 5 bytes makes two full pieces
        // and a 5-byte tail.
        val bytes = Random(7).nextBytes(2 * 1048576 + 5)
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(bytes) }
        val cut = FileCutUtils()
        // Empties the cache first, so the piece list and the final empty-folder check see only
        // this test's pieces.
        cut.deleteLittlelist()

        assertEquals(3, cut.getSplitFile(video, 1048576L))
        val pieces = cut.getLittlefilelist()
        assertEquals(listOf(1048576L, 1048576L, 5L), pieces.map { it.length() })
        // Joining the pieces in list order must rebuild the input, so the list must follow the cut
        // order.
        assertArrayEquals(bytes, pieces.fold(ByteArray(0)) { all, piece -> all + piece.readBytes() })
        assertTrue(pieces.all { it.path.endsWith(".mp4") }) // the upload takes the extension from the piece

        cut.deleteLittlelist() // done or cancelled: nothing left for the next upload
        // The !! needs the folder itself to remain; only its contents must be gone.
        assertEquals(0, File(FileCutUtils.getFileCathePath()).list()!!.size)
    }
}
