/*
 * Serves as a Function0 for AnimalActFragment whose result depends on mode. Mode 0 builds the list
 * adapter and wires it to the fragment's RecyclerView. Mode 1 reads a boolean flag from the
 * fragment's arguments. Any other mode inflates and styles the header with three top-place
 * entries. Callers must cast the Any? result to the type that fits the mode they passed. Mode 0
 * reads fragment.headerBinding, so that header must already exist when it runs.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.graphics.Color
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutAnimalActHeaderBinding
import kotlin.jvm.functions.Function0

internal class AnimalActFunction(private val fragment: AnimalActFragment, private val mode:Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 ->{
                // 初始化 RecyclerView
                val rvAdapter = fragment.RvAdapter()
                // 配置空状态视图
                rvAdapter.setEmptyLayout(500, R.layout.layout_empty_no_act)
                // 设置布局管理器
                val linearLayoutManager = LinearLayoutManager(fragment.requireAppActivity(), LinearLayoutManager.VERTICAL, false)
                // A fresh vertical, non-reversed manager is set on every mode 0 call and replaces
                // any earlier one.
                fragment.binding.recyclerView.layoutManager = linearLayoutManager
                // 避免重复添加
                if (fragment.binding.recyclerView.itemDecorationCount <= 0) {
                    fragment.binding.recyclerView.addItemDecoration(AnimalActFragment.SpaceItemDecoration())
                }
                fragment.binding.recyclerView.adapter = rvAdapter
                // The header root from fragment.headerBinding is attached after the adapter is
                // set. The adapter's header API is given index -1 and vertical orientation.
                rvAdapter.addHeaderView(fragment.headerBinding.root, -1, LinearLayout.VERTICAL)
                // 绑定 RecyclerView，其余参数使用默认值
                rvAdapter.attachToRecyclerView(fragment.binding.recyclerView)
                // 返回配置好的适配器
                return rvAdapter
            }
            1 ->{
                // A null arguments bundle and a missing key both give false.
                return fragment.arguments?.getBoolean("key_show_switch", false) ?: false
            }
            else -> {
                // 使用ViewBinding填充布局
                val binding = LayoutAnimalActHeaderBinding.inflate(fragment.layoutInflater)
                // Each of the three entries is styled on its own, so the order firstTop, thirdTop,
                // secondTop has no effect.
                binding.firstTop.icon.setImageResource(R.drawable.ic_number_1)
                binding.thirdTop.icon.setImageResource(R.drawable.ic_number_3)
                binding.secondTop.icon.setImageResource(R.drawable.ic_number_2)
                //背景
                binding.firstTop.label.setBackgroundResource(R.drawable.bg_first_prize_act_tip)
                binding.thirdTop.label.setBackgroundResource(R.drawable.bg_third_prize_act_tip)
                binding.secondTop.label.setBackgroundResource(R.drawable.bg_second_prize_act_tip)
                //文字颜色
                val firstTextColor = Color.parseColor("#815B1A")
                binding.firstTop.label.setTextColor(firstTextColor)
                binding.thirdTop.label.setTextColor(fragment.resources.getColor(R.color.prize_label_text))
                binding.secondTop.label.setTextColor(fragment.resources.getColor(R.color.prize_label_text))

                //文字提示
                binding.firstTop.subtitleText.setTextColor(Color.parseColor("#FFCC75"))
                binding.thirdTop.subtitleText.setTextColor(Color.parseColor("#DA6B33"))
                binding.secondTop.subtitleText.setTextColor(Color.parseColor("#75A3FF"))

                //分割线
                binding.firstTop.topDivider.setBackgroundResource(R.drawable.prize_divider_first)
                binding.thirdTop.topDivider.setBackgroundResource(R.drawable.prize_divider_third)
                binding.secondTop.topDivider.setBackgroundResource(R.drawable.prize_divider_second)
                // Returns the binding itself, so the caller reaches the styled views through it.
                return binding
            }
        }
    }
}
