/*
 * Stand-in for TabooLib's file helpers.
 */
package taboolib.common.io

import java.io.File

fun newFolder(file: File, path: String, create: Boolean = true): File =
    File(file, path).also { if (create && !it.exists()) it.mkdirs() }
