/*
 * Integer codes for SleepArticles.type; JvmName fixes the Java class holding them.
 */
@file:JvmName("SleepArticleRespKt")

package com.health.sleeptracker.network.entity.resp

/**
 * Description:文章类型，1为问答，2为睡眠文章，3为动物
 */
const val ARTICLES_TYPE_FAQ = 1

const val ARTICLES_TYPE_SLEEP = 2

const val ARTICLES_TYPE_ANIMAL = 3
