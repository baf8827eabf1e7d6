/*
 * Shows a source link as text and opens it in a viewer app when tapped, hiding itself entirely
 * when setup receives an empty string.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.sleeptracker.databinding.LayoutSourceInfoBinding
import com.ui.basers.setDebouncedClickListener

class SourceInfoView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = ZERO
) : ConstraintLayout(context, attrs, defStyleAttr) {

  val binding: LayoutSourceInfoBinding =
    LayoutSourceInfoBinding.inflate(LayoutInflater.from(context), this, true)

  fun setup(url: String) {
    with(binding) {
      root.visibility = if (!TextUtils.isEmpty(url)) View.VISIBLE else View.GONE
      text.text = url
      // Open the source link
      text.setDebouncedClickListener {
        // Any exception from starting the activity, such as no app handling the URI, is swallowed,
        // so the tap does nothing.
        runCatching {
          context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
      }
    }
  }

  companion object {
    private const val ZERO = 0
  }
}
