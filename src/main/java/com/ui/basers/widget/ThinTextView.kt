/*
 * Text view that applies the thin font resource as its typeface in every constructor, so
 * code-built and XML-inflated instances look the same.
 */
package com.ui.basers.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.ui.basers.R

class ThinTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        typeface = ResourcesCompat.getFont(context, R.font.thin)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typeface = ResourcesCompat.getFont(context, R.font.thin)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Runs after the superclass has read attrs and defStyle, so this font takes precedence
        // over any font those attributes set.
        typeface = ResourcesCompat.getFont(context, R.font.thin)
    }
}
