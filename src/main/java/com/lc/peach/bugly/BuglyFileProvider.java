/*
 * Empty subclass of FileProvider that inherits all file-sharing behaviour unchanged.
 */
package com.lc.peach.bugly;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
