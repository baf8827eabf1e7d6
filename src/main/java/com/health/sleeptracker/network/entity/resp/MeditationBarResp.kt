/*
 * Wraps the list of meditation bars sent by the server.
 */
package com.health.sleeptracker.network.entity.resp

class MeditationBarResp(

    val list:List<MeditationBarEntity>
)
