/*
 * Wraps the list of quiz modules in a response body.
 */
package com.health.sleeptracker.network.entity.resp

data class QuizModuleResp(
    val list: List<QuizModuleList>
) {

}
