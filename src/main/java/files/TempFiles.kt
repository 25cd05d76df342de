/*
 * Each call leaves a new file behind, and nothing here deletes it.
 */
package files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Creates an empty temp file `<name>...<suffix>` in the cache folder shared through the app's
 * FileProvider (res/xml/file_paths.xml) and returns its content Uri, which other apps may be
 * granted to write.
 */
fun createTempFileUri(context: Context, suffix: String, name: String): Uri {
  val folder = File(context.cacheDir, "picker")
  folder.mkdirs()
  // Java requires a name of at least three characters, or createTempFile throws
  // IllegalArgumentException; a random part goes between name and suffix.
  val file = File.createTempFile(name, suffix, folder)
  // The authority must match the provider declared in the manifest, or getUriForFile throws.
  return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
