/*
 * Inherits all behavior from FileProvider and adds nothing of its own.
 */
package com.dravoro.partner.provider;

import androidx.core.content.FileProvider;

public class InstallFileProvider extends FileProvider {
}
