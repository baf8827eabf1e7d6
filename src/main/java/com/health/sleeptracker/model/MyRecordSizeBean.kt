/*
 * Mutable pair of a time value and a record count.
 */
package com.health.sleeptracker.model

class MyRecordSizeBean (var time:Long,var recordSize:Int){
}
