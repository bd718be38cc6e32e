// Stand-in for Anko's stack trace helper (org.jetbrains.anko), written from the app's calls.
package org.jetbrains.anko

import java.io.PrintWriter
import java.io.StringWriter

fun getStackTraceString(t: Throwable): String {
    val writer = StringWriter()
    t.printStackTrace(PrintWriter(writer))
    return writer.toString()
}
