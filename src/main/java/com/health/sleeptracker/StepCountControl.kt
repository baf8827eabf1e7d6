/*
 * Turns the hardware step counter, which reports a running total, into a daily step count. The
 * count is kept in memory and written to the walk table one increment at a time. registerSensor
 * attaches this listener once a user id exists and activity-recognition permission is granted.
 * Each sensor event adds the difference from the last raw reading, which is persisted under
 * key_last_save_sys_step, and saveStep then inserts the part not yet stored. syncCurrentStep
 * rebuilds the count by summing today's rows, and both paths change the counters under lock.
 */
package com.health.sleeptracker

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.insert
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import com.hjq.permissions.XXPermissions
import com.ui.basers.ioScope
import kotlinx.coroutines.launch
import kotlin.math.max

class StepCountControl : SensorEventListener {

    private var sensorRegistered = false

    /**
     * Today's total; cleared on the first event of a new day.
     */
    var stepCount = 0
        private set

    /**
     * Stays 0 until the first save, which keeps the day-change reset from firing.
     */
    private var lastSaveTime=0L

    /**
     * The value of stepCount at the last insert, so each row holds only new steps.
     */
    private var lastSaveStep = 0

    val lock = Any()

    /**
     * 上一次时系统保存的步数
     */
    private var lastSysStep = MMKVUtils.getInt("key_last_save_sys_step", true)

    companion object {
        private var instance: StepCountControl? = null
        val control: StepCountControl
            get() {
                if (instance == null) {
                    instance = StepCountControl()
                }
                return instance!!
            }
    }

    fun registerSensor() {
        if (UserControl.getUserId()==-1L){
            return
        }
        val permissionIsGranted = XXPermissions.isGranted(CTX.appContext, listOf(Manifest.permission.ACTIVITY_RECOGNITION))
        if (!permissionIsGranted || sensorRegistered) return
        val sm = CTX.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Set even when no step counter exists, so later calls return early.
        sensorRegistered = true
        val sensor = sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        if (sensor != null) {
            sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    suspend fun syncCurrentStep(useCache:Boolean):Int{
        if (UserControl.getUserId()==-1L){
            return 0
        }
        if (useCache && DateUtils.isSameDay(lastSaveTime,System.currentTimeMillis())){
            return stepCount
        }
        while (true) {
            val savedAt = lastSaveTime
            val todaySteps = SQLDatabase.getInstance().walkDao().queryStep(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"))
            val latestSteps: Int = todaySteps.sumOf { it.step }
            synchronized(lock) {
                // A step saved while the rows were read may be missing from this sum: read them again.
                if (savedAt == lastSaveTime) {
                    // Matching lastSaveStep to the stored sum makes the next save insert only
                    // steps beyond these rows.
                    lastSaveStep = latestSteps
                    stepCount = latestSteps
                    logDebugWithTag("syncCurrentStep:$stepCount", "StepCountControl")
                    return stepCount
                }
            }
        }
    }


    /**
     * Must run under lock. Example: stepCount 120 and lastSaveStep 100 insert a row of 20, and a
     * negative difference inserts 0.
     */
    private fun saveStep(){
        insert(SQLDatabase.getInstance().walkDao(), max(stepCount - lastSaveStep,0))
        lastSaveStep = stepCount
        lastSaveTime = System.currentTimeMillis()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent) {
        ioScope.launch {
            synchronized(lock){
                val currentStep = event.values[0].toInt()
                // A reading below the stored one means the counter restarted. Example: a stored
                // 5000 and a reading of 30 rebase to 30, adding 0.
                if (currentStep < lastSysStep) {
                    lastSysStep = currentStep
                    MMKVUtils.putInt(currentStep, "key_last_save_sys_step", true)
                }
                if (lastSysStep == 0) { // 刚开启传感器时或刚重启机器后
                    lastSysStep = currentStep
                    MMKVUtils.putInt(currentStep, "key_last_save_sys_step", true)
                }
                if (lastSaveTime != 0L && !DateUtils.isSameDay(lastSaveTime, System.currentTimeMillis())) {
                    stepCount = 0
                    lastSaveStep = 0
                }
                // Example: a baseline of 8000 and a reading of 8012 add 12.
                stepCount += (currentStep - lastSysStep)
                lastSysStep = currentStep
                MMKVUtils.putInt(currentStep, "key_last_save_sys_step", true)
                logDebugWithTag("step update:$stepCount","StepCountControl")
                logDebugWithTag("stepCount：$stepCount,  lastSaveStep：$lastSaveStep   (stepCount - lastSaveStep)：${stepCount - lastSaveStep}","StepCountControl")

                saveStep()

            }

        }
    }

}
