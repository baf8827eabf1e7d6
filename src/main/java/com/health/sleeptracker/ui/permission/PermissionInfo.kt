/*
 * Holds one permission row's name, grant status, platform permission strings and update time, with
 * value equality used by the list's diff rules.
 */
package com.health.sleeptracker.ui.permission

class PermissionInfo(
    /**
     * 名称
     */
    @PermissionInfoName val name: String,

    /**
     * 0未授权/1已授权
     */
    var status: Int,

    /**
     * 权限
     */
    val permissions: Array<String>,

    /**
     * 更新时间
     */
    var updateTime: Long,
) {

    /**
     * Arrays compare by identity with ==, so permissions is compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PermissionInfo

        if (name != other.name) return false
        if (status != other.status) return false
        if (!permissions.contentEquals(other.permissions)) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + status
        // contentHashCode keeps the hash consistent with the element-wise equals.
        result = 31 * result + permissions.contentHashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "PermissionInfo(name=$name, status=$status, permission=${permissions.contentToString()}, updateTime=$updateTime)"
    }


}
