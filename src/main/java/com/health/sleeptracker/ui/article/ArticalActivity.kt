/*
 * Shows three strings passed as intent extras in a scrolling column with 16 dp padding, and uses
 * the first one as the window title. start launches the screen from the application context.
 */
package com.health.sleeptracker.ui.article

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CTX

/** A measured-value explanation read in full: the section [KEY_TITLE], its headline and its text. */
class ArticalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp in pixels; half of it separates the texts.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        listOf(KEY_TITLE, KEY_ARTICLE, KEY_CONTENT).forEachIndexed { index, key ->
            column.addView(TextView(this).apply {
                // A missing extra shows as empty text.
                text = intent.getStringExtra(key).orEmpty()
                // Title 20 sp, headline 18 sp, text 15 sp.
                textSize = if (index == 2) 15f else 20f - index * 2
                setPadding(0, 0, 0, pad / 2)
            })
        }
        setContentView(ScrollView(this).apply { addView(column) })
        title = intent.getStringExtra(KEY_TITLE)
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_ARTICLE = "key_article"
        private const val KEY_CONTENT = "key_content"

        @JvmStatic
        fun start(title: String, article: String, content: String) {
            val context = CTX.appContext
            context.startActivity(Intent(context, ArticalActivity::class.java).apply {
                // Needed because the context is the application's, not an activity's.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(KEY_TITLE, title)
                putExtra(KEY_ARTICLE, article)
                putExtra(KEY_CONTENT, content)
            })
        }
    }
}
