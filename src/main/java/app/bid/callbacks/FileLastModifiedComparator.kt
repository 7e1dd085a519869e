/*
 * Orders files newest first by modification time, for use wherever a (File, File) -> Int ordering
 * is taken.
 */
package app.bid.callbacks

import java.io.File

/**
 * Compares two files by their last modified timestamps, ordering newer files first.
 *
 * A shared instance is available as [instance].
 */
class FileLastModifiedComparator : (File, File) -> Int {
    override fun invoke(leftFile: File, rightFile: File): Int {
        val lastModifiedTime1 = leftFile.lastModified()
        val lastModifiedTime2 = rightFile.lastModified()
        // Comparing instead of subtracting avoids squeezing a long gap into an Int. A missing file
        // reports 0 and sorts last.
        return if (lastModifiedTime1 > lastModifiedTime2) -1 else if (lastModifiedTime1 < lastModifiedTime2) 1 else 0
    }

    companion object {
        @JvmField
        val instance = FileLastModifiedComparator()
    }
}
