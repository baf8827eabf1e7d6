/*
 * Calling an instance as a function forwards to ApiService.checkCurrentStarAnimal and returns its
 * BaseResponse unchanged.
 */
package com.health.sleeptracker.business.animal

import com.health.sleeptracker.network.ApiService
import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.entity.resp.AnimalStarResp

class CurStarAnimalRet {
    suspend operator fun invoke(apiService: ApiService): BaseResponse<AnimalStarResp?> {
        return apiService.checkCurrentStarAnimal()
    }


}
