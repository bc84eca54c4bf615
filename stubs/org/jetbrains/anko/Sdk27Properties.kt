/* Stand-in for Anko's `textColor` extension property: a TextView's text colour, as a property. */
package org.jetbrains.anko

import android.widget.TextView

/**
 * Readable here; Anko's textColor getter is an error.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
