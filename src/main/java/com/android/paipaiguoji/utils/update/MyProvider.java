/*
 * Subclasses FileProvider without adding anything, so it acts exactly like FileProvider.
 */
package com.android.paipaiguoji.utils.update;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
}
