/*
 * Loads FAQ entries in two stages into one LiveData. The cached database rows are posted first.
 * Then a server result that arrives without an error and with data is written to the database and
 * posted too, replacing what observers show.
 */
package com.health.sleeptracker.ui.torvimex

import androidx.lifecycle.MutableLiveData
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.TorviMexFaqEntity
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TorviMexFaqViewModel : BaseViewModel() {

    class UiObserver {
        val liveData = MutableLiveData<List<TorviMexFaqEntity>>()
    }

    private val repository by lazy { TorviMexRepository() }
    val uiObserver by lazy { UiObserver() }

    fun requestData(scope: CoroutineScope) {
        scope.launch {
            //第一级：查询数据库缓存
            val localData = SQLDatabase.instance.torviMexDao().queryAllFaq()
            // Posted first so the list can show before the server call finishes. On a server error
            // or null data, the cached list is what stays.
            uiObserver.liveData.postValue(localData)

            //第二级：从网络服务器获取最新数据
            val networkResult = repository.loadHistoryQaFromServer()
            if (networkResult.error == null) {
                networkResult.data?.let {
                    val resp = it
                    SQLDatabase.instance.torviMexDao().insertOrUpdate(resp.list)
                    uiObserver.liveData.postValue(resp.list)
                }
            }
        }
    }
}
