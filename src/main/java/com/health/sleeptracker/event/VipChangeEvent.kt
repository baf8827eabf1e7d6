package com.health.sleeptracker.event

/**
 * 是否Vip变更
 * @param isVip 是否vip
 * @param isVipChanged 是否vip发生了变化（之前的vip状态和现在的不一样了）
 */
class VipChangeEvent(val isVip: Boolean, val isVipChanged: Boolean) {
}
