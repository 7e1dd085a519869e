/*
 * Orders files by modification time, with the most recently modified first.
 */
package app.auth.callbacks

import java.io.File

class FileNewestFirstComparator : (File, File) -> Int {

    override fun invoke(first: File, second: File): Int {
        val lastModifiedFirst = first.lastModified()
        val lastModifiedSecond = second.lastModified()
        // A later time on the first file gives -1, so it sorts ahead: 200 vs 100 gives -1, and
        // equal times give 0.
        return if (lastModifiedFirst > lastModifiedSecond) {
            -1
        } else if (lastModifiedFirst < lastModifiedSecond) {
            1
        } else {
            0
        }
    }

    companion object {
        @JvmField
        val NEWEST_FIRST = FileNewestFirstComparator()
    }
}
