package com.health.sleeptracker.ui.widget.chart.model

data class AxisInfo(
    val index: Int = 0,
    val value: Float = 0f,
    var valueInChar: Float = 0f,
    val showText: String = value.toString(),
    val isShow: Boolean = true,
    /** Date label of a point's x position (e.g. "03.21"; "" for a padded day); null: showText labels it. */
    val dateStr: String? = null,
    /** Whether a guide line is drawn at this x position. */
    val needLine: Boolean = false
) {
    /**
     * Builds a new instance from the same fields, so changing valueInChar on the copy leaves the
     * original as it was.
     */
    fun clone(): AxisInfo = AxisInfo(index, value, valueInChar, showText, isShow, dateStr, needLine)

    companion object {
        /**
         * 转换显示坐标信息
         */
        fun convAxisInfo(
            dataX: Array<String>,
            bizAxisValuesX: IntArray? = null
        ): MutableList<AxisInfo> =
            mutableListOf<AxisInfo>().apply {
                // Each label becomes one entry at its own index. The value comes from
                // bizAxisValuesX when it is given, otherwise from the label parsed as Int, e.g.
                // "6" → 6f.
                dataX.forEachIndexed { index, each ->
                    add(
                        AxisInfo(
                            index,
                            (bizAxisValuesX?.get(index) ?: each.toInt()).toFloat(),
                            showText = each
                        )
                    )
                }
            }

    }
}
