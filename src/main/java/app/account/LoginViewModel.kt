package app.account

import androidx.lifecycle.ViewModel
import app.result.ApiResult
import com.altavo.xmjsqrj.helper.model.TokenBean
import app.ext.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.api.TokenRepository

/**
 * Every method below hands its result to mutableTokens, so tokenFlow carries fetch, login and uuid
 * outcomes alike, and a collector cannot tell from the value which request produced it.
 */
class LoginViewModel : ViewModel() {
    // The buffer holds a request's results until the screen collects them; tryEmit drops a value once it is full.
    private val mutableTokens: MutableSharedFlow<ApiResult<TokenBean>> = MutableSharedFlow(replay = 1, extraBufferCapacity = 64)
    val tokenFlow: SharedFlow<ApiResult<TokenBean>> = mutableTokens

    fun fetchToken() {
        launch {
            TokenRepository.fetchToken().collect {
                mutableTokens.tryEmit(it)
            }
        }
    }

    //登陆
    fun loginWithUuid(email: String, password: String, uuid: String) {
        launch {
            TokenRepository.loginWithUuid(email,password,uuid).collect {
                mutableTokens.tryEmit(it)
            }
        }
    }
    //登陆
    fun login(email: String, password: String) {
        launch {
            TokenRepository.login(email,password).collect {
                mutableTokens.tryEmit(it)
            }
        }
    }
    //通过uuid获取token
    fun fetchTokenByUuid(uuid: String) {
        launch {
            TokenRepository.fetchTokenByUuid(uuid).collect {
                mutableTokens.tryEmit(it)
            }
        }
    }
}
