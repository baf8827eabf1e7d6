package com.health.sleeptracker.network.entity

import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.utils.DateUtils

import java.util.Date
import java.util.Locale

object UserInfoManager {
    fun getUserAge(): Int {
        // A birthTime of 0 means no birth date is stored, so the age falls back to 35.
        return if (CacheControl.birthTime == 0L) {
            35
        } else {
            DateUtils.getAge(Date(CacheControl.birthTime), Date(System.currentTimeMillis()))

        }
    }

    fun getGender(): Gender {
        val token=CacheControl.fcmToken
        // Gender is matched by ordinal, so reordering the enum changes how stored values are read;
        // any unmatched value becomes Male.
        return if (CacheControl.userGender == Gender.FeMale.ordinal) {
            Gender.FeMale
        } else if (CacheControl.userGender == Gender.Other.ordinal) {
            Gender.Other
        } else {
            Gender.Male
        }
    }

    fun isEuropeAndAmerica(): Boolean {
        // 获取系统默认的 Locale 对象
        val defaultLocale = Locale.getDefault()
        // 获取国家代码
        val countryCode = defaultLocale.country.uppercase() // 转换为大写以确保一致性

        // 一个包含欧美国家国家代码的 List
        val europeAmericaCountries = listOf(
            "US", // 美国
            "CA", // 加拿大
            "MX", // 墨西哥

            "BR", // 巴西
            "AR", // 阿根廷
            "CL", // 智利
            "CO", // 哥伦比亚
            "PE", // 秘鲁

            "GB", // 英国
            "DE", // 德国
            "FR", // 法国
            "IT", // 意大利
            "ES", // 西班牙
            "NL", // 荷兰
            "BE", // 比利时
            "CH", // 瑞士
            "AT", // 奥地利
            "SE", // 瑞典
            "NO", // 挪威
            "DK", // 丹麦
            "FI", // 芬兰
            "IE", // 爱尔兰
            "PT", // 葡萄牙
            "GR", // 希腊
            "PL", // 波兰
            "CZ", // 捷克
            "HU", // 匈牙利
            "RO", // 罗马尼亚
            "BG", // 保加利亚
            "HR", // 克罗地亚
            "RS", // 塞尔维亚 (包含科索沃)
            "SK", // 斯洛伐克
            "SI", // 斯洛文尼亚
            "EE", // 爱沙尼亚
            "LV", // 拉脱维亚
            "LT", // 立陶宛
            "IS", // 冰岛
            "LU", // 卢森堡
            "MT", // 马耳他
            "MC", // 摩纳哥 (国家代码为 MC)
            "LI", // 列支敦士登
            "AD", // 安道尔
            "SM", // 圣马力诺
            "VA"  // 梵蒂冈 (国家代码为 VA)
        )
        // Only the default locale's country is checked; an empty country, as in a language-only
        // locale, returns false.
        return countryCode in europeAmericaCountries
    }

    /**
     * Other shares the male defaults; for example, a female in a listed country gets 165.
     */
    fun DEFAULT_HEIGHT(): Float {
        return if (getGender() == Gender.Male || getGender() == Gender.Other) {
            if (isEuropeAndAmerica()) 180f else 170f
        } else {
            if (isEuropeAndAmerica()) 165f else 160f

        }
    }

    fun DEFAULT_WEIGHT(): Float {
        return if (getGender() == Gender.Male || getGender() == Gender.Other) {
            if (isEuropeAndAmerica()) 85f else 70f
        } else {
            if (isEuropeAndAmerica()) 70f else 55f

        }
    }

    /**
     * title holds a string resource id used to display the gender.
     */
    enum class Gender(val title:Int) {
        Male(R.string.male),
        FeMale(R.string.female),
        Other(R.string.other)
    }
}
