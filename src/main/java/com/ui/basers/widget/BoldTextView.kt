/*
 * Text view that replaces its typeface with the bold font resource right after the superclass
 * constructor runs, whichever of the three constructors is used.
 */
package com.ui.basers.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.ui.basers.R

class BoldTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        typeface = ResourcesCompat.getFont(context, R.font.bold)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typeface = ResourcesCompat.getFont(context, R.font.bold)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Assigned after super returns, so it overrides any typeface the XML attributes or the
        // default style set up.
        typeface = ResourcesCompat.getFont(context, R.font.bold)
    }
}
