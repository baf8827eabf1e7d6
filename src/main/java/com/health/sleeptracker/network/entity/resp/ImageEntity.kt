/*
 * A downloadable image record whose downloaded flag and typeParam can change after parsing.
 */
package com.health.sleeptracker.network.entity.resp

import com.google.gson.annotations.SerializedName

class ImageEntity(val id:Int, @SerializedName("img_url") val imgUrl:String? = null, val type:Int, @SerializedName("type_param")var typeParam:Int, var downloaded:Boolean ){}
