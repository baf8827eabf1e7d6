/*
 * Shows text either collapsed to a set number of lines with a trailing clickable "show all" hint,
 * or fully expanded with a clickable "hide" hint. setContent picks the path. Expanded text goes to
 * setHideText. Collapsed text with a known cut goes straight to setExpandTextByCutOff. Otherwise
 * setExpandText lays out the full text and posts runnableInvoke, which trims the text, reports the
 * cut through cutOffAction and then builds the collapsed form. Each hint is a ShowExpandSpan whose
 * listener switches between the two forms and calls clickAction, and onTouchEvent routes taps to
 * those spans itself. The view stays invisible until one of these paths has set its text.
 */
package com.health.sleeptracker.ui.widget.ellipsis

import android.content.Context
import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getStringRes

class ShowExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * True while the full text with the hide hint is shown.
     */
    var expand = false
    /**
     * Gets the state the user asked for. From the collapsed form it must return true before the
     * view expands; from the expanded form its result is ignored.
     */
    var clickAction: ((Boolean) -> Boolean)? = null
    /**
     * Receives the cut text computed by runnableInvoke, so a caller can pass it back later as
     * cutOff and skip the measuring pass.
     */
    var cutOffAction: ((String) -> Unit)? = null
    /**
     * Lines kept when collapsed; runnableInvoke cuts only when the laid-out text has more lines
     * than this and this is at least 1.
     */
    private var maxLines = 2
    /**
     * Prepended to the text and drawn in brand color and bold; those spans assume the shown text
     * starts with it.
     */
    private var prefix: String = ""
    private var expandHint: String = getStringRes(R.string.item_show_all)
    private var hideHint: String = getStringRes(R.string.item_hide_all)
    private var highlightColor = ContextCompat.getColor(CTX.app.applicationContext, R.color.blue_5291BF)
    /**
     * Collapsed text without the hint; null or empty means no cut is known yet.
     */
    private var cutOffText: String? = null
    /**
     * Prefix plus full text, kept so the expanded form and a new measuring pass can be rebuilt
     * from it.
     */
    var originText: CharSequence? = null

    /**
     * Set on ACTION_DOWN and returned from onTouchEvent, so the view keeps a gesture only when it
     * began on a hint span.
     */
    private var spanTouched = false

    //当前手指按下时所在的截断Span
    private var selectedSpan: ShowExpandSpan? = null

    /**
     * Example: expand false with cutOff null calls setExpandText, which shows the full text and
     * measures it after layout; passing back the string cutOffAction reported skips that pass.
     */
    fun setContent(
        text: String?,
        cutOff: String?,
        expand: Boolean,
        onCutOff: ((String) -> Unit)?,
        onClick: ((Boolean) -> Boolean)?
    ) {
        this.expand = expand
        this.cutOffText = cutOff
        if (expand) {
            this.originText = "${prefix}${text}"
            setHideText()
            visibility = VISIBLE
        } else {
            if (cutOff.isNullOrEmpty()) {
                this.setExpandText(text!!)
            } else {
                this.originText = "${prefix}${text}"
                setExpandTextByCutOff()
                visibility = VISIBLE
            }
        }

        // Assigned after the branches but before the posted measuring pass runs, so that pass
        // still reports through this new callback.
        cutOffAction = onCutOff
        clickAction = onClick
    }

    /**
     * Reads optional XML attributes over the defaults, then hides the view so the full text is not
     * seen before it is trimmed.
     */
    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.sixteenthIds)
            maxLines = ta.getInt(R.styleable.sixteenthIds_maxLines, 2)
            prefix = ta.getString(R.styleable.sixteenthIds_prefixText) ?: ""
            expandHint = ta.getString(R.styleable.sixteenthIds_expandHint) ?: getStringRes(R.string.item_show_all)
            hideHint = ta.getString(R.styleable.sixteenthIds_hideHint) ?: getStringRes(R.string.item_hide_all)
            highlightColor = ta.getColor(R.styleable.sixteenthIds_expandHighlightColor, highlightColor)
            ta.recycle()
        }
        visibility = INVISIBLE
    }

    /**
     * Shows the untrimmed text, then posts runnableInvoke so it runs after layout, when line
     * counts are known.
     */
    private fun setExpandText(text: CharSequence) {
        this.originText = "${prefix}${text}"
        this.setText(originText)
        this.post { runnableInvoke(this) }
    }

    /**
     * Removes total padding and adds scroll to turn the touch point into layout coordinates, then
     * finds the line and character offset there. Example: x 100 with left padding 16 and no scroll
     * becomes 84. Returns the first ShowExpandSpan at that offset, or null.
     */
    fun findExpandSpan(view: ShowExpandTextView, stringBuilder: Spannable, event: MotionEvent): ShowExpandSpan? {
        var x: Int = event.x.toInt()
        var y: Int = event.y.toInt()
        x -= view.getTotalPaddingLeft()
        y -= view.getTotalPaddingTop()
        x += view.getScrollX()
        y += view.getScrollY()
        val layout = this.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        val spans = stringBuilder.getSpans(off, off, ShowExpandSpan::class.java)
        var expandSpan: ShowExpandSpan? = null
        if (spans?.size ?: 0 > 0) {
            expandSpan = spans.get(0)
        }
        return expandSpan

    }

    /**
     * Builds the collapsed form: cutOffText, an ellipsis, then expandHint, with only the hint
     * clickable. The prefix styling assumes cutOffText starts with the prefix, as a cut made by
     * runnableInvoke does.
     */
    fun setExpandTextByCutOff() {
        val stringBuilder = SpannableString("${cutOffText}...${expandHint}")
        //处理前缀
        if (prefix.isNotEmpty()) {
            val foreSpan = ForegroundColorSpan(ContextCompat.getColor(CTX.app.applicationContext, R.color.brand_color))
            stringBuilder.setSpan(foreSpan, 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            stringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val text = stringBuilder.toString()
        stringBuilder.setSpan(
            ShowExpandSpan(
                context,
                highlightColor,
                object : ShowExpandSpan.OnAllSpanClickListener {
                    // Expands only when clickAction returns true; with no clickAction set, the
                    // text stays collapsed.
                    override fun onClick() {
                        if (clickAction?.invoke(!expand) == true) {
                            expand = !expand
                            this@ShowExpandTextView.setHideText()
                        }
                    }
                }),
            text.lastIndexOf(expandHint), text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.setText(stringBuilder)
    }

    /**
     * Builds the expanded form: the full originText followed by hideHint as the clickable span.
     */
    fun setHideText() {
        val stringBuilder = SpannableString("${originText}${hideHint}")
        //处理前缀
        if (prefix.isNotEmpty()) {
            val foreSpan = ForegroundColorSpan(ContextCompat.getColor(CTX.app.applicationContext, R.color.brand_color))
            stringBuilder.setSpan(foreSpan, 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            stringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val text = stringBuilder.toString()
        // The span starts at the last occurrence of hideHint, so the same words earlier in the
        // text are not matched.
        stringBuilder.setSpan(
            ShowExpandSpan(
                context,
                highlightColor,
                object : ShowExpandSpan.OnAllSpanClickListener {
                    override fun onClick() {
                        // State flips first, so clickAction below receives the new value.
                        expand = !expand
                        // An empty cutOffText means no cut is stored, so the measuring pass runs
                        // again; the prefix is removed because setExpandText adds it back.
                        if (cutOffText.isNullOrEmpty()) {
                            this@ShowExpandTextView.setExpandText(originText.toString().removePrefix(prefix))
                        } else {
                            this@ShowExpandTextView.setExpandTextByCutOff()
                        }
                        // The result is ignored, so collapsing cannot be refused.
                        clickAction?.invoke(expand)
                    }
                }),
            text.lastIndexOf(hideHint), text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.setText(stringBuilder)
    }

    /**
     * The span under ACTION_DOWN is remembered, fired on ACTION_UP, and dropped if a move leaves
     * it. Returning false on down means this view gets no later events of that gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val spannableString = text

        // 步骤二：新建SpannedString对象（将text的文本信息拷贝到SpannedString，使其可编辑）
        val spannableStringText = Spannable.Factory.getInstance().newSpannable(spannableString)

        when (event.action) { // 按下手指时
            MotionEvent.ACTION_DOWN -> {
                // 步骤三：通过MotionEvent获得ClickableSpan.onClick触发的参数
                var clickableSpan = findExpandSpan(this, spannableStringText, event)
                selectedSpan = clickableSpan
                // 步骤四：设置点击后背景颜色
                if (clickableSpan != null) {
                    Selection.setSelection(
                        spannableStringText,
                        spannableStringText.getSpanStart(clickableSpan),
                        spannableStringText.getSpanEnd(clickableSpan)
                    );
                    spanTouched = true
                } else {
                    spanTouched = false
                }
            } // 释放手指时，执行ClickableSpan.onClick
            MotionEvent.ACTION_UP -> {
                selectedSpan?.onClick(this)
                selectedSpan = null
                Selection.removeSelection(spannableStringText)
            } // 手指移出按下时的Span，取消选中
            MotionEvent.ACTION_MOVE -> {
                val span = findExpandSpan(this, spannableStringText, event)
                if (selectedSpan != null && selectedSpan != span) {
                    selectedSpan = null
                    Selection.removeSelection(spannableStringText)
                }
            }
        }
        return spanTouched
    }

    /** The text as set and the setText overload of the animal page. */
    fun setText(
        text: String?,
        cutOff: String?,
        expand: Boolean,
        onExpandChanged: (Boolean) -> Unit,
        onLaidOut: () -> Unit
    ) {
        // Always returns true, so every tap on the show hint expands. Passing null for onCutOff
        // means the computed cut is not reported.
        setContent(text, cutOff, expand, null) { toExpand ->
            onExpandChanged(toExpand)
            true
        }
        // Runs after the measuring pass posted by setContent.
        post { onLaidOut() }
    }

    companion object {
        /**
         * The measuring pass of [setExpandText], run once [view] is laid out: cuts the text to
         * maxLines with room for the "show all" hint, or styles the prefix when it fits.
         */
        @JvmStatic
        fun runnableInvoke(view: ShowExpandTextView) {
            val totalLines = view.getLineCount()
            // Cuts only when the text overflows. Example: maxLines 2 with 4 laid-out lines is in
            // 1..3, so the text is cut; with 2 lines the else branch runs.
            if (view.maxLines in 1..<totalLines) {
                // Any exception while cutting is dropped, and the view is still made visible below
                // with its current text.
                try {
                    val paint = view.getPaint()
                    // Holds the width of each character of the ellipsis and hint, which must fit
                    // at the end of the last kept line.
                    val strWidth = FloatArray("...${view.expandHint}".length)
                    paint.getTextWidths("...${view.expandHint}", strWidth)
                    var w = 0f
                    // Sums the fractional widths without truncating.
                    strWidth.forEach {
                        w += it
                    }
                    val lineWidth = view.layout.getLineRight(view.maxLines - 1)
                    //是否需要截取
                    if (lineWidth + w >= view.layout.width) {
                        view.setText(view.text.subSequence(0, view.layout.getLineEnd(view.maxLines - 1) - 5))
                        if (view.layout.getLineRight(view.maxLines - 1) + w >= view.layout.width) {
                            view.setText(view.text.subSequence(0, view.layout.getLineEnd(view.maxLines - 1) - 4))
                        }

                        if (view.layout.getLineRight(view.maxLines - 1) + w >= view.layout.width) {
                            view.setText(view.text.subSequence(0, view.layout.getLineEnd(view.maxLines - 1) - 3))
                        }
                    } else {
                        // The hint fits, so the text is only cut at the end of the last kept line.
                        view.setText(view.text.subSequence(0, view.layout.getLineEnd(view.maxLines - 1)))
                    }

                    //去除末尾换行符
                    if (view.text.toString().endsWith("\n")
                        && view.text.length >= 1
                    ) {
                        view.setText(view.text.subSequence(0, view.text.length - 1))
                    }

                    // Stores the cut so later clicks rebuild the collapsed form without measuring,
                    // and reports it before the collapsed form is drawn.
                    val cutOff = view.text.toString()
                    view.cutOffText = cutOff
                    view.cutOffAction?.invoke(cutOff)
                    view.setExpandTextByCutOff()
                } catch (_: Exception) {
                }
            } else {
                //处理前缀
                val prefix = view.prefix
                // The text fits in maxLines, so it stays whole with no hint added and only the
                // prefix styled.
                if (prefix.isNotEmpty()) {
                    val stringBuilder = SpannableString(view.originText)
                    val foreSpan = ForegroundColorSpan(ContextCompat.getColor(CTX.app.applicationContext, R.color.brand_color))
                    stringBuilder.setSpan(foreSpan, 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    stringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    view.setText(stringBuilder)
                }
            }
            // Reached on both branches, ending the invisibility set in init for the measuring
            // path.
            view.visibility = android.view.View.VISIBLE
        }
    }
}
